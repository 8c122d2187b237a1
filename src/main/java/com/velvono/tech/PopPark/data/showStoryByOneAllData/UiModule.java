/*
 * Owns the RecyclerView listing a story's entries and the bindable title fields of the screen. The
 * constructor gives the list a vertical LinearLayoutManager once; setAdapter, called by NetModule
 * after a successful response, creates a new adapter over the entries and attaches it. finsh has a
 * click-handler signature and closes the host activity.
 */
package com.velvono.tech.PopPark.data.showStoryByOneAllData;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.util.RecyclerViewDivider;

import java.util.List;

public class UiModule extends BaseObservable {
    private RecyclerView recyclerView;
    private Activity activity;
    private SSBOAAdapter ssboaAdapter;

    @Bindable
    public int titleIcon=R.drawable.ssbqa_title_ic;
    @Bindable
    public String title;

    public UiModule(RecyclerView recyclerView,Activity activity) {
        this.recyclerView = recyclerView;
        this.activity=activity;
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);

    }

    public void setAdapter(List<Datum> data) {
        ssboaAdapter=new SSBOAAdapter(data,activity);
        // Adds a black divider, with size argument 10, between the vertical rows.
        recyclerView.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL, 10, Color.BLACK));
        recyclerView.setAdapter(ssboaAdapter);
    }

    public String getTitle() {
        return title;
    }

    /**
     * The View parameter is unused; it only gives the method the shape a layout click binding
     * expects.
     */
    public void finsh(View view){
        activity.finish();
    }
}

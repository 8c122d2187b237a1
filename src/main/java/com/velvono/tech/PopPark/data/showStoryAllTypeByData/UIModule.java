/*
 * Bridges NetModule and the screen: setData and setError forward to the showData listener passed
 * to the constructor, and onClick finishes the activity when the back view is clicked. It also
 * exposes bindable fields for a data-binding layout.
 */
package com.velvono.tech.PopPark.data.showStoryAllTypeByData;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velvono.tech.PopPark.R;

import java.util.List;

public class UIModule extends BaseObservable {
    public interface showData{
        void showData(List<GetStories.Datum> data);
        void showError(String message);
    }
    @Bindable
    public int titleIcon= R.drawable.ssbqa_title_ic;
    @Bindable
    private LinearLayoutManager linearLayoutManager;
    private showData showData;

    private Activity context;
    public UIModule(Activity context,showData showData){
        this.context=context;
        this.showData=showData;
    }

    public void setData(List<GetStories.Datum> data) {

        showData.showData(data);
    }

    public void setError(String message) {
        showData.showError(message);
    }

    /**
     * Click handler bound from the layout. Any view id other than back is ignored.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                context.finish();
                break;
        }
    }
}

/*
 * Provides a keyword search screen for stories. Pressing the keyboard's search action sends the
 * typed text to the v2 story endpoint, and a successful response fills a vertical list whose rows
 * open the story detail screen. Control runs from initViews, which wires the back button and the
 * editor listener, to getSearchResult, which enqueues an asynchronous Retrofit call, to
 * showSearchResultData, which builds a fresh adapter from the returned items, so the list shows
 * whichever response arrived last.
 */
package com.velvono.tech.PopPark.data.searchStory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.data.moreStory.MoreStoryData;
import com.velvono.tech.PopPark.data.showStoryByOneAllData.ShowOneStoryAllDataActivity;
import com.velvono.tech.PopPark.net.AppNetClient;
import com.vondear.rxtools.view.RxToast;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initViews();
    }

    private void initViews() {
        // Colors the status bar white, with the library's light-status-bar flag set.
        StatusBarCompat.setStatusBarColor(this, Color.WHITE, true);
        ImageView backBtn = findViewById(R.id.back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        EditText et = findViewById(R.id.et);
        // Only the IME search action triggers a query, and returning true consumes it. Any other
        // action returns false so the system's default handling still runs.
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The field is read at the moment of the action with no length check, so
                    // whatever it holds is sent, including nothing.
                    String keywords = et.getText().toString();
                    getSearchResult(keywords);
                    return true;
                }
                return false;
            }
        });
    }

    private void getSearchResult(String keywords) {
        // The shared client is pointed at the v2 base URL before the service is obtained, because
        // the same client is switched between v1 and v2 base URLs by NetModule.
        AppNetClient.getNetClient().resetRetrofit("https://api.example/api/v2/story/");
        // Passes a JSON content type, the keyword and the fixed values 0 and 100 to the service
        // method.
        Call<MoreStoryData> getSearchResultCall = AppNetClient.getNetClient().serviceUserApi().getSearchResult("application/json", keywords, 0, 100);
        getSearchResultCall.enqueue(new Callback<MoreStoryData>() {
            @Override
            public void onResponse(Call<MoreStoryData> call, Response<MoreStoryData> response) {
                // Results are shown only when the client's check passes and the body's success
                // flag is true. Otherwise the list is left unchanged and, unlike a transport
                // failure, no toast appears.
                if (AppNetClient.getNetClient().isNetSucessful(response)) {
                    if (response.body().getSuccess()) {
                        List<MoreStoryData.Item> albumsData = response.body().getData();
                        showSearchResultData(albumsData);
                    }
                }
            }

            @Override
            public void onFailure(Call<MoreStoryData> call, Throwable throwable) {
                // Retrofit reports network errors and exceptions raised while building the request
                // or handling the response here; an error toast is shown and the current list
                // stays as it was.
                RxToast.error(SearchActivity.this, "网络请求失败").show();
            }
        });
    }

    /**
     * Sets a new layout manager and adapter on every call instead of updating an existing adapter,
     * so each result replaces the previous list wholesale.
     */
    private void showSearchResultData(List<MoreStoryData.Item> albumsData) {
        RecyclerView rv = findViewById(R.id.search_result);
        LinearLayoutManager lm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(lm);
        rv.setAdapter(new CommonAdapter<MoreStoryData.Item>(this, R.layout.search_result_item, albumsData) {
            @Override
            protected void convert(ViewHolder holder, final MoreStoryData.Item item, int position) {
                // Glide loads the cover asynchronously into the row's image view, tied to this
                // activity's lifecycle.
                Glide.with(SearchActivity.this).load(item.getPhoto()).into((ImageView) holder.getView(R.id.itemImage));
                holder.setText(R.id.itemTitle, item.getName());
                holder.setText(R.id.itemDescription, item.getDescription());
                // The watch count gets a fixed suffix character, e.g. 12 is shown as "12万".
                holder.setText(R.id.itemNum, item.getWatch() + "万");
                // The listener is set again each time a row is bound, so a recycled row opens the
                // item it currently shows.
                holder.getView(R.id.search_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same extra keys as StoriesAdapter, but here size is the episode
                        // count as an int, while StoriesAdapter sends the text of its size label.
                        Intent intent=new Intent(SearchActivity.this, ShowOneStoryAllDataActivity.class);
                        intent.putExtra("StoryId",item.getId());
                        intent.putExtra("title",item.getName());
                        intent.putExtra("photoUrl",item.getPhoto());
                        intent.putExtra("disc",item.getDescription());
                        intent.putExtra("vip",item.getPaid());
                        intent.putExtra("size",item.getEpisodes());
                        startActivity(intent);
                    }
                });
            }
        });
    }


}

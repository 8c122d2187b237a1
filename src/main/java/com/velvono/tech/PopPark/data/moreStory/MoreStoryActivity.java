/*
 * Shows a three-column grid of the stories in one category. The category id and name come from the
 * launching intent. onCreate sends a single request for up to 100 items. On a successful reply, or
 * on a network failure, the callback calls showData to build the views. Tapping an item's picture
 * opens that story's detail screen with the item's fields as extras.
 */
package com.velvono.tech.PopPark.data.moreStory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.githang.statusbar.StatusBarCompat;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.data.showStoryByOneAllData.ShowOneStoryAllDataActivity;
import com.velvono.tech.PopPark.net.AppNetClient;
import com.velvono.tech.PopPark.util.GlideRoundTransform;
import com.vondear.rxtools.view.RxToast;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreStoryActivity extends Activity {
  /**
   * Null until a successful reply fills it. It is read only in showData.
   */
  List<MoreStoryData.Item> albumsData;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_more_story);
    // A missing "cid" extra becomes 0. The request asks for page 0 with a page size of 100, and no
    // further pages are ever fetched.
    getData(getIntent().getIntExtra("cid", 0), 0, 100);
  }

  void getData(int cid, int page, int per_page) {
    // Points the shared network client at the story base URL before each request is built.
    AppNetClient.getNetClient().resetRetrofit("https://api.storyapp.example/api/v2/story/");
    Call<MoreStoryData> getMoreStoriesCall = AppNetClient.getNetClient()
        .serviceUserApi()
        .getMoreStories("application/json", cid, page, per_page);
    getMoreStoriesCall.enqueue(new Callback<MoreStoryData>() {
      @Override public void onResponse(Call<MoreStoryData> call, Response<MoreStoryData> response) {
        // Nothing is shown unless both the HTTP check and the body's success flag pass; other
        // answers leave the screen unfilled.
        if (AppNetClient.getNetClient().isNetSucessful(response)) {
          if (response.body().success) {
            albumsData = response.body().getData();
            showData();
          }
        }
      }

      @Override public void onFailure(Call<MoreStoryData> call, Throwable t) {
        // Reports the failure, then still builds the screen so that the back button and title work
        // with an empty grid.
        RxToast.error(MoreStoryActivity.this, "网络请求失败").show();
        showData();
      }
    });
  }

  /**
   * All view setup, including the back button and title, happens only after a load: a failed one
   * leaves albumsData null, which shows no items.
   */
  void showData() {
    StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ffffff"), true);
    ImageView back_btn = this.findViewById(R.id.back_btn);
    back_btn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    TextView basehead = findViewById(R.id.basehead_tv);
    basehead.setText(getIntent().getStringExtra("categoryName"));

    RecyclerView rv = this.findViewById(R.id.recyclerview);
    // The 3 is the column count, so items fill rows of three, left to right.
    RecyclerView.LayoutManager lm = new GridLayoutManager(this, 3);
    rv.setLayoutManager(lm);
    CommonAdapter adapter = new CommonAdapter<MoreStoryData.Item>(this, R.layout.storyitem_small,
        albumsData) {
      @Override protected void convert(ViewHolder holder, MoreStoryData.Item item, int position) {
        Glide.with(MoreStoryActivity.this)
            .load(item.getPhoto())
            .apply(new RequestOptions().transform(new GlideRoundTransform(MoreStoryActivity.this, 4)))
            .into((ImageView) holder.getView(R.id.icon));
        // The VIP badge shows only when paid equals 1. Any other value hides it and frees its
        // space.
        holder.getView(R.id.vip_tv).setVisibility(item.paid == 1 ? View.VISIBLE : View.GONE);

        // Prefixing with the empty string turns the numeric count into text. This avoids passing
        // an int, which setText could take as a resource id.
        holder.setText(R.id.nm, "" + item.getWatch());
        holder.setText(R.id.size, "" + item.getEpisodes());

        holder.setText(R.id.name, item.getName());
        holder.setText(R.id.dis, item.getDescription());
        // Only the picture responds to taps. The name and description text in the cell do not open
        // the detail screen.
        holder.getView(R.id.icon).setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            Intent intent =
                new Intent(MoreStoryActivity.this, ShowOneStoryAllDataActivity.class);
            // The detail screen reads these six extras by exactly these keys, so renaming a key
            // breaks the link between the two screens.
            intent.putExtra("StoryId", item.getId());
            intent.putExtra("title", item.getName());
            intent.putExtra("photoUrl", item.getPhoto());
            intent.putExtra("disc", item.getDescription());
            intent.putExtra("vip", item.getPaid());
            intent.putExtra("size", item.getEpisodes());
            startActivity(intent);
          }
        });
      }
    };
    rv.setAdapter(adapter);
  }
}

/*
 * Renders a two-level list. The outer adapter shows one block per category, each with a colored
 * title, a more button and a nested two-column grid, and the private inner adapter fills that grid
 * with story cards. Both adapters use the outer adapter's context to inflate layouts, load images
 * and start activities. Tapping a card's cover opens ShowOneStoryAllDataActivity with the story's
 * details, tapping more opens MoreStoryActivity for the category, and a null list at either level
 * shows as zero rows.
 */
package com.velvono.tech.PopPark.data.showStoryAllTypeByData;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.data.moreStory.MoreStoryActivity;
import com.velvono.tech.PopPark.data.showStoryByOneAllData.ShowOneStoryAllDataActivity;
import com.velvono.tech.PopPark.util.GlideRoundTransform;

import java.util.List;

public class StoriesAdapter extends RecyclerView.Adapter<StoriesAdapter.StoriesViewHolder> {
    private List<GetStories.Datum> datumList;
    private Context context;
    /**
     * Must be a string that Color.parseColor accepts, such as "#RRGGBB". Any other value throws
     * IllegalArgumentException when a block is bound.
     */
    private String titleBackgroundColor;

    public StoriesAdapter(List<GetStories.Datum> datumList, Context context, String titleBackgroundColor) {
        this.datumList = datumList;
        this.context = context;
        this.titleBackgroundColor = titleBackgroundColor;
    }

    @NonNull
    @Override
    public StoriesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new StoriesViewHolder(LayoutInflater.from(context).inflate(R.layout.storytitle, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StoriesViewHolder storiesViewHolder, int position) {
        storiesViewHolder.setData(datumList.get(position));
    }

    @Override
    public int getItemCount() {
        return datumList == null ? 0 : datumList.size();
    }

    public class StoriesViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private RecyclerView recyclerView;
        private TextView moreBtn;

        private GridLayoutManager gridLayoutManager;


        public StoriesViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.name);
            recyclerView = itemView.findViewById(R.id.items);
            moreBtn = itemView.findViewById(R.id.moreBtn);
            // Each outer row gets its own two-column GridLayoutManager, because a RecyclerView
            // rejects a layout manager that is already attached to another one.
            gridLayoutManager = new GridLayoutManager(context, 2);
            // The grid is set only when the inflated layout did not already supply a layout
            // manager.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(gridLayoutManager);
            } else {
                Log.i("ypz", "sss");
            }
        }

        public void setData(final GetStories.Datum data) {
            // The cast requires the title view's background in the storytitle layout to be a shape
            // drawable. That drawable is recolored in place with the configured color.
            GradientDrawable shape = (GradientDrawable) textView.getBackground();
            shape.setColor(Color.parseColor(titleBackgroundColor));
            textView.setBackground(shape);
            textView.setText(data.getCategory() == null ? "" : data.getCategory());
            // A new inner adapter is built on every bind, so a recycled row's grid always shows
            // the current category's items.
            recyclerView.setAdapter(new StoriesItemAdapter(data.getItems()));
            // The listener is set again on every bind so it captures the current category. It
            // sends the category id as cid and the name as categoryName.
            moreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MoreStoryActivity.class);
                    intent.putExtra("cid",data.getId());
                    intent.putExtra("categoryName",data.getCategory());
                    context.startActivity(intent);
                }
            });
            // Only the category whose name equals this literal loses the more button. Every other
            // category, including one with a null name, shows it. Both branches set visibility so
            // a recycled row does not keep the previous state.
            if ("推荐".equals(data.getCategory())) {
                moreBtn.setVisibility(View.GONE);
            } else {
                moreBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    private class StoriesItemAdapter extends RecyclerView.Adapter<StoriesItemAdapter.StoriesItemViewHolder> {
        private List<GetStories.Item> items;

        public StoriesItemAdapter(List<GetStories.Item> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public StoriesItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new StoriesItemViewHolder(LayoutInflater.from(context).inflate(R.layout.storyitem, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull StoriesItemViewHolder storiesItemViewHolder, int position) {
            storiesItemViewHolder.setData(items.get(position), items.size());
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        public class StoriesItemViewHolder extends RecyclerView.ViewHolder {
            private TextView title;
            private TextView num;
            private TextView dis, sizeTv;
            private ImageView icon;
            private TextView vip_tv;


            public StoriesItemViewHolder(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.name);
                num = itemView.findViewById(R.id.nm);
                dis = itemView.findViewById(R.id.dis);
                icon = itemView.findViewById(R.id.icon);
                sizeTv = itemView.findViewById(R.id.size);
                vip_tv=itemView.findViewById(R.id.vip_tv);
            }

            public void setData(final GetStories.Item data, int size) {
                title.setText(data.getName() == null ? "" : data.getName());
                // Prefixing an empty string turns the int into text. Passing the bare int to
                // setText would make Android treat it as a string resource id.
                num.setText("" + data.getWatch());
                dis.setText(data.getDescription() == null ? "" : data.getDescription());
                if (data.getEpisodes() == 0) {
                    sizeTv.setText(data.getEpisodes() + "集");
                } else {
                    sizeTv.setText(data.getEpisodes() + "集");
                }
                // Loads the cover with corners rounded by GlideRoundTransform.
                Glide.with(context).load(data.getPhoto()).apply(new RequestOptions().transform(new GlideRoundTransform(context, 6))).into(icon);
                // Sends the same extra keys as the search screen, with vip carrying pid and size
                // carrying the text of sizeTv, e.g. "12集", rather than an int.
                icon.setOnClickListener(view -> {
                    Intent intent = new Intent(context, ShowOneStoryAllDataActivity.class);
                    Log.i("ypz","StoryId"+ data.getId());
                    intent.putExtra("StoryId", data.getId());
                    intent.putExtra("title", data.getName());
                    intent.putExtra("photoUrl", data.getPhoto());
                    intent.putExtra("disc", data.getDescription());
                    intent.putExtra("vip", data.getPid());
                    intent.putExtra("size", sizeTv.getText());
                    context.startActivity(intent);
                });
                // The VIP badge is shown for any nonzero pid and hidden for 0. Both branches set
                // visibility so recycled cards reset.
                if (data.getPid()==0) {
                    vip_tv.setVisibility(View.GONE);
                } else {
                    vip_tv.setVisibility(View.VISIBLE);
                }
            }

        }

    }
}

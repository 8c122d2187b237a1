/*
 * Holds one story entry as parsed by Gson from the list response, and exposes it to data-bound
 * layouts as an observable. The String getters pass their fields through
 * Util.getUtil().safeString, and getTitle also trims the title to its last colon-separated part.
 * toPlay posts the instance itself on the default EventBus. The adapter stamps the row index in
 * through set before each bind.
 */
package com.velvono.tech.PopPark.home;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.annotations.SerializedName;
import com.velvono.tech.PopPark.util.Util;

import org.greenrobot.eventbus.EventBus;

public class CLBDatum extends BaseObservable {

    @SerializedName("id")
    private int id;
    @SerializedName("story_id")
    private int storyId;
    @SerializedName("title")
    @Bindable
    private String title;
    @SerializedName("disc")
    @Bindable
    private String disc;
    @SerializedName("audio")
    private String audio;
    @SerializedName("photo")
    @Bindable
    private String photo;
    @SerializedName("watch")
    private int watch;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Row index in the shown list, written by the adapter on every bind and 0 until then.
     */
    private int posstion;

    /**
     * Data-binding adapter for the iamgeurl attribute: any ImageView in a bound layout that uses
     * the attribute gets the URL loaded into it by Glide.
     */
    @BindingAdapter("iamgeurl")
    public static void imagurl(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public CLBDatum(int id, int storyId, String title, String disc, String audio, String photo, int watch, String createdAt) {
        this.id = id;
        this.storyId = storyId;
        this.title = title;
        this.disc = disc;
        this.audio = audio;
        this.photo = photo;
        this.watch = watch;
        this.createdAt = createdAt;
    }

    public int getId() {
        return id;
    }

    public int getStoryId() {
        return storyId;
    }

    /**
     * Keeps only the text after the last colon. ASCII ":" is checked first, then full-width "：";
     * e.g. "Part 2: Forest" gives " Forest" and "Part 2:" gives "". The field itself is
     * overwritten, so later calls see the shortened value.
     */
    public String getTitle() {
        title = Util.getUtil().safeString(title);
        String[] nameSplit = null;
        if (title.contains(":")) {
            nameSplit = title.split(":", -1);
        } else if (title.contains("：")) {
            nameSplit = title.split("：", -1);
        }
        if (nameSplit != null) title = nameSplit[nameSplit.length - 1];
        return Util.getUtil().safeString(title);
    }

    public String getDisc() {
        return Util.getUtil().safeString(disc);
    }

    public String getAudio() {
        return Util.getUtil().safeString(audio);
    }

    public String getPhoto() {
        return Util.getUtil().safeString(photo);
    }

    /**
     * Converts the integer count to text for binding; 42 becomes "42".
     */
    @Bindable
    public String getWatch() {
        return watch + "";
    }

    public String getCreatedAt() {
        return Util.getUtil().safeString(createdAt);
    }

    /**
     * Takes a View parameter so a layout can bind it as a click handler; the view itself is not
     * used. Subscribers receive this object and can read its audio, title and position.
     */
    public void toPlay(View view) {
        Log.i("plog", "chost");
        EventBus.getDefault().post(this);
    }

    /**
     * Called by CLBAdapter with the row index before the datum is bound.
     */
    public void set(int posstion){
        this.posstion = posstion;
    }

    public int getPosstion() {
        return posstion;
    }
}

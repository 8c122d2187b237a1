/*
 * Holds one story entry, as Gson fills it from the JSON keys named in the annotations, and exposes
 * it to data binding. Its string getters turn null into an empty string, so bound text views never
 * receive null. The adapter writes the row's list position into index each time the entry is
 * bound.
 */
package com.velvono.tech.PopPark.data.showStoryByOneAllData;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.SerializedName;
import com.velvono.tech.PopPark.R;

public class Datum extends BaseObservable{

    @SerializedName("id")
    private int id;
    @SerializedName("story_id")
    private int storyId;
    @Bindable
    @SerializedName("title")
    private String title;
    @Bindable
    @SerializedName("disc")
    private String disc;
    @SerializedName("audio")
    private String audio;
    @SerializedName("photo")
    private String photo;
    @SerializedName("watch")
    private int watch;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * The JSON key "paid" lands in pid; the adapter treats 0 as a free entry and any other value
     * as a paid one.
     */
    @SerializedName("paid")
    private int pid;
    /**
     * Public and bindable, so layouts can read it directly; the constructor overwrites this
     * lock-icon default with its argument.
     */
    @Bindable
    public int sIcon=R.drawable.lock_ic;
    private int index;

    public Datum(int id, int storyId, String title, String disc, String audio, String photo, int watch, String createdAt, int pid, int sIcon, int index) {
        this.id = id;
        this.storyId = storyId;
        this.title = title;
        this.disc = disc;
        this.audio = audio;
        this.photo = photo;
        this.watch = watch;
        this.createdAt = createdAt;
        this.pid=pid;
        this.sIcon=sIcon;
        this.index=index;
    }

    public int getId() {
        return id;
    }


    public int getStoryId() {
        return storyId;
    }

    public String getTitle() {
        return  safeString(title);
    }

    public String getDisc() {
        return safeString(disc);
    }

    public String getAudio() {
        return safeString(audio);
    }

    public String getPhoto() {
        return  safeString(photo);
    }

    @Bindable
    public String getwatchString() {
        return ""+watch ;
    }

    public String getCreatedAt() {
        return safeString(createdAt);
    }

    /**
     * Shared null guard for every string getter: null gives "", any other value is returned
     * unchanged.
     */
    private String safeString(String s){
        return s==null?"":s;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
    public int getPid() {
        return pid;
    }
}

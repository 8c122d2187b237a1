package com.velvono.tech.PopPark.data.showStoryAllTypeByData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the "banner" request. Kotlin reads the item fields with property syntax, e.g.
 * item.full_image through getFull_image().
 */
public class BannersData {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private List<BannerItem> data;

    public Boolean getSuccess() {
        return success;
    }

    public List<BannerItem> getData() {
        return data;
    }

    /**
     * One banner: its picture and the album it opens. vip is the album's paid flag;
     * episodes is text for the "size" extra read as a String.
     */
    public static class BannerItem {

        @SerializedName("full_image")
        @Expose
        private String full_image;
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("vip")
        @Expose
        private int vip;
        @SerializedName("episodes")
        @Expose
        private String episodes;

        public String getFull_image() {
            return full_image;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public int getVip() {
            return vip;
        }

        public String getEpisodes() {
            return episodes;
        }
    }
}

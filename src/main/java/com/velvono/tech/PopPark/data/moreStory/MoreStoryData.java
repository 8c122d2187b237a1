package com.velvono.tech.PopPark.data.moreStory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the "more" and "search" requests: a page of albums. success and Item.paid are
 * visible in the package because MoreStoryActivity reads them as fields.
 */
public class MoreStoryData {

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("data")
    @Expose
    private List<Item> data;

    public Boolean getSuccess() {
        return success;
    }

    public List<Item> getData() {
        return data;
    }

    /**
     * One album. episodes is text because the opened activity reads the "size" extra as a
     * String; a JSON number is read into it as its digits.
     */
    public static class Item {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("photo")
        @Expose
        private String photo;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("episodes")
        @Expose
        private String episodes;
        @SerializedName("watch")
        @Expose
        private int watch;
        @SerializedName("paid")
        @Expose
        public int paid;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getDescription() {
            return description;
        }

        public String getEpisodes() {
            return episodes;
        }

        public int getWatch() {
            return watch;
        }

        public int getPaid() {
            return paid;
        }
    }
}

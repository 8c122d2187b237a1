package com.velvono.tech.PopPark.data.showStoryAllTypeByData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the "column" request: the story categories shown as the menu.
 */
public class StoryCategoryData {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private List<Data> data;

    public Boolean getSuccess() {
        return success;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One category. id is the one passed to "list?id"; color is a "#RRGGBB" string for
     * Color.parseColor.
     */
    public static class Data {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("color")
        @Expose
        private String color;
        @SerializedName("column")
        @Expose
        private String column;
        @SerializedName("img_url")
        @Expose
        private String imgUrl;

        public int getId() {
            return id;
        }

        public String getColor() {
            return color;
        }

        public String getColumn() {
            return column;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}

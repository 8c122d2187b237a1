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

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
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

        public void setId(int id) {
            this.id = id;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getColumn() {
            return column;
        }

        public void setColumn(String column) {
            this.column = column;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}

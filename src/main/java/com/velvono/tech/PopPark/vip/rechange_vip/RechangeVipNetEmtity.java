/*
 * Maps a JSON response through Gson field names into an envelope of success, error_code, message
 * and data. Data holds one vip_goods object and a role list, and each goods object carries its own
 * agreement list. Role extends BaseObservable and marks some fields @Bindable so data-binding
 * layouts can show it; VipPricilegeAdater binds these Role items row by row. All nested types are
 * inner classes, and every value is set through constructors and read through getters only.
 */
package com.velvono.tech.PopPark.vip.rechange_vip;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RechangeVipNetEmtity {

    @SerializedName("success")
    private Boolean success;
    @SerializedName("error_code")
    private Integer errorCode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Data data;

    public RechangeVipNetEmtity(Boolean success, Integer errorCode, String message, Data data) {
        this.success = success;
        this.errorCode = errorCode;
        this.message = message;
        this.data = data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Payload of the response: the goods on offer plus the list of roles shown as privileges.
     */
    public class Data {

        @SerializedName("vip_goods")
        private VipGoods vipGoods;
        @SerializedName("role")
        private List<Role> role = null;

        public Data(VipGoods vipGoods, List<Role> role) {
            this.vipGoods = vipGoods;
            this.role = role;
        }

        public VipGoods getVipGoods() {
            return vipGoods;
        }


        public List<Role> getRole() {
            return role;
        }


    }

    public class VipGoods {

        @SerializedName("id")
        private Integer id;
        @SerializedName("goods_sn")
        private String goodsSn;
        /**
         * Price is kept as the server's text, with no numeric parsing, so any formatting in the
         * JSON reaches the UI unchanged.
         */
        @SerializedName("price")
        private String price;
        @SerializedName("goods_brief")
        private String goodsBrief;
        @SerializedName("goods_desc")
        private String goodsDesc;
        @SerializedName("valid_time")
        private String validTime;
        /**
         * Null when the response has no agreement key, so callers must check before iterating.
         */
        @SerializedName("agreement")
        private List<Agreement> agreement = null;

        public VipGoods(Integer id, String goodsSn, String price, String goodsBrief, String goodsDesc, String validTime, List<Agreement> agreement) {
            this.id = id;
            this.goodsSn = goodsSn;
            this.price = price;
            this.goodsBrief = goodsBrief;
            this.goodsDesc = goodsDesc;
            this.validTime = validTime;
            this.agreement = agreement;
        }

        public Integer getId() {
            return id;
        }

        public String getGoodsSn() {
            return goodsSn;
        }

        public String getPrice() {
            return price;
        }

        public String getGoodsBrief() {
            return goodsBrief;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public String getValidTime() {
            return validTime;
        }

        public List<Agreement> getAgreement() {
            return agreement;
        }
    }

    /**
     * A title and url pair from the goods' agreement list.
     */
    public class Agreement {

        @SerializedName("title")
        private String title;
        @SerializedName("url")
        private String url;

        public Agreement(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public class Role extends BaseObservable {

        @SerializedName("id")
        @Bindable
        private Integer id;
        @SerializedName("title")
        @Bindable
        private String title;
        @SerializedName("image_1x")
        private String image1x;
        @SerializedName("image_2x")
        private String image2x;
        @SerializedName("image_3x")
        @Bindable
        private String image3x;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage1x() {
            return image1x;
        }

        public String getImage2x() {
            return image2x;
        }

        public String getImage3x() {
            return image3x;
        }

        /**
         * Sets all five fields directly. Gson fills instances through the annotated fields, not
         * through this constructor.
         */
        public Role(Integer id, String title, String image1x, String image2x, String image3x) {
            this.id = id;
            this.title = title;
            this.image1x = image1x;
            this.image2x = image2x;
            this.image3x = image3x;
        }
    }
}

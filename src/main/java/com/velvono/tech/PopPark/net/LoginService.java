package com.velvono.tech.PopPark.net;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the WeChat "login" request to the app server, posted on EventBus to
 * ChoseLoginActivity.loginSucess, which stores each Data field.
 */
public class LoginService {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The logged-in user. vipData is the VIP end date as text.
     */
    public static class Data {

        @SerializedName("nickname")
        @Expose
        private String nickname;
        @SerializedName("api_token")
        @Expose
        private String apiToken;
        @SerializedName("avatar")
        @Expose
        private String avatar;
        @SerializedName("sex")
        @Expose
        private int sex;
        @SerializedName("vip")
        @Expose
        private int vip;
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("invalid_date")
        @Expose
        private String vipData;
        @SerializedName("edge_number")
        @Expose
        private int edgeNumber;

        public String getNickname() {
            return nickname;
        }

        public String getApiToken() {
            return apiToken;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getSex() {
            return sex;
        }

        public int getVip() {
            return vip;
        }

        public int getId() {
            return id;
        }

        public String getVipData() {
            return vipData;
        }

        public int getEdgeNumber() {
            return edgeNumber;
        }
    }
}

/*
 * Gson fills these objects from the answer's JSON, matching each snake_case key to a field through
 * @SerializedName; the classes only expose what was read, through getters. Data is also the base
 * class of AutoLoginEmpty.Data and LoginService.Data, so those answers carry these same user
 * fields and add their own.
 */
package com.velvono.tech.PopPark.login.phone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the phone "login" request. NetModule toasts the message and copies each Data field
 * into UserSaveDate; sex, vip, id and edgeNumber feed its int setters.
 */
public class PhoneResult {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * The logged-in user.
     */
    public static class Data {

        @SerializedName("nickname")
        @Expose
        private String nickname;
        @SerializedName("avatar")
        @Expose
        private String avatar;
        /**
         * String fields stay null when the key is absent or null in the JSON.
         */
        @SerializedName("api_token")
        @Expose
        private String apiToken;
        /**
         * The int fields read 0 when the key is absent, so a missing value looks the same as a
         * real 0.
         */
        @SerializedName("sex")
        @Expose
        private int sex;
        @SerializedName("vip")
        @Expose
        private int vip;
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("edge_number")
        @Expose
        private int edgeNumber;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getApiToken() {
            return apiToken;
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

        public String getPhone() {
            return phone;
        }

        public int getEdgeNumber() {
            return edgeNumber;
        }
    }
}

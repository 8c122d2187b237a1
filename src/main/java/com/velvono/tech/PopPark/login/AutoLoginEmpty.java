package com.velvono.tech.PopPark.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the "info" request made with the saved token. success is a boxed Boolean: Kotlin
 * callers read it both as success!! and as a plain condition. HomeActivity also reads the egg
 * figures from data.
 */
public class AutoLoginEmpty {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The user behind the token. invalidDate is the VIP end date as text; integral is stored
     * as the edge number.
     */
    public static class Data {

        @SerializedName("nickname")
        @Expose
        private String nickname;
        @SerializedName("avatar")
        @Expose
        private String avatar;
        @SerializedName("api_token")
        @Expose
        private String apiToken;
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
        @SerializedName("invalid_date")
        @Expose
        private String invalidDate;
        @SerializedName("integral")
        @Expose
        private int integral;
        @SerializedName("egg_num")
        @Expose
        private int eggNum;
        @SerializedName("egg_minute")
        @Expose
        private int eggMinute;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getApiToken() {
            return apiToken;
        }

        public void setApiToken(String apiToken) {
            this.apiToken = apiToken;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getInvalidDate() {
            return invalidDate;
        }

        public void setInvalidDate(String invalidDate) {
            this.invalidDate = invalidDate;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getEggNum() {
            return eggNum;
        }

        public void setEggNum(int eggNum) {
            this.eggNum = eggNum;
        }

        public int getEggMinute() {
            return eggMinute;
        }

        public void setEggMinute(int eggMinute) {
            this.eggMinute = eggMinute;
        }
    }
}

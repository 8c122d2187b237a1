package com.velvono.tech.PopPark.net;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velvono.tech.PopPark.login.phone.PhoneResult;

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
     * The logged-in user, with vipData, the VIP end date as text.
     */
    public static class Data extends PhoneResult.Data {
        @SerializedName("invalid_date")
        @Expose
        private String vipData;

        public String getVipData() {
            return vipData;
        }
    }
}

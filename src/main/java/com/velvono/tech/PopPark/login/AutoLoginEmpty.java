package com.velvono.tech.PopPark.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velvono.tech.PopPark.login.phone.PhoneResult;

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

    public Data getData() {
        return data;
    }

    /**
     * The user behind the token, as the login answers give it. invalidDate is the VIP end date
     * as text; integral is stored as the edge number.
     */
    public static class Data extends PhoneResult.Data {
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

        public String getInvalidDate() {
            return invalidDate;
        }

        public int getIntegral() {
            return integral;
        }

        public int getEggNum() {
            return eggNum;
        }

        public int getEggMinute() {
            return eggMinute;
        }
    }
}

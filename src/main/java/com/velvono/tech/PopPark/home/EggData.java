package com.velvono.tech.PopPark.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the "eggIntegral" request. Kotlin reads data.egg_num and data.egg_time through
 * getEgg_num() and getEgg_time(); egg_time is in seconds.
 */
public class EggData {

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
     * The egg count and the listening time still needed for the next egg.
     */
    public static class Data {

        @SerializedName("egg_num")
        @Expose
        private int egg_num;
        @SerializedName("egg_time")
        @Expose
        private int egg_time;

        public int getEgg_num() {
            return egg_num;
        }

        public int getEgg_time() {
            return egg_time;
        }
    }
}

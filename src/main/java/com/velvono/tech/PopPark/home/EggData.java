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

        public void setEgg_num(int egg_num) {
            this.egg_num = egg_num;
        }

        public int getEgg_time() {
            return egg_time;
        }

        public void setEgg_time(int egg_time) {
            this.egg_time = egg_time;
        }
    }
}

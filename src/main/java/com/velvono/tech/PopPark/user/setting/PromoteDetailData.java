package com.velvono.tech.PopPark.user.setting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the "invite" request: the user's promotion figures, shown by PromoteDetailActivity.
 */
public class PromoteDetailData {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Friends invited in all, those who became members, those who took the free try, and
     * the score earned.
     */
    public static class Data {

        @SerializedName("invite_num")
        @Expose
        private int inviteNum;
        @SerializedName("vip_num")
        @Expose
        private int vipNum;
        @SerializedName("try_num")
        @Expose
        private int tryNum;
        @SerializedName("score")
        @Expose
        private int score;

        public int getInviteNum() {
            return inviteNum;
        }

        public int getVipNum() {
            return vipNum;
        }

        public int getTryNum() {
            return tryNum;
        }

        public int getScore() {
            return score;
        }
    }
}

/*
 * Gson maps these WeChat profile keys onto fields of the same names. The getters only read them
 * back. ChoseLoginActivity's flow gets this object after the access_token step, whose token and
 * openid this request needs.
 */
package com.velvono.tech.PopPark.net;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of WeChat's "userinfo" request: the profile passed on to the app server's login.
 */
public class WeChatUserInfor {

    @SerializedName("openid")
    @Expose
    private String openid;
    @SerializedName("nickname")
    @Expose
    private String nickname;
    /**
     * An int, so an absent sex key reads as 0.
     */
    @SerializedName("sex")
    @Expose
    private int sex;
    @SerializedName("headimgurl")
    @Expose
    private String headimgurl;
    @SerializedName("unionid")
    @Expose
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }
}

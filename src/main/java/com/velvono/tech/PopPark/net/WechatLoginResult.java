package com.velvono.tech.PopPark.net;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of WeChat's OAuth "access_token" request: the token and openid needed for "userinfo",
 * and the unionid passed on to the app server's login.
 */
public class WechatLoginResult {

    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("openid")
    @Expose
    private String openid;
    @SerializedName("unionid")
    @Expose
    private String unionid;

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}

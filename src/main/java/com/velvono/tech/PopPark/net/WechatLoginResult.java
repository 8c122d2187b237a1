package com.velvono.tech.PopPark.net;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of WeChat's OAuth "access_token" request: the token and openid needed for "userinfo".
 */
public class WechatLoginResult {

    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("openid")
    @Expose
    private String openid;

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenid() {
        return openid;
    }
}

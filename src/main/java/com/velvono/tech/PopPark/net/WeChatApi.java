package com.velvono.tech.PopPark.net;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeChatApi {

    /**
     * 微信请求access_token 目的是 获取微信用户信息的token
     * @param appId
     * @param secretKey
     * @param code
     * @param grantType
     * @return
     */
    @GET("access_token")
    Call<WechatLoginResult> wechatLoginResultCall(@Query("appid")String appId,
                                              @Query("secret")String secretKey,
                                              @Query("code")String code,
                                              @Query("grant_type")String grantType);


    /**
     * 微信登录之后 服务器返回的微信数据
     * @param access_token
     * @param openid
     * @return
     */
    @GET("userinfo")
    Call<WeChatUserInfor> weChatUserInforCall(@Query("access_token")String access_token,
                                              @Query("openid")String openid);
}

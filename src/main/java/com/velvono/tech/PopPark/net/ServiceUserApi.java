/*
 * Declares the Retrofit endpoints the app calls on its own server. They cover login by WeChat data
 * or phone code, code requests, auto-login info, story banners, columns and lists, paged more
 * results, search, single audio, egg reporting, invite codes, promotion data, code exchange,
 * membership plans, and VIP order creation, query and cancel. Every path is relative, so a call
 * goes to the base URL the client held when the service was obtained; NetModule resets that base
 * before each use. Many methods take Accept and token as per-call headers, and parameters travel
 * as URL query strings, even on POST.
 */
package com.velvono.tech.PopPark.net;

import com.velvono.tech.PopPark.data.moreStory.MoreStoryData;
import com.velvono.tech.PopPark.data.showStoryAllTypeByData.BannersData;
import com.velvono.tech.PopPark.data.showStoryAllTypeByData.GetStories;
import com.velvono.tech.PopPark.data.showStoryAllTypeByData.StoryCategoryData;
import com.velvono.tech.PopPark.data.showStoryByOneAllData.ShowOneStory;
import com.velvono.tech.PopPark.home.CLBNetResult;
import com.velvono.tech.PopPark.home.EggData;
import com.velvono.tech.PopPark.login.AutoLoginEmpty;
import com.velvono.tech.PopPark.login.phone.PhoneResult;
import com.velvono.tech.PopPark.login.phone.SMSResult;
import com.velvono.tech.PopPark.user.Invite.QRCodeEmpty;
import com.velvono.tech.PopPark.user.UserSaveDate;
import com.velvono.tech.PopPark.user.setting.PromoteDetailData;
import com.velvono.tech.PopPark.user.setting.RefeemResult;
import com.velvono.tech.PopPark.vip.pay_vip.CancelVipOrderResult;
import com.velvono.tech.PopPark.vip.pay_vip.GetVipOrderMessage;
import com.velvono.tech.PopPark.vip.pay_vip.QueryVipOrderResult;
import com.velvono.tech.PopPark.vip.rechange_vip.RechangeVipNetEmtity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each method only builds a Call. Nothing is sent until the caller enqueues or executes it, and a
 * Call can be run only once. Several paths repeat. The login path serves both login methods, and
 * the list path serves both story-list methods, each pair differing in its parameters. The audio
 * path serves two methods that differ only in the type the reply is parsed into.
 */
public interface ServiceUserApi {

     /**
      * Interface fields are implicitly public static final. This value is read from UserSaveDate
      * once, when the interface is first initialized, and keeps that string afterwards. The
      * methods here take their token as a header parameter instead.
      */
     String token= UserSaveDate.getSaveDate().getServiceToken();


    /**
     * 微信登录账号到自己服务器
     * @param accept
     * @param platform
     * @param openid
     * @param unionid
     * @param nickName
     * @param avatar
     * @param sex
     * @return
     */
    @POST("login")
    Call<LoginService> loginServiceCall(@Header("Accept")String accept,
                                        @Query("platform")String platform,
                                        @Query("openid")String openid,
                                        @Query("unionid")String unionid,
                                        @Query("nickname")String nickName,
                                        @Query("avatar")String avatar,
                                        @Query("sex")String sex);

    /**
     * 获取验证码
     * @param phone
     * @return
     */
    @GET("captcha")
    Call<SMSResult>  smsResultCall(@Query("phone")String phone);

    /**
     * 手机号登录
     * @param platform
     * @param phone
     * @param captcha
     * @return
     */
    @POST("login")
    Call<PhoneResult> phoneResultCall(@Query("platform")String platform,@Query("phone")String phone,@Query("captcha")String captcha);


    /**
     * 服务器自动登录
     * @param Accept
     * @param token
     * @return
     */
    @GET("info")
    Call<AutoLoginEmpty> autoLoginEmptyCall(@Header("Accept")String Accept,
                                            @Header("token")String token);

    /**
     * 故事 轮播
     * @param Accept
     * @return
     */
    @GET("banner")
    Call<BannersData> getBanners(@Header("Accept")String Accept);


    /**
     * 故事标签请求
     * @param Accept
     * @return
     */
    @GET("column")
    Call<StoryCategoryData> getStoryCategory(@Header("Accept")String Accept,
                                             @Header("token")String token);


    /**
     * 获取相应标签的 数据
     * @return
     */
    @GET("list")
    Call<GetStories> getStoriesCall();


    /**
     * Uses the same list path as getStoriesCall, adding an Accept header and an integer id query
     * parameter.
     */
    @GET("list")
    Call<GetStories> getStoryAlbum(@Header("Accept")String Accept,
                                   @Query("id")int id);
    /**
     * 显示更多故事
     */

    @GET("more")
    Call<MoreStoryData> getMoreStories(@Header("Accept")String Accept,
                                       @Query("cid")int cid,
                                       @Query("page")int page,
                                       @Query("per_page")int per_page);

    /**
     * 搜索故事
     * @param keywrod
     * @param page
     * @param per_page
     * @return
     */

    @GET("search")
    Call<MoreStoryData> getSearchResult(@Header("Accept")String Accept,@Query("keywords")String keywrod,@Query("page")int page,@Query("per_page")int per_page);



    /**
     * 获取单个故事
     * @param story_id
     * @return
     */
    @GET("audio")
    Call<ShowOneStory> getShowOneStoryCall(@Query("story_id")String story_id);


    /**
     * Uses the same audio path and story_id query as getShowOneStoryCall. Only the reply type
     * differs, so the same response is parsed into CLBNetResult instead of ShowOneStory.
     */
    @GET("audio")
    Call<CLBNetResult> clbNetResultCall(@Query("story_id")String story_id);


    /**
     * 上报彩蛋
     * @param Accept
     * @param token
     * @return
     */

    @POST("eggIntegral")
    Call<EggData> updateEggData(@Header("Accept")String Accept,
                                @Header("token")String token);


    /**
     * 请求二维码
     * @param Accept
     * @param token
     * @return
     */
    @GET("url")
    Call<QRCodeEmpty> qrCodeEmptyCall(@Header("Accept")String Accept,
                                      @Header("token")String token);

    /**
     * 请求另一种二维码
     */

    @GET("url2")
    Call<QRCodeEmpty> qrCodeEmptyCall2(@Header("Accept")String Accept,
                                       @Header("token")String token);


    /**
     * 推广中心
     * @param Accept
     * @param token
     * @return
     */
    @POST("invite")
    Call<PromoteDetailData> getPromoteDetailData(@Header("Accept")String Accept,
                                                 @Header("token")String token);

    /**
     * 兑换次数
     * @param Accept
     * @param token
     * @param code
     * @return
     */
    @POST("refeemResult")
    Call<RefeemResult>  exchangeCall(@Header("Accept")String Accept,
                                     @Header("token")String token,
                                      @Query("code")String code);

    /**
     * 获取会员充值界面
     * @param token
     * @return
     */
    @GET("member")
    Call<RechangeVipNetEmtity> rechangeVipNetEmtityCall(@Header("token")String token);


    /**
     *  获取会员充值的二维码
     * @param Accept
     * @param token
     * @param vipID
     * @param phone
     * @param yaoqingma
     * @return
     */
    @POST("vip")
    Call<GetVipOrderMessage> getVipOrderMessageCall(@Header("Accept")String Accept,
                                                    @Header("token")String token,
                                                    @Query("goods_id")String vipID,
                                                    @Query("phone")String phone,
                                                    @Query("captcha")String yaoqingma);

    /**
     * 获取会员ID充值的具体信息接口
     * @param Accept
     * @param token
     * @param orderString
     * @return
     */

    @GET("query")
    Call<QueryVipOrderResult> queryVipOrderResultCall(@Header("Accept")String Accept,
                                                      @Header("token")String token,
                                                      @Query("order_number")String orderString);


    /**
     * 取消会员充值订单
     * @param acceptString
     * @param tokenString
     * @param orderstring
     * @return
     */
    @GET("close")
    Call<CancelVipOrderResult> cancelVipOrderResultCall(@Header("Accept")String acceptString,
                                                        @Header("token")String tokenString,
                                                        @Query("order_number")String orderstring);




}

/*
 * Holds one IWXAPI for the whole app. It is created and registered with APP_ID on the first
 * getWxUtil call, then used to build WeChat requests for login, image, mini program and music
 * shares, and pay. Every share goes through send, which stamps a transaction id and a scene. The
 * boolean each method returns is what sendReq returned. Answers come back through the wxapi
 * activities, which fetch the same API from getWxUtil.
 */
package com.velvono.tech.PopPark.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velvono.tech.PopPark.R;
import com.vondear.rxtools.module.wechat.share.WechatShareModel;

import java.io.ByteArrayOutputStream;

/**
 * The app's one WeChat API: created and registered on first use, then used for login, sharing
 * and pay requests.
 */
public class WXUtil {

    public static final String APP_ID = "WECHAT_APP_ID";
    public static final String APP_SECRET = "WECHAT_APP_SECRET";
    private static final String MINI_PROGRAM_ID = "WECHAT_MINI_PROGRAM_ID";

    private static WXUtil wxUtil;
    private final IWXAPI api;
    private final Context context;

    private WXUtil(Context context) {
        // Only the application context is kept, so the singleton holds no reference to the
        // activity that first asked for it.
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        // getWxUtil is the only path to this constructor, so every api handed out has been
        // registered before any request is sent.
        api.registerApp(APP_ID);
    }

    /**
     * Synchronized so concurrent first calls cannot build two instances; the context of later
     * calls is ignored.
     */
    public static synchronized WXUtil getWxUtil(Context context) {
        if (wxUtil == null) {
            wxUtil = new WXUtil(context);
        }
        return wxUtil;
    }

    public IWXAPI getApi() {
        return api;
    }

    /** Asks WeChat to sign the user in; the answer comes to wxapi.WXEntryActivity. */
    public boolean getAccredit() {
        SendAuth.Req req = new SendAuth.Req();
        // The userinfo scope is what lets WXEntryActivity fetch the profile after the code
        // exchange; WeChat echoes state back, though the receiver does not check it.
        req.scope = "snsapi_userinfo";
        req.state = "login";
        return api.sendReq(req);
    }

    public boolean shareImage(Bitmap bitmap, Boolean timeline) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // timeline true shares to Moments and false to a chat; since the Boolean is unboxed here,
        // it must not be null.
        return send("img", message, timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
    }

    public boolean shareMiniProgram(String url, String id, String title, String description) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = url;
        // The mini program account is fixed, and the path opens its index page with the given id
        // as the query, e.g. id 42 gives pages/index/index?id=42.
        miniProgram.userName = MINI_PROGRAM_ID;
        miniProgram.path = "pages/index/index?id=" + id;
        WXMediaMessage message = new WXMediaMessage(miniProgram);
        message.title = title;
        message.description = description;
        message.thumbData = appIcon();
        return send("miniProgram", message, SendMessageToWX.Req.WXSceneSession);
    }

    public boolean shareMusic(WechatShareModel model) {
        WXMusicObject music = new WXMusicObject();
        music.musicUrl = model.getUrl();
        WXMediaMessage message = new WXMediaMessage(music);
        message.title = model.getTitle();
        message.description = model.getDescription();
        // The music card takes its thumbnail from the model, unlike the mini program card, which
        // uses the app icon.
        message.thumbData = model.getThumbData();
        return send("music", message, SendMessageToWX.Req.WXSceneSession);
    }

    /** Sends the pay request; WeChat answers through wxapi.WXPayEntryActivity. */
    public boolean pay(String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign) {
        PayReq req = new PayReq();
        // The other fields are passed through unchanged, so the sign the caller supplies must
        // match them and APP_ID.
        req.appId = APP_ID;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        return api.sendReq(req);
    }

    /** The app icon as PNG: WeChat refuses a mini program card without a thumbnail. */
    private byte[] appIcon() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect; the launcher icon is decoded
        // again on every call.
        BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private boolean send(String type, WXMediaMessage message, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the share type followed by the current millisecond count, e.g.
        // "music" then the digits, so two sends in the same millisecond get the same id.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        return api.sendReq(req);
    }
}

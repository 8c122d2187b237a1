/*
 * Receives WeChat's callbacks and turns a successful login into an app sign-in. An authorization
 * code is exchanged for an access token, the token fetches the user's profile, and the profile
 * signs the user in to the app's server. The chain runs through nested Answer callbacks, each
 * starting the next step. The final LoginService answer is posted on EventBus. The activity
 * finishes at once while the calls carry on.
 */
package com.velvono.tech.PopPark.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.velvono.tech.PopPark.net.AppNetClient;
import com.velvono.tech.PopPark.net.LoginService;
import com.velvono.tech.PopPark.net.WeChatUserInfor;
import com.velvono.tech.PopPark.net.WechatLoginResult;
import com.velvono.tech.PopPark.util.WXUtil;
import com.vondear.rxtools.view.RxToast;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * WeChat answers the login request here. With the code it gets the access token, then the user's
 * profile, signs the user in to the app's server and posts the LoginService answer, which
 * ChoseLoginActivity stores.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent passes the intent's request or response to onReq or onResp below.
        WXUtil.getWxUtil(this).getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent when the activity is reused.
        setIntent(intent);
        WXUtil.getWxUtil(this).getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests sent from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only an approved login starts the chain; a cancelled or denied login and share responses
        // end here with no message.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            requestToken(((SendAuth.Resp) baseResp).code);
        }
        // The activity finishes before any network answer, which is why Answer toasts with the
        // application context.
        finish();
    }

    private void requestToken(String code) {
        // The code is exchanged with the app id and secret, using the authorization_code grant.
        AppNetClient.getNetClient().weChatApi()
                .wechatLoginResultCall(WXUtil.APP_ID, WXUtil.APP_SECRET, code, "authorization_code")
                .enqueue(new Answer<WechatLoginResult>() {
                    @Override
                    void onAnswer(WechatLoginResult result) {
                        // The access token and openid from this answer are the two inputs the
                        // profile request needs.
                        requestUserInfo(result.getAccessToken(), result.getOpenid());
                    }
                });
    }

    private void requestUserInfo(String accessToken, String openid) {
        AppNetClient.getNetClient().weChatApi().weChatUserInforCall(accessToken, openid)
                .enqueue(new Answer<WeChatUserInfor>() {
                    @Override
                    void onAnswer(WeChatUserInfor user) {
                        // The base is reset before serviceUserApi() is called, so the sign-in call
                        // is built after the switch.
                        AppNetClient.getNetClient().resetRetrofit("https://api.storyhost.example/api/v1/user/");
                        // Profile fields are forwarded as WeChat returned them, with sex turned
                        // into a string.
                        AppNetClient.getNetClient().serviceUserApi().loginServiceCall("application/json", "2",
                                user.getOpenid(), user.getUnionid(), user.getNickname(), user.getHeadimgurl(),
                                String.valueOf(user.getSex())).enqueue(new Answer<LoginService>() {
                            @Override
                            void onAnswer(LoginService loginService) {
                                // Posted on the default bus, so only subscribers registered at
                                // that moment receive it.
                                EventBus.getDefault().post(loginService);
                            }
                        });
                    }
                });
    }

    /** Hands a successful answer on; any failure is toasted. */
    private abstract class Answer<T> implements Callback<T> {
        abstract void onAnswer(T body);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Only a successful answer moves the chain on; otherwise the chain stops here after
            // the toast.
            if (AppNetClient.getNetClient().isNetSucessful(response)) {
                onAnswer(response.body());
            } else {
                RxToast.error(getApplicationContext(), "微信登录失败").show();
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Any step's transport failure ends the whole login with the same message as an error
            // status.
            RxToast.error(getApplicationContext(), "微信登录失败").show();
        }
    }
}

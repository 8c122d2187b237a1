/*
 * Sends the two requests of phone login, one for a verification code and one for logging in with
 * phone and code, through the shared AppNetClient. Replies are handled on the Activity passed in.
 * Each request first resets the shared client to its own base path, then enqueues a Retrofit call
 * whose callback is a field of this object. A successful login reply is copied field by field into
 * UserSaveDate; HomeActivity is then started, and both ChoseLoginActivity and the given Activity
 * are finished. Transport failures and replies that fail isNetSucessful show an error toast.
 */
package com.velvono.tech.PopPark.login.phone;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.util.Log;
import android.widget.Toast;

import com.velvono.tech.PopPark.home.HomeActivity;
import com.velvono.tech.PopPark.login.wxlogin.ChoseLoginActivity;
import com.velvono.tech.PopPark.net.AppNetClient;
import com.velvono.tech.PopPark.user.UserSaveDate;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.view.RxToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetModule extends BaseObservable {

    /**
     * Used for toasts, for starting HomeActivity and for finishing itself, and held for as long as
     * any enqueued callback is pending.
     */
    private Activity context;

    public NetModule(Activity context) {
        this.context=context;
    }


    /**
     * Handles the code request. When both isNetSucessful and isSuccessful pass, the server's
     * message is shown as a plain toast. When isNetSucessful fails, the HTTP status message is
     * shown as an error.
     */
    private Callback<SMSResult> smsResultCallback=new Callback<SMSResult>() {
        @Override
        public void onResponse(Call<SMSResult> call, Response<SMSResult> response) {
            if (AppNetClient.getNetClient().isNetSucessful(response)){
                if (response.isSuccessful()){
                    Toast.makeText(context,response.body().getMessage(),Toast.LENGTH_SHORT).show();
                }else {
                    sendSMS(response.body().getMessage());
                }

            }else {
                showErrorNetMessage(response.message());
            }
        }

        @Override
        public void onFailure(Call<SMSResult> call, Throwable t) {
            // Covers transport errors where no HTTP response arrived; the throwable's message is
            // shown.
            showErrorNetMessage(t.getMessage());
        }
    };

    private Callback<PhoneResult> phoneResultCallback=new Callback<PhoneResult>() {
        @Override
        public void onResponse(Call<PhoneResult> call, Response<PhoneResult> response) {
            if (AppNetClient.getNetClient().isNetSucessful(response)){
                  PhoneResult phoneResult=response.body();
                if (response.isSuccessful()){


                    Toast.makeText(context,response.body().getMessage(),Toast.LENGTH_SHORT).show();


                    // Profile fields are stored before any navigation, so they are already in
                    // UserSaveDate when HomeActivity starts.
                    UserSaveDate.getSaveDate().setNickName(phoneResult.getData().getNickname());

                    UserSaveDate.getSaveDate().setUserIcon(phoneResult.getData().getAvatar());
                    UserSaveDate.getSaveDate().setServiceToken(phoneResult.getData().getApiToken());
                    UserSaveDate.getSaveDate().setSex(phoneResult.getData().getSex());
                    UserSaveDate.getSaveDate().setVip(phoneResult.getData().getVip());
                    UserSaveDate.getSaveDate().setUserId(phoneResult.getData().getId());
                    UserSaveDate.getSaveDate().setUserPhone(phoneResult.getData().getPhone());
                    UserSaveDate.getSaveDate().setEdgeNumber(phoneResult.getData().getEdgeNumber());

                    // Order here: start home, then finish the login chooser, then finish this
                    // Activity.
                    context.startActivity(new Intent(context, HomeActivity.class));
                    RxActivityTool.finishActivity(ChoseLoginActivity.class);
                    context.finish();
                }else {
                    sendSMS(response.body().getMessage());
                }

            }else {
                showErrorNetMessage(response.message());
            }
        }

        @Override
        public void onFailure(Call<PhoneResult> call, Throwable t) {
            showErrorNetMessage(t.getMessage());
        }
    };

    public void sendSMS(String phone){

        // The shared client is reset to the SMS base before serviceUserApi() is called, so the
        // relative captcha path of smsResultCall resolves under it.
        AppNetClient.getNetClient().resetRetrofit("https://api.storyhost.example/api/sms/");

        Call<SMSResult> smsResultCall=AppNetClient.getNetClient().serviceUserApi().smsResultCall(phone);
        // Logs the full request URL, including the phone query parameter.
        Log.i("ypz",smsResultCall.request().url().toString());
        smsResultCall.enqueue(smsResultCallback);
    }


    /**
     * Builds the login call against the user base path, with platform fixed to "1" and the phone
     * and code sent as query parameters.
     */
    public void sendPhoneLogin(String phone,String sms){


        AppNetClient.getNetClient().resetRetrofit("https://api.storyhost.example/api/v1/user/");
        Call<PhoneResult> phoneResultCall=AppNetClient.getNetClient().serviceUserApi().phoneResultCall("1",phone,sms);
        Log.i("ypz",phoneResultCall.request().url().toString());
        phoneResultCall.enqueue(phoneResultCallback);

    }

    /**
     * Shared error display for network failures and replies that fail isNetSucessful.
     */
    public void showErrorNetMessage(String message){
        RxToast.error(context,message).show();
    }

}

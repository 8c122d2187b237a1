/*
 * Restores a signed-in session when a saved service token exists. It points the network client at
 * the user API, sends an asynchronous auto-login call with that token, and passes the returned
 * data to an Updata callback. Both constructors do the same work; the one-argument form uses an
 * Updata whose default method copies the fields into UserSaveDate, while the other takes the
 * caller's. A failed request, an unsuccessful response or missing data shows an error toast on the
 * activity, and with no saved token nothing is sent.
 */
package com.velvono.tech.PopPark.login

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.util.Log

import com.velvono.tech.PopPark.net.AppNetClient
import com.velvono.tech.PopPark.net.ServiceUserApi
import com.velvono.tech.PopPark.user.UserSaveDate
import com.vondear.rxtools.view.RxToast

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AutoLoginModule {

    @SuppressLint("ShowToast")
    constructor(activity: Activity) {
        this.activity = activity
        this.updata = object : Updata {}

        Log.i("ypz", "save" + !TextUtils.isEmpty(UserSaveDate.getSaveDate().serviceToken))
        if (!TextUtils.isEmpty(UserSaveDate.getSaveDate().serviceToken)) {

            // The base URL is set before serviceUserApi() is asked to build the call.
            AppNetClient.getNetClient().resetRetrofit("https://api.example/api/v1/user/")

            val call = AppNetClient.getNetClient().serviceUserApi().autoLoginEmptyCall(
                "application/json",
                UserSaveDate.getSaveDate().serviceToken
            )

            // Logs only whether a token header is present, not its value.
            Log.i("ypz", "token:" + (call.request().header("token") != null))
            Log.i("ypz", call.request().url().toString())
            // The callback runs later, after the constructor returns, and uses activity for its
            // toasts.
            call.enqueue(autoLoginEmptyCallback)
        }
    }

    /**
     * The two-argument constructor's callback; the one-argument constructor uses the default one.
     */
    private lateinit var updata: Updata

    @SuppressLint("ShowToast")
    constructor(activity: Activity, updata: Updata) {
        this.activity = activity
        this.updata = updata

        Log.i("ypz", "save" + !TextUtils.isEmpty(UserSaveDate.getSaveDate().serviceToken))
        if (!TextUtils.isEmpty(UserSaveDate.getSaveDate().serviceToken)) {

            AppNetClient.getNetClient().resetRetrofit("https://api.example/api/v1/user/")

            val call = AppNetClient.getNetClient().serviceUserApi().autoLoginEmptyCall(
                "application/json",
                UserSaveDate.getSaveDate().serviceToken
            )

            Log.i("ypz", "token:" + (call.request().header("token") != null))
            Log.i("ypz", call.request().url().toString())
            call.enqueue(autoLoginEmptyCallback)
        }
    }

    /**
     * Property initializers run before either constructor body, so this null default is replaced
     * by the constructor, and the callback below already exists when enqueue uses it.
     */
    private var activity: Activity? = null
    private val autoLoginEmptyCallback = object : Callback<AutoLoginEmpty> {
        @SuppressLint("ShowToast")
        override fun onResponse(call: Call<AutoLoginEmpty>, response: Response<AutoLoginEmpty>) {

            // Once isNetSucessful passes, the body and its success flag are taken as non-null; a
            // false flag goes to the error toast.
            if (AppNetClient.getNetClient().isNetSucessful(response) && response.body()!!.success!!) {

                if (response.body()!!.data != null) {
                    // Only non-null data reaches the callback; a successful body without data is
                    // treated like an expired session.
                    updata.updataUserData(response.body()!!.data!!)
                } else {
                    RxToast.error(activity!!, "用户信息过期请登录").show()
                }
            } else {
                RxToast.error(activity!!, "用户信息过期请登录").show()
            }
        }

        @SuppressLint("ShowToast")
        override fun onFailure(call: Call<AutoLoginEmpty>, t: Throwable) {
            // Network errors show the same toast as an expired session.
            RxToast.error(activity!!, "用户信息过期请登录").show()
        }
    }

    /**
     * Callers may override updataUserData; the default ignores null and otherwise writes nine
     * fields into UserSaveDate, including replacing the saved token with apiToken.
     */
    interface Updata {
        fun updataUserData(data: AutoLoginEmpty.Data?) {
            if (data != null) {
                UserSaveDate.getSaveDate().nickName = data.nickname
                UserSaveDate.getSaveDate().userIcon = data.avatar
                UserSaveDate.getSaveDate().serviceToken = data.apiToken
                UserSaveDate.getSaveDate().sex = data.sex
                UserSaveDate.getSaveDate().vip = data.vip
                UserSaveDate.getSaveDate().userId = data.id
                UserSaveDate.getSaveDate().userPhone = data.phone
                UserSaveDate.getSaveDate().vipData = data.invalidDate
                UserSaveDate.getSaveDate().edgeNumber = data.integral
            }
        }
    }
}

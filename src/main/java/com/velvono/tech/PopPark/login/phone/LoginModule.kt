/*
 * Holds the phone login form's state as bindable properties and validates it as the user types.
 * The two watchers copy the field text into phone and code, then recompute isReightPhone,
 * canSendCode and canLogin. The flag setters notify the binding and the LoginCallback. Sending a
 * code calls NetModule.sendSMS and starts a countdown driven by a Handler runnable that reposts
 * itself every second, and the owner must cancel it through stopTime.
 */
package com.velvono.tech.PopPark.login.phone

import android.app.Activity
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast

import com.velvono.tech.PopPark.BR
import com.velvono.tech.PopPark.R
import com.vondear.rxtools.RxKeyboardTool

import java.util.regex.Pattern

class LoginModule(private val context: Activity, private val loginCallback: LoginCallback, private val netModule: NetModule) : BaseObservable() {
    private var isReightPhone = false
    /**
     * Accepts only strings of 11 characters: a listed three-character prefix followed by exactly
     * eight digits.
     */
    private val phonePattern: Pattern = Pattern.compile("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(147))\\d{8}$")
    private var time = 0
    private val handler = Handler()
    /**
     * Each run either decrements time and reposts itself, or, at zero, resets the label and
     * re-enables sending. Starting from 60, the label counts down to 0 seconds, and the next run
     * about a second later re-enables the button.
     */
    private val runabble = object : Runnable {
        override fun run() {
            if (time == 0) {
               sendCode = "再次获取"
                canSendCode=true
            } else {
                time--
                sendCode = "$time" + "秒"
                toTime()
            }
        }
    }

    fun toTime(){
        handler.postDelayed(runabble, 1000)
    }

    fun stopTime(){
        handler.removeCallbacks(runabble)
    }

    @Bindable
    val loginBgPic:Int = R.drawable.login_bg
    @Bindable
    var sendCode="发送验证码"
    set(sendCode) {
        field = sendCode
        notifyPropertyChanged(BR.sendCode)
    }

    @Bindable
    var canLogin =false
        set(canLogin) {
            field = canLogin
            notifyPropertyChanged(BR.canLogin)
            loginCallback.changgeLoginColor(canLogin)
        }

    @Bindable
    var canSendCode = false
        set(canSendCode) {
            field = canSendCode
            loginCallback.changgeCodeColor(canSendCode)
            notifyPropertyChanged(BR.canSendCode)
        }

    @Bindable
    var loginBg = R.drawable.login
    @Bindable
    var phone = ""
        set(phone) {
            field = phone
            notifyPropertyChanged(BR.phone)
        }

    @Bindable
    var code = ""
        set(code) {
            field = code
            notifyPropertyChanged(BR.code)
        }

    var nameWatcher: TextWatcher = object :TextWatcher{
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            phone = editable.toString()
            // A full match counts as valid. An 11-character input that doesn't match shows a toast
            // on every edit. Empty or shorter input is invalid without any message.
            isReightPhone = if (!TextUtils.isEmpty(phone) && phonePattern.matcher(phone).matches()) {
                true
            } else if (!TextUtils.isEmpty(phone) && phone.length == 11) {
                if (!phonePattern.matcher(phone).matches()) {
                    Toast.makeText(context, "检测不到正确手机格式", Toast.LENGTH_SHORT).show()
                }
                false
            } else {
                false
            }
            // The send-code button is enabled only while the number matches and no countdown runs.
            canSendCode = isReightPhone && time == 0
            Log.i("ypz", "${canSendCode}")
            isCanLogin()
        }
    }
    var codeWatcher: TextWatcher = object  : TextWatcher{
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence:CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            code = editable.toString()
            isCanLogin()
        }
    }

    private fun isCanLogin() {
        // Both conditions must hold: exactly six code characters and a valid phone. For example, a
        // valid phone with code "12345" yields false.
        canLogin = !TextUtils.isEmpty(code) && code.length == 6 && isReightPhone
    }

    fun login() {
        netModule.sendPhoneLogin(phone,code);
    }

    fun hideSoftInput() {
        Log.i("ypz","ssssvvvvvv")
        RxKeyboardTool.hideSoftInput(context);
    }

    fun senCodeService(){
        canSendCode=false
        // A nonzero time also makes the phone watcher keep sending disabled while the countdown
        // runs.
        time = 60
        Log.i("ypz","...")
        sendCode = "$time" + "秒"
        netModule.sendSMS(phone)
        // Removing any pending run before posting keeps a second runnable from counting down in
        // parallel, which would drop time twice per second.
        stopTime()
        toTime()
    }

    /**
     * Routes clicks by view id. Ids other than these three are ignored.
     */
    fun viewClick(view: View){
        when(view.id){
            R.id.loginbtn->{
                login()
            }
            R.id.layout->{
                hideSoftInput();
            }
            R.id.sendcode_tv->{
                senCodeService();
            }
        }
    }
}

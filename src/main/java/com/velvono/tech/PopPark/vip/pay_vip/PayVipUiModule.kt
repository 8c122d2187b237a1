/*
 * Backs a data-bound VIP payment screen: two TextWatchers copy the typed phone number and SMS code
 * into bindable fields, and each edit re-derives whether the send-code and pay buttons are
 * enabled. The phone is checked against a regex, and the send-code button also waits for `time` to
 * reach zero. A Handler posts `runabble` once a second to count `time` down and relabel the
 * button. `viewClick` routes taps either to `netModule.payVip` or to `senCodeService`, which
 * starts the 60-second countdown.
 */
package com.velvono.tech.PopPark.vip.pay_vip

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
import com.velvono.tech.PopPark.user.UserSaveDate
import com.vondear.rxtools.view.RxToast

import java.util.regex.Pattern

class PayVipUiModule(val payVipActivity: PayVipActivity,val netModule: NetModule) : BaseObservable(){

    //图标
    @Bindable
    val payVipIcon=R.drawable.payvip_ic

    //时间
    @Bindable
    val palVipDate=UserSaveDate.getSaveDate().rechangeVipDate

    @Bindable
    var phone:String=""
        set(value) {
            field=value
            notifyPropertyChanged(BR.phone)
        }

    @Bindable
    var sms:String=""
        set(value) {
            field=value
            notifyPropertyChanged(BR.sms)
        }

    @Bindable
    var sure:Boolean=true
        set(value) {
            field=value
            notifyPropertyChanged(BR.sure)
            // Flipping the agreement flag re-runs `toPay`, so the pay button follows it as well as
            // the two text fields.
            toPay()
        }

    @Bindable
    var sendCode:String="获取验证码"
        set(value) {
            field=value
            notifyPropertyChanged(BR.sendCode)
        }

    @Bindable
    var canSendCode=false
        set(value) {
            field=value
            notifyPropertyChanged(BR.canSendCode)
        }


    @Bindable
    var canPay=false
        set(value) {
            field=value
            notifyPropertyChanged(BR.canPay)
        }



    var nameWatcher:TextWatcher= object: TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            phone= editable.toString()
            isReightPhone=if (TextUtils.isEmpty(phone)){
                false
            }else{
                // A match means valid. A mismatch is always invalid, but the error toast appears
                // only once the text is exactly 11 characters long, so partial typing stays quiet.
                if (phonePattern.matcher(phone).matches()){
                    true
                }else{
                    if (!TextUtils.isEmpty(phone)){
                        if (phone.length==11){
                            if (!phonePattern.matcher(phone).matches()){
                                RxToast.error(payVipActivity,"检测不到正确手机格式"
                                        ,Toast.LENGTH_SHORT).show()

                            }
                            false
                        }else{
                            false
                        }
                    }else{
                        false
                    }
                }
            }
            // The send-code button follows phone validity on every edit, but stays off while the
            // countdown runs.
            canSendCode=isReightPhone&&time==0
            Log.i("ypz",canSendCode.toString())
            toPay()

        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

        }

    }

    fun toTime(){
        handler.postDelayed(runabble,1000)
    }

    fun stopTime(){
        handler.removeCallbacks(runabble)
    }

    var codeWatcher:TextWatcher= object:TextWatcher{
        override fun afterTextChanged(editable: Editable) {
            sms= editable.toString()
            toPay()
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

        }

    }

   fun toPay(){
       // Pay needs only a non-empty phone and code plus `sure`. The phone regex is not consulted
       // here. For example, phone "13800000000", sms "" and sure true give false.
       canPay=!TextUtils.isEmpty(phone)
               &&!TextUtils.isEmpty(sms)&&sure
       Log.i("ypz",(!TextUtils.isEmpty(phone)).toString() +(!TextUtils.isEmpty(sms)).toString()+sure)

   }

    /**
     * Also a one-time snapshot of the stored price string, for example "¥30"; this property is not
     * bindable.
     */
    var payPrice=UserSaveDate.getSaveDate().rechangeVipPrice

    private var isReightPhone=false

    /**
     * Anchored pattern: every alternative is a three-digit prefix, followed by exactly eight
     * digits, so a match is always 11 digits.
     */
    private val phonePattern=Pattern.compile("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|(147))\\d{8}\$")

    private var time=0

    /**
     * The no-argument Handler uses the Looper of the constructing thread, so the runnable's UI
     * updates run there.
     */
    private val handler=Handler()

    /**
     * Tick trace: from 60, each run decrements and reposts until a run sees 0. That final run
     * restores the label and re-enables sending, about 61 seconds after the start.
     */
    private val runabble= object: Runnable{
        override fun run() {

            if (time==0){
                sendCode="再次获取"
                canSendCode=true
            }else{
                time--
                sendCode="$time"+"秒"
                toTime()
            }

        }

    }

    /**
     * Exceptions thrown synchronously by `payVip` are logged and do not propagate.
     */
    fun viewClick(view: View){
        when(view.id){
            R.id.pay_vip->{
               try {
                   netModule.payVip(phone, sms)
               } catch (e: Exception) {
                   Log.i("ypz",e.message)
               }

            }
            R.id.sendcode_tv->{
                senCodeService()
            }
        }
    }

    fun senCodeService(){
        // The button is disabled and `time` is set before the request, so the watcher's `time==0`
        // check keeps sending blocked.
        canSendCode=false
        time=60
        Log.i("ypz","...")
        sendCode=time.toString()+"秒"
        netModule.sendSMS(phone)
        // Removing any pending tick before posting keeps a single countdown chain; two chains
        // would each decrement `time`.
        stopTime()
        toTime()
    }

}

/*
 * Sends the VIP purchase requests for PayVipActivity: an SMS code request, an order request whose
 * payment parameters go to WeChat pay, and later a status query or a cancel for that order. Each
 * request re-points the shared AppNetClient at its base path, builds the call from serviceUserApi
 * and enqueues it with a callback object held in a field. A successful order reply stores its
 * order number in UserSaveDate, and queryOrder and cancleOrder read it from there, so they only
 * refer to a real order after payVip has succeeded.
 */
package com.velvono.tech.PopPark.vip.pay_vip

import android.util.Log
import android.widget.Toast

import com.velvono.tech.PopPark.login.phone.SMSResult
import com.velvono.tech.PopPark.net.AppNetClient
import com.velvono.tech.PopPark.user.UserSaveDate
import com.velvono.tech.PopPark.util.WXUtil
import com.vondear.rxtools.view.RxToast

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetModule{

    private lateinit var payVipActivity: PayVipActivity
    private lateinit var vipCallBack: NetModule.VipCallBack

    /**
     * A reply that AppNetClient does not accept, or a transport failure, ends in an error toast
     * and a log line.
     */
    private val smsResultCallback = object : Callback<SMSResult> {
        override fun onResponse(call: Call<SMSResult>, response: Response<SMSResult>) {
            if (AppNetClient.getNetClient().isNetSucessful(response)) {
                if (response.isSuccessful) {
                    Toast.makeText(payVipActivity, response.body()!!.message, Toast.LENGTH_SHORT).show()
                } else {
                    sendSMS(response.body()!!.message)
                }
            } else {
                showErrorNetMessage(response.message())
            }
        }

        override fun onFailure(call: Call<SMSResult>, t: Throwable) {
            showErrorNetMessage(t.message ?: t.toString())
        }
    }

    /**
     * Property initializers, including the callback objects, run before this body, so every
     * callback exists before any request can be sent.
     */
    constructor(payVipActivity: PayVipActivity, vipCallBack: VipCallBack) {
        this.payVipActivity = payVipActivity
        this.vipCallBack = vipCallBack
    }

    /**
     *向服务器请求向手机号发送验证码
     */
    fun sendSMS(phone: String) {
        // Set the SMS base path on the shared client first, so the call built next resolves
        // against it.
        AppNetClient.getNetClient().resetRetrofit("https://shop.example/api/sms/")
        val smsResultCall = AppNetClient.getNetClient().serviceUserApi().smsResultCall(phone)
        Log.i("PayVip", smsResultCall.request().url().toString())
        smsResultCall.enqueue(smsResultCallback)
    }

    /*
    *开通vip
     **/
    fun payVip(phone: String, sms: String) {
        AppNetClient.getNetClient().resetRetrofit("https://shop.example/api/v1/order/")
        val call = AppNetClient.getNetClient().serviceUserApi().getVipOrderMessageCall(
                "application/json",
                UserSaveDate.getSaveDate().serviceToken,
                "1",
                phone,
                sms
        )
        Log.i("PayVip", "url:" + call.request().url())
        call.enqueue(getVipOrderMessageCallback)
    }

    private val getVipOrderMessageCallback = object : Callback<GetVipOrderMessage> {
        override fun onResponse(call: Call<GetVipOrderMessage>, response: Response<GetVipOrderMessage>) {
            if (AppNetClient.getNetClient().isNetSucessful(response)) {
                // On an accepted reply a true success flag leads to payment, and anything else
                // shows the server message.
                val getVipOrderMessage = response.body()!!
                if (getVipOrderMessage.success!!) {
                    //会员开通订单获取成功
                    UserSaveDate.getSaveDate().payVipOrderId = getVipOrderMessage.data.orderNumber
                    // Partner id, prepay id, package, nonce, timestamp and sign go to WXUtil.pay
                    // in this order; appid and orderNumber are not passed.
                    WXUtil.getWxUtil(payVipActivity).pay(
                            getVipOrderMessage.data.partnerid,
                            getVipOrderMessage.data.prepayid,
                            getVipOrderMessage.data._package,
                            getVipOrderMessage.data.noncestr,
                            getVipOrderMessage.data.timestamp,
                            getVipOrderMessage.data.sign
                    )
                } else {
                    // message is never null, so this shows either the server text or an empty
                    // toast.
                    showErrorNetMessage("" + getVipOrderMessage.message)
                    Log.i("PayVip", "" + getVipOrderMessage.message)
                }
            } else {
                showErrorNetMessage("" + response.message())
            }

        }

        override fun onFailure(call: Call<GetVipOrderMessage>, t: Throwable) {
            showErrorNetMessage(t.message ?: t.toString())
        }
    }

    fun showErrorNetMessage(message: String) {
        RxToast.error(payVipActivity, message).show()
        Log.i("PayVip", message)
    }

    //查询某次订单的情况，确保订单支付的真实情况
    fun queryOrder(){
        AppNetClient.getNetClient().resetRetrofit("https://shop.example/api/v1/order/")
        val queryCall = AppNetClient.getNetClient().serviceUserApi().queryVipOrderResultCall("application/json",
                UserSaveDate.getSaveDate().serviceToken,UserSaveDate.getSaveDate().payVipOrderId)
        Log.i("PayVip", queryCall.request().url().toString())
        queryCall.enqueue(getQueryVipOrderResult)
    }

    private val getQueryVipOrderResult = object :Callback<QueryVipOrderResult>{
        // A transport failure is ignored, so the activity gets no qureyVip call and shows no
        // toast.
        override fun onFailure(call: Call<QueryVipOrderResult>?, t: Throwable?) {
            //do nothing
        }

        override fun onResponse(call: Call<QueryVipOrderResult>?, response: Response<QueryVipOrderResult>?) {
            // Reports true only when the reply is accepted and its success flag is exactly true; a
            // null flag or a rejected reply gives false, and the body is read only after the first
            // check passes.
            vipCallBack.qureyVip(AppNetClient.getNetClient().isNetSucessful(response) && response!!.body()!!.success == true)
        }
    }

    fun cancleOrder(){
        AppNetClient.getNetClient().resetRetrofit("https://shop.example/api/v1/order/")
        val cancleCall = AppNetClient.getNetClient().serviceUserApi().cancelVipOrderResultCall("application/json",
                UserSaveDate.getSaveDate().serviceToken,UserSaveDate.getSaveDate().payVipOrderId)
        Log.i("PayVip", cancleCall.request().url().toString())
        cancleCall.enqueue(getCancelVipOrderResult)
    }

    private val getCancelVipOrderResult = object :Callback<CancelVipOrderResult>{
        override fun onFailure(call: Call<CancelVipOrderResult>?, t: Throwable?) {

        }

        override fun onResponse(call: Call<CancelVipOrderResult>?, response: Response<CancelVipOrderResult>?) {
            // A warning toast appears for any accepted reply; the body's success flag is not
            // checked.
            if (AppNetClient.getNetClient().isNetSucessful(response)) {
                RxToast.warning(payVipActivity,"取消支付将失去享宝乐园的特权哟").show()
            }
        }
    }

    interface VipCallBack {
        fun qureyVip(success:Boolean)
    }
}

/*
 * Drives a VIP purchase over Retrofit: payVip creates an order and hands its payment fields to
 * WXUtil.pay, queryOrder confirms that order and marks the user as VIP, cancleOrder cancels it,
 * and toQueryPackage loads the package offer for vipCallBack. Each request method first switches
 * the shared AppNetClient to an order or goods base URL and only then obtains serviceUserApi, so
 * the reset must come first. The order number that the payVip reply stores in UserSaveDate is the
 * one the query and cancel calls send, so those depend on an earlier successful payVip. All user
 * feedback is shown as toasts on the supplied activity.
 */
package com.velvono.tech.PopPark.vip.finally_vip

import android.app.Activity
import android.util.Log

import com.velvono.tech.PopPark.login.AutoLoginEmpty
import com.velvono.tech.PopPark.login.AutoLoginModule
import com.velvono.tech.PopPark.net.AppNetClient
import com.velvono.tech.PopPark.user.UserSaveDate
import com.velvono.tech.PopPark.util.WXUtil
import com.velvono.tech.PopPark.vip.pay_vip.CancelVipOrderResult
import com.velvono.tech.PopPark.vip.pay_vip.GetVipOrderMessage
import com.velvono.tech.PopPark.vip.pay_vip.QueryVipOrderResult
import com.velvono.tech.PopPark.vip.rechange_vip.RechangeVipNetEmtity
import com.vondear.rxtools.view.RxToast

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements AutoLoginModule.Updata so that this instance can be passed as the listener when a
 * confirmed payment builds an AutoLoginModule.
 */
class NetModule : AutoLoginModule.Updata {
    private lateinit var payVipActivity: Activity
    private lateinit var vipCallBack: VipCallBack
    /**
     * Holds the most recent package request started by toQueryPackage and is replaced on each
     * call.
     */
    private var rechangeVipNetEmtityCall: Call<RechangeVipNetEmtity>? = null

    constructor(payVipActivity: Activity, vipCallBack: VipCallBack){
        this.payVipActivity = payVipActivity
        this.vipCallBack = vipCallBack
    }

    /**
     * Handles the order-creation reply. Only an HTTP success whose body has success true stores
     * the order number and starts payment; any other outcome shows an error toast. A null body or
     * a null success flag throws at the !! operator.
     */
    private val getVipOrderMessageCallback : Callback<GetVipOrderMessage> = object : Callback<GetVipOrderMessage> {
        override fun onResponse(
            call: Call<GetVipOrderMessage>,
            response: Response<GetVipOrderMessage>
        ) {
            if(AppNetClient.getNetClient().isNetSucessful(response)){
                val getVipOrderMessage = response.body()!!
                if(getVipOrderMessage.success!!){
                    val saveDate = UserSaveDate.getSaveDate()
                    // Saved before payment starts so that queryOrder and cancleOrder can refer to
                    // this order afterwards.
                    saveDate.setPayVipOrderId(getVipOrderMessage.data.orderNumber)
                    val wxUtil: WXUtil = WXUtil.getWxUtil(payVipActivity)
                    wxUtil.pay(getVipOrderMessage.data.partnerid,
                        getVipOrderMessage.data.prepayid,
                        getVipOrderMessage.data._package,
                        getVipOrderMessage.data.noncestr,
                        getVipOrderMessage.data.timestamp,
                        getVipOrderMessage.data.sign
                    )
                }else{
                    // Concatenating onto a string literal turns a null message into the text null,
                    // so showErrorNetMessage always receives a non-null String.
                    showErrorNetMessage("" + getVipOrderMessage.message)
                    Log.i("vipnet", getVipOrderMessage.message)
                }
            }else{
                showErrorNetMessage(""+response.message())
            }
        }

        override fun onFailure(call: Call<GetVipOrderMessage>, t: Throwable) {
            // Falls back to toString when the throwable has no message, so the toast never gets
            // null.
            showErrorNetMessage(t.message ?: t.toString())
        }
    }

    override fun updataUserData(data: AutoLoginEmpty.Data?) {
        super.updataUserData(data)
    }

    /**
     * Requests a new VIP order for the given phone and sms code with the stored service token; the
     * reply is handled by getVipOrderMessageCallback.
     */
    fun payVip(phone: String, sms: String) {
        // Runs before serviceUserApi so that the API is obtained only after the base URL has been
        // switched to the order path.
        AppNetClient.getNetClient().resetRetrofit("https://api.shop.example/api/v1/order/")
        val api = AppNetClient.getNetClient().serviceUserApi()
        val saveDate: UserSaveDate = UserSaveDate.getSaveDate()
        val getVipOrderMessageCall = api.getVipOrderMessageCall("application/json", saveDate.getServiceToken(), "1",phone,sms)
        Log.i("vipnet", "url:"+getVipOrderMessageCall.request().url())
        getVipOrderMessageCall.enqueue(getVipOrderMessageCallback)
    }

    /**
     * Shows an error toast on payVipActivity and logs the same text; most failure paths in this
     * class report through here.
     */
    fun showErrorNetMessage(message: String) {
        RxToast.error(payVipActivity, message).show()
        Log.i("vipnet", message)
    }

    /**
     * Handles the order-status reply. Only an HTTP success whose body has success true marks the
     * user as VIP, shows a success toast, starts a user-data resync and finishes the activity;
     * every other reply drops through to the failure toast after the if.
     */
    private val getQueryVipOrderResult: Callback<QueryVipOrderResult> = object : Callback<QueryVipOrderResult> {
        override fun onResponse(
            call: Call<QueryVipOrderResult>?,
            response: Response<QueryVipOrderResult>?
        ) {
            if(AppNetClient.getNetClient().isNetSucessful(response)){
                val queryResult = response!!.body()!!
                if(queryResult.success!!){
                    // 先将本地数据更换
                    val saveDate = UserSaveDate.getSaveDate()
                    saveDate.setVip(1)
                    RxToast.success(payVipActivity, "\u652f\u4ed8\u6210\u529f").show()
                    // 再同步数据
                    AutoLoginModule(payVipActivity, this@NetModule)
                    payVipActivity.finish()
                    // Returning here is what keeps the failure toast below from appearing after a
                    // confirmed payment.
                    return
                }
            }
            // Reached when the HTTP call failed or the body reported success false.
            showErrorNetMessage("\u652f\u4ed8\u5931\u8d25\u5982\u679c\u5df2\u7ecf\u4ed8\u6b3e\u8bf7\u81f4\u7535\u5ba2\u670d\u5904\u7406")
        }

        // A transport failure gets its own message, separate from the rejected-order text above.
        override fun onFailure(call: Call<QueryVipOrderResult>?, t: Throwable?) {
            showErrorNetMessage("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\u8bf7\u7a0d\u5019\u767b\u5f55\u67e5\u770b\u662f\u5426\u5145\u503c\u6210\u529f")
        }
    }

    /**
     * Shows the same warning toast whether the cancel request succeeds or fails in transport; an
     * HTTP error response shows nothing.
     */
    private val getCancelVipOrderResult: Callback<CancelVipOrderResult> = object : Callback<CancelVipOrderResult> {
        override fun onResponse(
            call: Call<CancelVipOrderResult>?,
            response: Response<CancelVipOrderResult>?
        ) {
            if(AppNetClient.getNetClient().isNetSucessful(response)){
                RxToast.warning(payVipActivity, "\u53d6\u6d88\u652f\u4ed8\u5c06\u5931\u53bb\u4eab\u5b9d\u4e50\u56ed\u7684\u7279\u6743\u54df").show()
            }
        }

        override fun onFailure(call: Call<CancelVipOrderResult>?, t: Throwable?) {
            RxToast.warning(payVipActivity, "\u53d6\u6d88\u652f\u4ed8\u5c06\u5931\u53bb\u4eab\u5b9d\u4e50\u56ed\u7684\u7279\u6743\u54df").show()
        }
    }

    /**
     * Sends the stored token and the payVipOrderId saved by getVipOrderMessageCallback, so it
     * always checks the most recently created order.
     */
    fun queryOrder() {
        AppNetClient.getNetClient().resetRetrofit("https://api.shop.example/api/v1/order/")
        val api = AppNetClient.getNetClient().serviceUserApi()
        val queryCall = api.queryVipOrderResultCall("application/json", UserSaveDate.getSaveDate().serviceToken, UserSaveDate.getSaveDate().payVipOrderId)
        Log.i("vipnet", queryCall.request().url().toString())
        queryCall.enqueue(getQueryVipOrderResult)
    }

    /**
     * Cancels the same saved order that queryOrder looks up; the result is reported only through
     * getCancelVipOrderResult's warning toast.
     */
    fun cancleOrder() {
        AppNetClient.getNetClient().resetRetrofit("https://api.shop.example/api/v1/order/")
        val api = AppNetClient.getNetClient().serviceUserApi()
        val cancleCall = api.cancelVipOrderResultCall("application/json", UserSaveDate.getSaveDate().serviceToken, UserSaveDate.getSaveDate().payVipOrderId)
        Log.i("vipnet", cancleCall.request().url().toString())
        cancleCall.enqueue(getCancelVipOrderResult)
    }

    /**
     * Handles the package-offer reply. On success it stores the validity and a prefixed price
     * string in UserSaveDate and then passes the brief, validity and raw price to
     * vipCallBack.showData. When success is false it only logs the server message, and an HTTP
     * error shows the status message.
     */
    private val rechangeVipNetEmtityCallback = object : Callback<RechangeVipNetEmtity> {
        override fun onResponse(call: Call<RechangeVipNetEmtity>, response: Response<RechangeVipNetEmtity>) {
            if(AppNetClient.getNetClient().isNetSucessful(response)){
                if(response.body()!!.getSuccess()!!){
                    Log.i("vipnet", "\u8bf7\u6c42\u6210\u529f")
                    UserSaveDate.getSaveDate().setRechangeVipDate(response.body()!!.getData().getVipGoods().getValidTime())
                    // For a price of 30, the stored value is the prefix followed by 30, while
                    // showData below receives the bare 30.
                    UserSaveDate.getSaveDate().setRechangeVipPrice("\u00a5"+response.body()!!.getData().getVipGoods().getPrice())
                    vipCallBack.showData(response.body()!!.getData().getVipGoods().getGoodsBrief(),
                        response.body()!!.getData().getVipGoods().getValidTime(),
                        response.body()!!.getData().getVipGoods().getPrice()
                    )
                }else{
                    Log.i("vipnet", response.body()!!.getMessage())
                }
            }else{
                showErrorNetMessage(response.message())
            }
        }

        override fun onFailure(call: Call<RechangeVipNetEmtity>, t: Throwable) {
            showErrorNetMessage("网络请求失败")
        }

    }

    /**
     * Loads the VIP package offer from the goods base URL, keeping the call in
     * rechangeVipNetEmtityCall before enqueuing it.
     */
    fun toQueryPackage() {
        AppNetClient.getNetClient().resetRetrofit("https://api.shop.example/api/v1/goods/")
        val api = AppNetClient.getNetClient().serviceUserApi()
        rechangeVipNetEmtityCall = api.rechangeVipNetEmtityCall(UserSaveDate.getSaveDate().getServiceToken())
        rechangeVipNetEmtityCall!!.enqueue(rechangeVipNetEmtityCallback)
        Log.i("vipnet", rechangeVipNetEmtityCall!!.request().url().toString())
    }

    /**
     * Implemented by the owner of this module; showData receives the package brief, validity and
     * price taken from the toQueryPackage reply.
     */
    interface VipCallBack {
        fun showData(oodsBrief: String, date: String, price: String)
        fun qureyVip(vip: Boolean)
    }
}

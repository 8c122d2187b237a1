/*
 * Loads the VIP goods offer for the recharge screen. `toNet` points the shared client at the goods
 * base URL and enqueues a call carrying the saved service token. On a successful body, the
 * callback pushes validity time and price into `RechangeVipModule` and the saved user data. It
 * then hands the role list to `ShowNetData`. HTTP failures and transport errors surface as toasts,
 * and a `success` false body is only logged.
 */
package com.velvono.tech.PopPark.vip.rechange_vip

import android.util.Log

import com.velvono.tech.PopPark.net.AppNetClient
import com.velvono.tech.PopPark.net.ServiceUserApi
import com.velvono.tech.PopPark.user.UserSaveDate
import com.vondear.rxtools.view.RxToast

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RechangeNetModule(private val rechangeVipModule: RechangeVipModule,
                        private val rechargeVipActivity: RechargeVipActivity,
                        showNetData: ShowNetData) {

    fun toNet(){
        // The base URL is reset before the API interface is obtained, so the service is built
        // against it.
        AppNetClient.getNetClient().resetRetrofit("https://api.app-service.example/api/v1/goods/")
        val serviceUserApi:ServiceUserApi=AppNetClient.getNetClient().serviceUserApi()
        rechangeVipNetEmtityCall=serviceUserApi.rechangeVipNetEmtityCall(UserSaveDate.getSaveDate().serviceToken)
        rechangeVipNetEmtityCall!!.enqueue(rechangeVipNetEmtityCallback)
        Log.i("ypz",rechangeVipNetEmtityCall!!.request().url().toString())

    }

    private var rechangeVipNetEmtityCall:Call<RechangeVipNetEmtity>?=null

    private val rechangeVipNetEmtityCallback= object :Callback<RechangeVipNetEmtity>{

        override fun onResponse(call: Call<RechangeVipNetEmtity>, response: Response<RechangeVipNetEmtity>) {

            // Bodies are dereferenced only after the client's success check passes.
            if (AppNetClient.getNetClient().isNetSucessful(response)){
                if (response.body()!!.success){

                    Log.i("ypz","请求成功")
                    rechangeVipModule.currencyDate=response.body()!!.data.vipGoods.validTime
                    // Price gets a "¥" prefix, for example 30 becomes "¥30".
                    rechangeVipModule.currencyString="¥"+response.body()!!.data.vipGoods.price
                    UserSaveDate.getSaveDate().rechangeVipDate=response.body()!!.data.vipGoods.validTime
                    // The same formatted strings are cached so `PayVipUiModule` can read them at
                    // construction.
                    UserSaveDate.getSaveDate().rechangeVipPrice="¥"+response.body()!!.data.vipGoods.price
                    showNetData.showGroud(response.body()!!.data.role)
                }else{
                    Log.i("ypz",response.body()!!.message)
                }
            }else{
                RxToast.error(rechargeVipActivity,response.message()).show()
            }
        }

        override fun onFailure(call: Call<RechangeVipNetEmtity>, t: Throwable) {
            RxToast.error(rechargeVipActivity,"网络请求失败").show()
        }
    }

    /**
     * Implemented by the caller to render role groups; the list may be null.
     */
    interface ShowNetData{
        abstract fun showGroud(roles: List<RechangeVipNetEmtity.Role>?)
    }

}

/*
 * Gson model of the reply to a VIP order request: status fields plus a Data block holding the
 * payment parameters that NetModule forwards to the WeChat payment call.
 */
package com.velvono.tech.PopPark.vip.pay_vip

import com.google.gson.annotations.SerializedName

class GetVipOrderMessage(
        @SerializedName("success")
        val success: Boolean?,
        @SerializedName("error_code")
        val errorCode: Int?,
        @SerializedName("message")
        private val rawMessage: String?,
        @SerializedName("data")
        val data: Data
) {
    /**
     * Falls back to an empty string when the reply has no message, so readers never get null.
     */
    val message: String
        get() = rawMessage ?: ""

    /**
     * The field is named _package because package is a Kotlin keyword; NetModule stores
     * orderNumber for later query and cancel.
     */
    inner class Data(
            @SerializedName("appid")
            val appid: String,
            @SerializedName("partnerid")
            val partnerid: String,
            @SerializedName("prepayid")
            val prepayid: String,
            @SerializedName("package")
            val _package: String,
            @SerializedName("noncestr")
            val noncestr: String,
            @SerializedName("timestamp")
            val timestamp: String,
            @SerializedName("sign")
            val sign: String,
            @SerializedName("order_number")
            val orderNumber: String
    )
}

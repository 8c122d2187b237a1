/*
 * Gson model of the order-cancel reply, with a nullable success flag and error code and a message.
 */
package com.velvono.tech.PopPark.vip.pay_vip

import com.google.gson.annotations.SerializedName

class CancelVipOrderResult(
        @SerializedName("success")
        val success: Boolean?,
        @SerializedName("error_code")
        val errorCode: Int?,
        @SerializedName("message")
        val message: String
)

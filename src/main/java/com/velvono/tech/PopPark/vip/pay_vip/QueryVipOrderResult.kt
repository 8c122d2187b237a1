/*
 * Gson maps the `success`, `error_code` and `message` JSON keys onto these fields.
 */
package com.velvono.tech.PopPark.vip.pay_vip

import com.google.gson.annotations.SerializedName

class QueryVipOrderResult(@SerializedName("success") val success:Boolean?
,@SerializedName("error_code") val errorCode:Int?
,@SerializedName("message") val message:String) {
}

/*
 * Pay-way code whose setter fills payName when the code is 0.
 */
package com.velvono.tech.PopPark.vip.finally_vip

class PayWayEmpty(payWay: Int) {
    var payWay : Int =0
        set(value) {
            field = value
            if(field ==0)
                this.payName = "微信支付"
        }
    var payName: String? = null
        private set
    /**
     * Assigns through the setter, so payName is filled too.
     */
    init {
        this.payWay = payWay
    }
}

/*
 * Holds bindable icon, price text and validity date for the recharge screen. Each setter notifies
 * data binding so bound views refresh. `RechangeNetModule` fills the price text and date once its
 * goods request succeeds.
 */
package com.velvono.tech.PopPark.vip.rechange_vip

import android.databinding.BaseObservable
import android.databinding.Bindable

import com.velvono.tech.PopPark.BR
import com.velvono.tech.PopPark.R

class RechangeVipModule(private val rechargeVipActivity: RechargeVipActivity) : BaseObservable() {

    //图标
    @Bindable
    var currencyIcon=R.drawable.currency_ic
        set(value) {
            field=value
            notifyPropertyChanged(BR.currencyIcon)
        }

    //货币
    @Bindable
    var currencyString=""
        set(value) {
            field=value
            notifyPropertyChanged(BR.currencyString)
        }

    //时间
    @Bindable
    var currencyDate=""
        set(value) {
            field=value
            notifyPropertyChanged(BR.currencyDate)
        }


}

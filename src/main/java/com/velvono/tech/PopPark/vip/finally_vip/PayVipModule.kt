/*
 * Observable view-model for the pay layout. The user icon and nickname start from UserSaveDate's
 * saved data, and each setter calls notifyPropertyChanged so bound views refresh.
 */
package com.velvono.tech.PopPark.vip.finally_vip

import android.databinding.BaseObservable
import android.databinding.Bindable

import com.velvono.tech.PopPark.BR
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.user.UserSaveDate

class PayVipModule(private val payVipActivity: PayVipActivity) : BaseObservable() {

    @get:Bindable
    val privilegeIcon: Int = R.drawable.vip_privilege
    @Bindable
    var userIcon: String = UserSaveDate.getSaveDate().userIcon
        set(value) {
            field = value
            notifyPropertyChanged(BR.userIcon)
        }

    @Bindable
    var userNickname: String = UserSaveDate.getSaveDate().nickName
        set(value) {
            field = value
            notifyPropertyChanged(BR.userNickname)
        }
    /**
     * Flag for an accepted agreement, true by default and kept in sync by the activity's checkbox
     * listener.
     */
    @Bindable
    var makeSure: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.makeSure)
        }


}

/*
 * Supplies drawable ids and the nickname to the invite layout through data binding, and handles
 * taps on the wx and wxf views. Each tap shares the last bitmap captured by InviteActivity through
 * WXUtil.
 */
package com.velvono.tech.PopPark.user.Invite

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import com.velvono.tech.PopPark.BR
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.util.WXUtil
import com.vondear.rxtools.view.RxToast

class InviteModule(private val inviteActivity: InviteActivity) : BaseObservable() {
    @get:Bindable
    val textBG: Int = R.drawable.invite_text_bg

    @get:Bindable
    val wxIcon: Int = R.drawable.wx_ic

    @get:Bindable
    val wxfIcon: Int = R.drawable.wxf_ic

    @get:Bindable
    val inviteBg: Int = R.drawable.invite_bg
    @get:Bindable
    var nickName = ""



    @get:Bindable
    var qrcodeBg: Int = R.drawable.qrcode_bg

    @get:Bindable
    val qrBg:Int=R.drawable.qr_bg


    /**
     * For wx, an exception while sharing is caught, logged and shown as an error toast. For wxf,
     * shareImage is called without a catch and with true instead of false.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.wx -> {
                Log.i("ypz", "sssOn")
                try {
                    WXUtil.getWxUtil(inviteActivity).shareImage(btm, false)
                } catch (e: Exception) {
                    Log.i("ypz", e.message)
                    RxToast.error(inviteActivity, "分享失败").show()
                }

            }

            R.id.wxf -> {
                Log.i("ypz", "ssssss")

                WXUtil.getWxUtil(inviteActivity).shareImage(btm, true)
            }

        }
    }

    /**
     * Null until one of InviteActivity's share handlers captures the code area; the setter also
     * raises a change for nickName.
     */
    var btm: Bitmap? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.nickName)
        }
}

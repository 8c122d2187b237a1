/*
 * Holds the bindable state for the account page and handles its logout button. The avatar URL and
 * displayed user id notify the layout through their BR ids whenever they are set, so MyActivity
 * can assign them after binding. On logout it blanks the cached session in UserSaveDate, opens the
 * login chooser, and closes the home screen, the settings screen and the current activity.
 */
package com.velvono.tech.PopPark.user.setting.my

import android.app.Activity
import android.content.Intent
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.view.View

import com.velvono.tech.PopPark.BR
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.home.HomeActivity
import com.velvono.tech.PopPark.login.wxlogin.ChoseLoginActivity
import com.velvono.tech.PopPark.user.UserSaveDate
import com.velvono.tech.PopPark.user.setting.SettingActivity
import com.vondear.rxtools.RxActivityTool

class MyModule(val context:Activity) :BaseObservable(){
    /**
     * Defaults to a placeholder avatar until MyActivity sets a cached icon.
     */
    @get:Bindable
    var iconUrl :String = "http://avatars.example/default_avatar.png"
    set(value) {
        field = value
        notifyPropertyChanged(BR.iconUrl)
    }
    @get:Bindable
    var userId :String =""
    set(value) {
        field = value
        notifyPropertyChanged(BR.userId)
    }
    /**
     * Dispatches by view id; ids other than loginout are ignored.
     */
    fun onclick(view :View){
        when(view.id){
            R.id.loginout ->{
                //跳转到登陆的界面
                UserSaveDate.getSaveDate().serviceToken = ""
                UserSaveDate.getSaveDate().nickName = ""
                UserSaveDate.getSaveDate().userIcon  = ""
                UserSaveDate.getSaveDate().vip = 0
                UserSaveDate.getSaveDate().setUserId(0)
                UserSaveDate.getSaveDate().setUserPhone("")
                UserSaveDate.getSaveDate().vipData = ""
                // The login screen is started before the other screens are closed; RxActivityTool
                // can close HomeActivity and SettingActivity only because they were registered
                // with it.
                context.startActivity(Intent(context, ChoseLoginActivity::class.java))
                RxActivityTool.finishActivity(HomeActivity::class.java)
                RxActivityTool.finishActivity(SettingActivity::class.java)
                context.finish()
            }
        }
    }
}

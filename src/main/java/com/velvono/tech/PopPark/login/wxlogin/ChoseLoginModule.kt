/*
 * Backs the chooser layout through data binding, exposing three drawable ids as bindable
 * properties. onClick sends the login button to WXUtil's authorization and any other clicked view
 * to the phone LoginActivity.
 */
package com.velvono.tech.PopPark.login.wxlogin

import android.content.Intent
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.view.View

import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.login.phone.LoginActivity
import com.velvono.tech.PopPark.util.WXUtil

class ChoseLoginModule(val activity: ChoseLoginActivity ) : BaseObservable(){

    @get:Bindable val logo = R.drawable.hello_bg
    @get:Bindable val loginBtn = R.drawable.wxlogin
    @get:Bindable val loginBgPic = R.drawable.login_bg



    fun onClick(view: View){
        when(view.id){
            R.id.loginbtn-> WXUtil.getWxUtil(activity).getAccredit()
            else->{ activity.startActivity(Intent(activity, LoginActivity::class.java)) }
        }

    }
}

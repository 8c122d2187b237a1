/*
 * Exposes home screen background and icon drawable ids for data binding, plus click handlers that
 * start SettingActivity or ShowStoryActivity from the held Activity.
 */
package com.velvono.tech.PopPark.home

import android.app.Activity
import android.content.Intent
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.view.View
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.data.showStoryAllTypeByData.ShowStoryActivity
import com.velvono.tech.PopPark.servers.PlayerBitmap
import com.velvono.tech.PopPark.user.setting.SettingActivity

class UiModule(
    private val context: Activity,
    private val playerCallBack: PlayerCallBack,
    private val playerBitmap: PlayerBitmap
) :
    BaseObservable() {
    @set:Bindable
    var homeBg: Int = R.drawable.home_bg

    @set:Bindable
    var app_ic: Int = R.drawable.app_icon

    @set:Bindable
    var c_r_ic: Int = R.drawable.story_icon

    @set:Bindable
    var my_ic: Int = R.drawable.profile_icon

    /**
     * The clicked View is ignored; SettingActivity is started with the held Activity as context.
     */
    fun toMySetting(view: View) {
        context.startActivity(Intent(context, SettingActivity::class.java))


    }

    fun toShowStories(view: View) {

        context.startActivity(Intent(context, ShowStoryActivity::class.java))


    }

    fun toPlayer(view: View) {
        view.id
    }
}

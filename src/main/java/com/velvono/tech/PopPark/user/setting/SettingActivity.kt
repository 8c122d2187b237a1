/*
 * Shows a personal-centre screen filled from the cached user record in UserSaveDate, and
 * re-fetches that record each time the screen starts. onCreate builds the title bar and the
 * SettingModule from cached values, then binds them to the layout. onStart and refresh create an
 * AutoLoginModule with this activity as its Updata callback, and updataUserData copies the
 * returned fields back into UserSaveDate. The activity joins RxActivityTool's list in onCreate and
 * leaves it in onDestroy, so other screens can close it by class.
 */
package com.velvono.tech.PopPark.user.setting

import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.githang.statusbar.StatusBarCompat
import com.jaeger.library.StatusBarUtil
import com.velvono.tech.PopPark.ChanggeImae
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.base.ui.BaseTitleModule
import com.velvono.tech.PopPark.databinding.ActivitySettingBinding
import com.velvono.tech.PopPark.databinding.BasettitleBinding
import com.velvono.tech.PopPark.login.AutoLoginEmpty
import com.velvono.tech.PopPark.login.AutoLoginModule
import com.velvono.tech.PopPark.user.UserSaveDate
import com.r0adkll.slidr.Slidr
import com.vondear.rxtools.RxActivityTool

class SettingActivity : AppCompatActivity() , BaseTitleModule.BalckOnclick,AutoLoginModule.Updata {
    /**
     * Receives fresh account data; a null value leaves both the cache and the screen untouched.
     */
    override fun updataUserData(data: AutoLoginEmpty.Data?) {
        if (data!=null) {
            UserSaveDate.getSaveDate().nickName = data.nickname
            UserSaveDate.getSaveDate().userIcon = data.avatar
            UserSaveDate.getSaveDate().serviceToken = data.apiToken
            UserSaveDate.getSaveDate().setSex(data.sex)
            UserSaveDate.getSaveDate().vip = data.vip
            UserSaveDate.getSaveDate().setUserId(data.id)
            UserSaveDate.getSaveDate().userPhone = data.phone
            UserSaveDate.getSaveDate().vipData = data.invalidDate
            UserSaveDate.getSaveDate().edgeNumber = data.integral

            //可以更新数据了 开始展示 Vip数据
            if (!TextUtils.isEmpty(UserSaveDate.getSaveDate().vipData)){
                // Keeps the first ten characters and appends 到期 ("expires"), so the stored value
                // needs at least ten characters.
                settingModule.vipDataString = UserSaveDate.getSaveDate().vipData.substring(0, 10) + " 到期"

            }
        }



    }

    private lateinit var titleBidng: BasettitleBinding
    private lateinit var binding: ActivitySettingBinding
    private lateinit var titleModule: BaseTitleModule
    private lateinit var settingModule:SettingModule
    /**
     * Back button in the shared title bar closes this screen.
     */
    override fun onClick() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the user swipe to close the activity.
        Slidr.attach(this, -1, -1)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        // Registered so another screen, such as the logout path in MyModule, can finish this
        // activity by class.
        RxActivityTool.addActivity(this)
        StatusBarUtil.setTranslucentForImageView(this, findViewById(R.id.basetitle))
        // The included title layout is expected to exist, hence the non-null assertion.
        titleBidng = binding.basetitle!!
        titleModule = BaseTitleModule(this)
        titleModule.titleHead = "个人中心"
        titleBidng.baseTitleModule = titleModule
        val basehead = findViewById<TextView>(R.id.basehead)
        basehead.textSize = 17F
        settingModule = SettingModule(this)



        binding.imageset= ChanggeImae()

        // Counts of 10000 or more are shown in units of 万 with two decimals, e.g. 12345 gives
        // 12345/10000f = 1.2345, shown as "1.23万", while 9999 is shown as "9999".
        if (UserSaveDate.getSaveDate().edgeNumber>=10000) {
            settingModule.edgeString = String.format("%.2f",UserSaveDate.getSaveDate().edgeNumber/10000f)+"万"
        }else{
            settingModule.edgeString = UserSaveDate.getSaveDate().edgeNumber.toString()
        }


        binding.uiModule = settingModule
        // An empty cached icon keeps SettingModule's own default image.
        if (!TextUtils.isEmpty(UserSaveDate.getSaveDate().userIcon)){
            settingModule.imageUrl = UserSaveDate.getSaveDate().userIcon

        }
        settingModule.showVipdata()
        //设置statusBar为全局白色背景
        StatusBarCompat.setStatusBarColor(this,Color.WHITE,true)
        findViewById<RelativeLayout>(R.id.promot_score).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
               startActivity(Intent(this@SettingActivity,PromoteDetailActivity::class.java))
            }
        })
    }

    /**
     * Runs on every return to this screen, e.g. coming back from PromoteDetailActivity, so the
     * cache and VIP text are refreshed each time.
     */
    override fun onStart() {
        super.onStart()
        Log.i("ypz","onS")
        //更新数据
        AutoLoginModule(this,this)
    }

    /**
     * Public way to trigger the same reload that onStart performs.
     */
    fun refresh(){
        AutoLoginModule(this,this)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxActivityTool.removeActivity(this)
    }

}

/*
 * Shows the account page with the user's name and avatar, and keeps the activity registered with
 * EventBus while it is open. onCreate reads UserSaveDate once into a MyModule and binds it, along
 * with a shared title bar, to the layout. Cleanup runs twice: finish unregisters and unbinds right
 * away, and onDestroy repeats the same steps. The isRegistered checks make a repeated unregister
 * do nothing.
 */
package com.velvono.tech.PopPark.user.setting.my

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.widget.TextView

import com.velvono.tech.PopPark.ChanggeImae
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.base.ui.BaseTitleModule
import com.velvono.tech.PopPark.databinding.ActivityMyBinding
import com.velvono.tech.PopPark.databinding.BasettitleBinding
import com.velvono.tech.PopPark.savedata.DataChange
import com.velvono.tech.PopPark.user.UserSaveDate
import com.r0adkll.slidr.Slidr

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyActivity : AppCompatActivity() , BaseTitleModule.BalckOnclick {
    override fun onClick() {
        finish()
    }

    lateinit var activityMyBinding: ActivityMyBinding
    lateinit var baseTitleBinding: BasettitleBinding
    lateinit var baseTittleModule: BaseTitleModule
    lateinit var myModule: MyModule
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Slidr.attach(this, -1, -1)
        activityMyBinding = DataBindingUtil.setContentView(this,R.layout.activity_my)
        baseTitleBinding = activityMyBinding.bl!!
        baseTittleModule = BaseTitleModule(this)
        baseTittleModule.titleHead = "我的帐号"
        val basehead = findViewById<TextView>(R.id.basehead)
        basehead.textSize = 17F
        baseTitleBinding.baseTitleModule = baseTittleModule
        myModule = MyModule(this)
        // Prefers the nickname; with an empty nickname and user id 42, the screen shows "42".
        if (!TextUtils.isEmpty(UserSaveDate.getSaveDate().nickName)){
            myModule.userId = UserSaveDate.getSaveDate().nickName
        }else{
            myModule.userId = UserSaveDate.getSaveDate().userId.toString()
        }
        //如果有icon
        if (!TextUtils.isEmpty(UserSaveDate.getSaveDate().userIcon)){
            myModule.iconUrl = UserSaveDate.getSaveDate().userIcon
        }
        activityMyBinding.iamgeSet= ChanggeImae()
        activityMyBinding.myModule = myModule


        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate path from crashing.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }


    }

    /**
     * Releases the subscription and the bindings as soon as the screen is closed, rather than
     * waiting for onDestroy.
     */
    override fun finish() {
        super.finish()
        unregister()
        baseTitleBinding.unbind()
        activityMyBinding.unbind()
    }

    fun unregister(){
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregister()
        // The bindings may already have been released by finish; any exception from doing it again
        // is swallowed.
        try{
            baseTitleBinding.unbind()
            activityMyBinding.unbind()
            unregister()
        }catch (e:Exception){

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeSaveData(dataChange :DataChange){

    }




    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}

/*
 * Hosts the phone login screen by inflating the data-bound layout and building a LoginModule that
 * uses this activity as its callback and a NetModule as its network side. The module and a
 * ChanggeImae are handed to the binding. The phone and code fields feed the module's text
 * watchers, which call back into changgeCodeColor to recolor the send-code label. onDestroy stops
 * the module's countdown so no delayed callback runs after the screen is gone.
 */
package com.velvono.tech.PopPark.login.phone

import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.jaeger.library.StatusBarUtil
import com.velvono.tech.PopPark.ChanggeImae
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.databinding.ActivityLoginBinding

class LoginActivity : AppCompatActivity(), LoginCallback {
    override fun changgeLoginColor(canLogin: Boolean) {
    }

    override fun changgeCodeColor(canSendCode: Boolean) {
        // Reached from the module's canSendCode setter: white marks the label as usable, and the
        // fixed grey marks it as disabled.
        if (canSendCode) (findViewById(R.id.sendcode_tv) as TextView).setTextColor(Color.WHITE) else (findViewById(R.id.sendcode_tv) as TextView).setTextColor(Color.parseColor("#9D897D"))

    }

    lateinit var loginBinding:ActivityLoginBinding
    lateinit var loginMoudule:LoginModule
   override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)
       // Panning, rather than resizing, moves the window so the focused field stays visible when
       // the keyboard opens.
       window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
       loginBinding=DataBindingUtil.setContentView(this@LoginActivity,R.layout.activity_login);
       loginMoudule= LoginModule(this,this,NetModule(this))
       loginBinding.loginModule=loginMoudule
       loginBinding.imageset=ChanggeImae();
       (findViewById(R.id.phone) as EditText).addTextChangedListener(loginMoudule.nameWatcher)
       (findViewById(R.id.code) as EditText).addTextChangedListener(loginMoudule.codeWatcher)
       StatusBarUtil.setTranslucentForImageView(this@LoginActivity, 0, findViewById(R.id.logo) as ImageView);//透明状态栏
   }

    override fun onDestroy() {
        super.onDestroy()
        loginMoudule.stopTime()
    }
}

/*
 * Shows the VIP purchase screen: it binds the layout to PayVipUiModule, creates a NetModule that
 * calls back into this activity, and receives WeChat payment results over the default EventBus. A
 * success result triggers an order status query, whose outcome comes back through qureyVip as a
 * toast, while a user cancel triggers an order cancel. The activity stays registered with EventBus
 * from onCreate until finish or onDestroy.
 */
package com.velvono.tech.PopPark.vip.pay_vip

import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

import com.jaeger.library.StatusBarUtil
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.base.ui.BaseTitleModule
import com.velvono.tech.PopPark.databinding.ActivityPayVipBinding
import com.velvono.tech.PopPark.databinding.BasettitleBinding
import com.velvono.tech.PopPark.user.UserSaveDate
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.vondear.rxtools.view.RxToast

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayVipActivity : AppCompatActivity(), BaseTitleModule.BalckOnclick, NetModule.VipCallBack {

    private lateinit var titleModule: BaseTitleModule
    private lateinit var payVipBinding: ActivityPayVipBinding
    private lateinit var basettitleBinding: BasettitleBinding
    private lateinit var netModule: NetModule
    private lateinit var payVipUiModule: PayVipUiModule

    /**
     * Called from NetModule's query callback; false covers both a rejected reply and a false or
     * null success flag.
     */
    override fun qureyVip(success: Boolean) {
        if (success){
            RxToast.success(this,"支付成功").show()
        }else{
            RxToast.error(this,"支付失败如若已支付请在反馈页面中反馈").show()
        }
    }

    /**
     * The title bar's back button closes the screen.
     */
    override fun onClick() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
        payVipBinding = DataBindingUtil.setContentView<ActivityPayVipBinding>(this, R.layout.activity_pay_vip)
        netModule = NetModule(this, this)
        payVipUiModule = PayVipUiModule(this, netModule)
        titleModule = BaseTitleModule(this)
        basettitleBinding = payVipBinding.bl!!
        titleModule.titleHead = "VIP开通"
        basettitleBinding.setBaseTitleModule(titleModule)
        // Title text is opaque dark grey, RGB 51,51,51, at 17 sp.
        findViewById<TextView>(R.id.basehead).setTextColor(Color.argb(255, 51, 51, 51))
        findViewById<TextView>(R.id.basehead).textSize = 17f
        payVipBinding.module = payVipUiModule
        findViewById<EditText>(R.id.phone).addTextChangedListener(payVipUiModule.nameWatcher)

        // A stored 11-digit phone number is filled in and locked; any other length leaves the
        // field for the user to type.
        if (UserSaveDate.getSaveDate().userPhone.length == 11) {
            payVipUiModule.phone = UserSaveDate.getSaveDate().userPhone
            findViewById<EditText>(R.id.phone).isEnabled = false
        }
        findViewById<EditText>(R.id.sms).addTextChangedListener(payVipUiModule.codeWatcher)

        // The checkbox state is mirrored into the UI module's sure flag.
        findViewById<CheckBox>(R.id.check).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
                payVipUiModule.sure = b
            }
        })

        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showPay(resp: BaseResp) {

        // errCode 0 is the SDK's success code and -2 its user-cancel code; any other code is
        // ignored.
        when (resp.errCode) {
            0 -> {
                netModule.queryOrder()//查询付款结果
            }
            -2 -> {
                netModule.cancleOrder()
            }
        }
    }

    /**
     * Unregistering here stops payment results from being handled once the user leaves, before
     * onDestroy runs.
     */
    override fun finish() {
        super.finish()
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also for a destroy without finish, such as a configuration change.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        payVipUiModule.stopTime()
    }
}

/*
 * Builds the VIP purchase screen by binding the layout to a PayVipModule, filling the title bar
 * and listing the single WeChat pay way. It then uses NetModule to query packages and to place
 * payments. NetModule gets the activity as its VipCallBack, and showData turns one package
 * description into a one-row list. Payment results arrive as BaseResp events on the EventBus,
 * which the activity joins in onCreate and leaves in onDestroy. showPay turns each result into
 * either an order query or an order cancellation.
 */
package com.velvono.tech.PopPark.vip.finally_vip

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import com.githang.statusbar.StatusBarCompat
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.agreement.ServiceAgreementActivity
import com.velvono.tech.PopPark.base.ui.BaseTitleModule
import com.velvono.tech.PopPark.databinding.ActivityPayVip2Binding
import com.velvono.tech.PopPark.databinding.BasettitleBinding
import com.velvono.tech.PopPark.user.UserSaveDate
import com.velvono.tech.PopPark.util.Clickable
import com.r0adkll.slidr.Slidr
import com.tencent.mm.opensdk.modelbase.BaseResp

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayVipActivity :Activity(), BaseTitleModule.BalckOnclick,NetModule.VipCallBack {
    override fun qureyVip(vip: Boolean) {

    }


    /**
     * Wraps the one package in a single-item list and appends 元 to the price, so "30" shows as
     * "30元".
     */
    override fun showData(oodsBrief: String, date: String, price: String) {


        val vipPackage = listOf(
        VipPayPackage(date, oodsBrief, price+"元")
    )
        val linerLayoutManager = LinearLayoutManager(this)
        linerLayoutManager.orientation = LinearLayoutManager.VERTICAL
        // Sets a vertical layout and a fresh adapter on every call, replacing any earlier list.
        findViewById<RecyclerView>(R.id.vip_package).apply {
            layoutManager = linerLayoutManager
            adapter = VipPackageAdapter(vipPackage, this@PayVipActivity)
        }
    }

    lateinit var titleModule: BaseTitleModule
    lateinit var payVipModule: PayVipModule
    lateinit var netModule: NetModule
    lateinit var binding:ActivityPayVip2Binding
    lateinit var basettitleBinding:BasettitleBinding
    override fun onClick() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All setup runs inside this try. Any exception logs its message and skips the remaining
        // steps, which leaves a partly built screen.
        try {
        Slidr.attach(this, -1, -1)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_pay_vip2)
        // EventBus rejects a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        basettitleBinding = binding.bl!!

        titleModule = BaseTitleModule(this).apply {
            titleHead = "开通VIP会员"
            findViewById<TextView>(R.id.basehead).textSize = 17F
            findViewById<TextView>(R.id.basehead).setTextColor(getTextColor(255,51, 51, 51))
            titleSubHead = "充值记录"
            findViewById<TextView>(R.id.subhead).textSize = 14F
            findViewById<TextView>(R.id.subhead).setTextColor(getTextColor(255,102, 102, 102))
        }
        basettitleBinding.baseTitleModule = titleModule
        StatusBarCompat.setStatusBarColor(this, Color.WHITE,true)

        payVipModule = PayVipModule(this)
        binding.module =payVipModule

        // Copies the agreement checkbox state into makeSure so that bound views update.
        findViewById<CheckBox>(R.id.check).setOnCheckedChangeListener{ buttonView, isChecked ->payVipModule.makeSure = isChecked}

        // Only pay way 0 is offered, and PayWayEmpty labels that code as WeChat Pay.
        val payWays = listOf(
                PayWayEmpty(0)
        )
        val linerLayoutManager = LinearLayoutManager(this)
        linerLayoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.pay_way).apply {
            layoutManager = linerLayoutManager
            adapter = PayWayAdapter(payWays, this@PayVipActivity)
        }
        // Passes the activity both as context and as the VipCallBack whose showData and qureyVip
        // NetModule can call.
        netModule = NetModule(this,this)
        netModule.toQueryPackage()
            val textView = findViewById<TextView>(R.id.agreement)
        val style = SpannableString(textView.text.toString())
        val text = "服务协议"
        // Finds where the four-character agreement label sits in the text; the span below covers
        // exactly those four characters, so a label found at 6 gives a span from 6 to 10.
        val agreementIndex = style.indexOf(text, 0, false)
        val userinfo = UserSaveDate.getSaveDate()
            // Only vip values 0 and 1 set the status text; any other value leaves the layout's
            // text unchanged.
            when(userinfo.vip){
                0->{
                    findViewById<TextView>(R.id.isvip).text = "您还不是会员"
                }
                1->{
                    findViewById<TextView>(R.id.isvip).text = "黄金会员"
                }


            }

        Log.i("ypz","$agreementIndex")

        // The clickable span opens ServiceAgreementActivity, and the LinkMovementMethod set below
        // is what lets the span receive taps.
        style.setSpan(Clickable( View.OnClickListener { startServiceActivity() },
                        applicationContext, Color.argb(255,223 ,116 ,55), true), agreementIndex, agreementIndex + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.agreement).text = style
        findViewById<TextView>(R.id.agreement).movementMethod = LinkMovementMethod.getInstance()
            findViewById<Button>(R.id.sure).setOnClickListener { netModule.payVip("","") }
        }catch (e:Exception){
            Log.i("ypz",e.message)
        }

    }
    /**
     * Packs the components into an ARGB int, so (255, 51, 51, 51) gives opaque 0xFF333333.
     */
    fun getTextColor( alpha:Int,red: Int, green: Int, blue: Int) : Int{
        return Color.argb(alpha,red,green,blue);
    }


    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
    /**
     * Receives BaseResp posts on the main thread. ERR_OK asks NetModule to query the order, code
     * -2 cancels the order, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showPay(user : BaseResp) {


        when(user.errCode){

            -2->{
                netModule.cancleOrder()
            }
            BaseResp.ErrCode.ERR_OK ->{
                netModule.queryOrder()

            }

        }
    }

    fun startServiceActivity(){
        Log.i("ypz","sssssssssssssssssssssssssssssssssssssssssssss")
        startActivity(Intent(this, ServiceAgreementActivity::class.java))
    }


}

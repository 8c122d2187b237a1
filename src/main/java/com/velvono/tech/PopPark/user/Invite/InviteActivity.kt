/*
 * Shows the invite screen. It builds a data-bound layout with a title bar, displays a QR code, and
 * lets the user share an image of the code area through two buttons. onCreate starts a network
 * request through InviteNetModule and then draws a QR code right away, from the stored string or a
 * fixed placeholder. The request's callback runs later, so a successful response replaces that
 * image. Each share button captures the codelayout drawing cache, stores it in InviteModule.btm
 * and passes it to WXUtil.shareImage. The back control in the title and the back key both close
 * the screen.
 */
package com.velvono.tech.PopPark.user.Invite

import android.databinding.DataBindingUtil
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.percent.PercentRelativeLayout
import android.support.v7.app.AppCompatActivity
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.githang.statusbar.StatusBarCompat
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.base.ui.BaseTitleModule
import com.velvono.tech.PopPark.databinding.ActivityInviteBinding
import com.velvono.tech.PopPark.databinding.BasettitleBinding
import com.velvono.tech.PopPark.user.UserSaveDate
import com.velvono.tech.PopPark.util.Clickable
import com.velvono.tech.PopPark.util.WXUtil
import com.r0adkll.slidr.Slidr
import com.vondear.rxtools.RxImageTool
import com.vondear.rxtools.qrcode.QRCodeEncoder

class InviteActivity : AppCompatActivity(), BaseTitleModule.BalckOnclick {
    private lateinit var module: InviteModule

    /**
     * Back-tap callback that the title module receives, because it is built with this activity as
     * its listener.
     */
    override fun onClick() {
        finish()
    }

    private lateinit var binding: ActivityInviteBinding
    private lateinit var titleBinding: BasettitleBinding
    private lateinit var titleModule: BaseTitleModule
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enables swipe-to-dismiss for the activity before the layout is inflated.
        Slidr.attach(this, -1, -1)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite)
        // bl is the binding of the included title layout; the !! throws if that include is
        // missing.
        titleBinding = binding.bl!!
        titleModule = BaseTitleModule(this)
        titleModule.titleHead = "邀请码"
        val textView: TextView = findViewById(R.id.basehead)
        textView.textSize = 17f
        titleBinding.baseTitleModule = titleModule
        module = InviteModule(this)
        //网络
        val type: String = intent.getStringExtra("type")
        val imageView: ImageView = findViewById(R.id.qrcode)
        val inviteNetModule = InviteNetModule(imageView, this)
        // The request is enqueued asynchronously, so the QR code drawn below is shown until a
        // successful response overwrites it.
        inviteNetModule.toNet(type)


        binding.module = module
        StatusBarCompat.setStatusBarColor(this, Color.WHITE, true)
        val userSaveDate = UserSaveDate.getSaveDate()
        val nickName: String = userSaveDate.nickName
        module.nickName=nickName

        val qrBitmapLogo = BitmapFactory.decodeResource(this.resources, R.drawable.qr_c_bg)
        // The side is 90dp in pixels plus 12; for example, at density 2 that gives 180 + 12 = 192
        // px square, the same size InviteNetModule uses.
        val w_h: Int = RxImageTool.dip2px(90f)
        // The url cached by an earlier successful request is preferred; without one, a fixed
        // placeholder string is encoded.
        if (!TextUtils.isEmpty(UserSaveDate.getSaveDate().qrcodeString)){
            val qrBtimap = QRCodeEncoder.Builder()
                    .width(w_h + 12)
                    .height(w_h + 12)
                    .paddingPx(0)
                    .marginPt(0)
                    .centerImage(qrBitmapLogo)
                    .build()
                    .encode(UserSaveDate.getSaveDate().qrcodeString)

            findViewById<ImageView>(R.id.qrcode).setImageBitmap(qrBtimap)
        }else{
            val qrBtimap = QRCodeEncoder.Builder()
                    .width(w_h + 12)
                    .height(w_h + 12)
                    .paddingPx(0)
                    .marginPt(0)
                    .centerImage(qrBitmapLogo)
                    .build()
                    .encode("1234566")

            findViewById<ImageView>(R.id.qrcode).setImageBitmap(qrBtimap)
        }


        findViewById<ImageView>(R.id.wx).setOnClickListener(object :View.OnClickListener{
            override fun onClick(it: View) {
                val handler=Handler()
                // The drawing cache must be enabled before getDrawingCache can return the view's
                // pixels; the capture itself runs in a message posted to this thread.
                findViewById<PercentRelativeLayout>(R.id.codelayout)
                        .isDrawingCacheEnabled = true
                handler.post(object :Runnable{
                    override fun run() {
                        val mBitmap = findViewById<PercentRelativeLayout>(R.id.codelayout)
                                .getDrawingCache(true)
                        // Stored so InviteModule.onClick shares the same bitmap.
                        module.btm=mBitmap
                        // The only difference from the wxf handler below is this false flag; wxf
                        // passes true.
                        WXUtil.getWxUtil(this@InviteActivity).shareImage(mBitmap,false)
                    }
                })
            }

        })

        findViewById<ImageView>(R.id.wxf).setOnClickListener(object :View.OnClickListener{
            override fun onClick(it: View) {
                val handler=Handler()
                findViewById<PercentRelativeLayout>(R.id.codelayout).isDrawingCacheEnabled = true
                handler.post(object :Runnable{
                    override fun run() {
                        val mBitmap = findViewById<PercentRelativeLayout>(R.id.codelayout)
                                .getDrawingCache(true)
                        module.btm=mBitmap
                        WXUtil.getWxUtil(this@InviteActivity).shareImage(mBitmap,true)

                    }
                })

            }
        })

        //文本点击
        val Iam: SpannableString = SpannableString("我是 " + UserSaveDate.getSaveDate().nickName)
        // The span covers indices 0 to 2, the two characters before the space, colours them
        // argb(255, 51, 51, 51), and has an empty click listener.
        Iam.setSpan(Clickable(View.OnClickListener {
        }, getApplicationContext(), Color.argb(0xff, 0x33, 0x33, 0x33), false), 0, 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        findViewById<TextView>(R.id.nickname).text = Iam

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}

/*
 * Data-binding model for the settings screen. Bindable properties supply the icons and labels, and
 * setters that call notifyPropertyChanged push new values to the bound layout. onClick routes taps
 * by view id: some open other activities, others show a dialog. The exchange-code dialog is kept
 * in the shared dialog field, and the asynchronous callbacks of postExchangeCode later write to
 * that dialog's message view or dismiss it. So a redemption request only works after the code
 * dialog has been created. showVipdata reads the saved VIP flag and rewrites the VIP labels.
 */
package com.velvono.tech.PopPark.user.setting

import android.content.DialogInterface
import android.content.Intent
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.support.v7.app.AlertDialog
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.velvono.tech.PopPark.BR
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.net.AppNetClient
import com.velvono.tech.PopPark.user.Invite.InviteActivity
import com.velvono.tech.PopPark.user.UserSaveDate
import com.velvono.tech.PopPark.user.about.AboutActivity
import com.velvono.tech.PopPark.user.feedback.FeedbackActivity
import com.velvono.tech.PopPark.user.setting.my.MyActivity
import com.velvono.tech.PopPark.vip.finally_vip.PayVipActivity
import com.vondear.rxtools.RxAppTool

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity serves as the context for intents, dialogs and toasts, and its refresh is called
 * after a successful redemption.
 */
class SettingModule(val activity: SettingActivity) : BaseObservable() {

    /**
     * Each new URL is logged before views are notified.
     */
    @Bindable
    var imageUrl: String = "http://static-files.example/default_avatar.png"
        set(value) {
            field = value
            Log.i("settings", value)
            notifyPropertyChanged(BR.imageUrl)
        }

    /**
     * Read once from saved data when the model is built; later changes to saved data reach the
     * view only if this is reassigned.
     */
    @Bindable
    var name: String? = UserSaveDate.getSaveDate().nickName
        set(value) {
            field = value
            notifyPropertyChanged(BR.name)
        }

    /**
     * Icon properties like this have no notifying setter, so assigning a new value does not update
     * views already bound.
     */
    @Bindable
    var edge: Int = R.drawable.edge

    @Bindable
    var edgeString: String = "+20"
        set(value) {
            field = value
            notifyPropertyChanged(BR.edgeString)
        }


    @Bindable
    var vipIcon: Int = R.drawable.vip_ic
    @Bindable
    var codeIcon: Int = R.drawable.code_ic
    @Bindable
    var playIcon: Int = com.velvono.tech.PopPark.R.drawable.xbj_play_icon


    @Bindable
    var vipString: String = "开通VIP会员"
        set(value) {
            field = value
            notifyPropertyChanged(BR.vipString)
        }

    /**
     * A saved vip of 0 clears the date text, and 1 shows it; any other value leaves all three
     * labels unchanged.
     */
    fun showVipdata() {
        when (UserSaveDate.getSaveDate().vip) {
            0 -> {
                userIsVip = false
                vipDataString = ""
                vipString = "开通vip会员"
            }
            1 -> {
                userIsVip = true
                vipString = "会员中心"
                // A 19-character stored date keeps its first 10 characters plus the expiry suffix.
                // A value of 10 characters or fewer is shown as-is, with no suffix.
                vipDataString = if (UserSaveDate.getSaveDate().vipData.length > 10) {
                    UserSaveDate.getSaveDate().vipData.substring(0, 10) + " 到期"
                } else UserSaveDate.getSaveDate().vipData
            }
        }

    }

    @Bindable
    var codeString: String = "兑换码"

    @Bindable
    var autostopString: String = "自动停播"

    private var userIsVip: Boolean = false


    /**
     * Nullable because the saved value may be absent; the autostop dialog writes it back to saved
     * data.
     */
    @Bindable
    var autostopSettingString: String? = UserSaveDate.getSaveDate().autostopSettingString
        set(value) {
            field = value
            notifyPropertyChanged(BR.autostopSettingString)
        }

    @Bindable
    var vipDataString: String = "1993-11-25 到期"
        set(value) {
            field = value
            notifyPropertyChanged(BR.vipDataString)
        }

    @Bindable
    var historyIcon: Int = R.drawable.history_ic
    var historyString: String = "播放历史"

    @Bindable
    var giftIcon: Int = R.drawable.gift_ic
    @Bindable
    var giftString: String = "礼品兑换"

    @Bindable
    var promotiScoreIcon: Int = R.drawable.promote_score_ic

    @Bindable
    var promotionIcon: Int = R.drawable.promotion_ic

    @Bindable
    var promotionIcon2: Int = R.drawable.promotion_ic2

    @Bindable
    var promotionScoreString: String = "推广详情"
    @Bindable
    var promotionString: String = "邀请好友成为会员"

    @Bindable
    var promotionString2: String = "邀请好友免费试用"

    @Bindable
    var aboutIcon: Int = R.drawable.about_ic
    @Bindable
    var contactIcon: Int = R.drawable.contact_ic
    @Bindable
    var aboutString: String = "关于"
    @Bindable
    var contactString: String = "联系客服：12345678901"

    @Bindable
    var gradeIcon: Int = R.drawable.grade_ic
    @Bindable
    var gradeString: String = "评分"

    @Bindable
    val feedIcon: Int = R.drawable.feed_ic
    @Bindable
    val feedString: String = "反馈"


    @Bindable
    var clearIcon: Int = R.drawable.clear_ic
    @Bindable
    var clearString: String = "清理缓存"

    @Bindable
    var updateIcon: Int = R.drawable.update_ic
    @Bindable
    var updateString: String = "版本升级"

    /**
     * Built once, at construction, from the installed version code.
     */
    @Bindable
    var updateVison: String = "当前版本" + RxAppTool.getAppVersionCode(activity).toString()
        set(value) {
            field = value
            notifyPropertyChanged(BR.updateVison)
        }

    /**
     * Assigned only when the code row is tapped. The callbacks in postExchangeCode read it, so a
     * request sent before that dialog ever existed would hit an uninitialized lateinit.
     */
    lateinit var dialog: AlertDialog

    /**
     * Ids with no branch do nothing. icon and name open the same screen, and grade and feed both
     * open the feedback screen.
     */
    fun onClick(view: View) {

        when (view.id) {
            R.id.icon -> {
                activity.startActivity(Intent(activity, MyActivity::class.java))
            }
            R.id.name -> {
                activity.startActivity(Intent(activity, MyActivity::class.java))
            }

            R.id.vip -> {
                Log.i("settings", "activity.startActivity(Intent(activity,RechargeVipActivity::class.java)")
                // If starting the activity throws, the error is only logged and the tap has no
                // visible effect.
                try {
                    activity.startActivity(Intent(activity, PayVipActivity::class.java))
                } catch (e: Exception) {
                    Log.i("settings", e.message)
                }

            }

            R.id.code -> {

                // Each tap builds a new dialog and replaces the field, so pending callbacks act on
                // whichever dialog is current.
                dialog = AlertDialog.Builder(activity, R.style.DialogStyle).create()
                dialog.show()
                dialog.setCanceledOnTouchOutside(false)

                //注意：一定要在显示之后
                dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

                dialog.window!!.setContentView(R.layout.dialog_exchange)
                // Views are looked up in the dialog window only after setContentView, because they
                // do not exist before it.
                val dialogMsgTv = dialog.window!!.findViewById(R.id.dialog_message) as TextView
                val okTv = dialog.window!!.findViewById(R.id.dialog_ok_tv) as ImageView
                val codeText = dialog.window!!.findViewById(R.id.editText) as EditText
                dialogMsgTv.text = ""
                // Sends the current text, which may be empty. The dialog stays open until the
                // response handler decides.
                okTv.setOnClickListener({
                    postExchangeCode(codeText.text.toString())
                })
                val cancelTv = dialog.window!!.findViewById(R.id.dialog_cancel_tv) as ImageView
                cancelTv.visibility = View.VISIBLE
                cancelTv.setOnClickListener({
                    dialog.dismiss()
                })

            }

            R.id.autostop -> {
                // The tapped index picks the matching label. Storing it in saved data lets the
                // next model built read the choice as its initial value.
                val items = arrayOf<String>("不自动停播", "10分钟", "20分钟", "30分钟", "40分钟")
                val autostopDialog = AlertDialog.Builder(activity)
                        .setTitle("选择自动停播时间")
                        .setItems(items, DialogInterface.OnClickListener { dialog, which ->
                            when (which) {
                                0 -> autostopSettingString = "不自动停播"
                                1 -> autostopSettingString = "10分钟"
                                2 -> autostopSettingString = "20分钟"
                                3 -> autostopSettingString = "30分钟"
                                4 -> autostopSettingString = "40分钟"
                            }
                            UserSaveDate.getSaveDate().autostopSettingString = autostopSettingString
                            dialog.dismiss()
                        }).create()
                autostopDialog.show()
            }

            R.id.about -> {
                activity.startActivity(Intent(activity, AboutActivity::class.java))

            }
            R.id.grade -> {
                activity.startActivity(Intent(activity, FeedbackActivity::class.java))

            }
            R.id.feed -> {
                activity.startActivity(Intent(activity, FeedbackActivity::class.java))

            }

            // The type extra tells InviteActivity which invite flow to show, either "vip" or
            // "try".
            R.id.promotion -> {
                activity.startActivity(Intent(activity, InviteActivity::class.java)
                        .putExtra("type", "vip"))

            }
            R.id.promotion2 -> {
                activity.startActivity(Intent(activity, InviteActivity::class.java)
                        .putExtra("type", "try"))
            }

        }
    }


    /**
     * Passes the order API base to resetRetrofit before the service is obtained. It then enqueues
     * the call with the saved service token, so the result arrives later in the callback.
     */
    fun postExchangeCode(code: String) {
        AppNetClient.getNetClient().resetRetrofit("https://" +
                "app-server.example/api/v2/order/")
        var result: Call<RefeemResult>? = AppNetClient.getNetClient().serviceUserApi()
                .exchangeCall("application/json", UserSaveDate.getSaveDate().serviceToken, code)
        result!!.enqueue(object : Callback<RefeemResult> {
            // Network failures show the throwable's message inside the still-open dialog.
            override fun onFailure(call: Call<RefeemResult>?, t: Throwable?) {
                val dialogMsgTv = dialog.window!!.findViewById(R.id.dialog_message) as TextView
                dialogMsgTv.text = t!!.message
            }

            override fun onResponse(call: Call<RefeemResult>?, response: Response<RefeemResult>?) {
                // When isNetSucessful holds, a success flag of true shows a toast, closes the
                // dialog and refreshes the activity. A false flag shows nothing and leaves the
                // dialog open. A null body or flag throws because of the !! operators.
                if (AppNetClient.getNetClient().isNetSucessful(response)) {
                    response!!.body()!!.success!!.let {
                        if (it == true) {
                            Toast.makeText(activity, "兑换成功", Toast.LENGTH_SHORT).show()
                            dialog.dismiss()
                            activity.refresh()
                        }
                    }
                } else {
                    // An unsuccessful response shows its HTTP status message in the dialog.
                    val dialogMsgTv = dialog.window!!.findViewById(R.id.dialog_message) as TextView
                    dialogMsgTv.text = response!!.message()
                }
            }
        })
    }
}

/*
 * Shows the signed-in user's promotion figures. onCreate sets up the title bar, whose back action
 * is onClick here, then sends the invite request with the saved service token. When the answer
 * arrives it fills four text views, or toasts the same error whichever way the request fails.
 */
package com.velvono.tech.PopPark.user.setting

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.TextView
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.base.ui.BaseTitleModule
import com.velvono.tech.PopPark.databinding.BasettitleBinding
import com.velvono.tech.PopPark.net.AppNetClient
import com.velvono.tech.PopPark.user.UserSaveDate
import com.vondear.rxtools.view.RxToast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The promotion figures of the signed-in user, from the "invite" request.
 */
class PromoteDetailActivity : AppCompatActivity(), BaseTitleModule.BalckOnclick {

    override fun onClick() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promote_detail)
        val titleModule = BaseTitleModule(this)
        titleModule.titleHead = "推广详情"
        // The title layout is bound here rather than through the activity's own binding, and the
        // module receives this activity as its back listener.
        DataBindingUtil.bind<BasettitleBinding>(findViewById(R.id.promote_title))!!.baseTitleModule = titleModule

        // The reset comes before serviceUserApi(), so the user API is obtained only after the
        // shared client has been given the share base.
        AppNetClient.getNetClient().resetRetrofit("https://share-api.example/api/v2/share/")
        AppNetClient.getNetClient().serviceUserApi()
                .getPromoteDetailData("application/json", UserSaveDate.getSaveDate().serviceToken)
                .enqueue(object : Callback<PromoteDetailData> {
                    override fun onResponse(call: Call<PromoteDetailData>, response: Response<PromoteDetailData>) {
                        // A missing body or a body without data both leave data null, which falls
                        // through to the error toast.
                        val data = response.body()?.data
                        if (AppNetClient.getNetClient().isNetSucessful(response) && data != null) {
                            // Each count is an int appended after its label, so a missing field
                            // shows as 0.
                            findViewById<TextView>(R.id.invite_num).text = "邀请好友：" + data.inviteNum
                            findViewById<TextView>(R.id.vip_num).text = "开通会员：" + data.vipNum
                            findViewById<TextView>(R.id.try_num).text = "免费试听：" + data.tryNum
                            findViewById<TextView>(R.id.score).text = "推广积分：" + data.score
                        } else {
                            RxToast.error(this@PromoteDetailActivity, "推广详情获取失败").show()
                        }
                    }

                    // Reached on a network error or a failure to build or parse the call, not on
                    // an error status.
                    override fun onFailure(call: Call<PromoteDetailData>, t: Throwable) {
                        RxToast.error(this@PromoteDetailActivity, "推广详情获取失败").show()
                    }
                })
    }
}

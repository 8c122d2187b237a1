/*
 * Entry login screen. onCreate checks the stored service token. If it is present, onCreate shows a
 * blocking spinner and hands off to AutoLoginModule, whose updataUserData callback opens
 * HomeActivity. Otherwise it binds the chooser layout to ChoseLoginModule and listens on EventBus
 * for a LoginService event, whose data it copies into UserSaveDate before opening HomeActivity.
 * Separately, each onStart requests any runtime permissions not yet granted.
 */
package com.velvono.tech.PopPark.login.wxlogin

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView

import com.jaeger.library.StatusBarUtil
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.databinding.ActivityChoseLoginBinding
import com.velvono.tech.PopPark.home.HomeActivity
import com.velvono.tech.PopPark.login.AutoLoginEmpty
import com.velvono.tech.PopPark.login.AutoLoginModule
import com.velvono.tech.PopPark.net.LoginService
import com.velvono.tech.PopPark.user.UserSaveDate
import com.vondear.rxtools.RxActivityTool
import com.vondear.rxtools.RxPermissionsTool
import com.vondear.rxtools.view.RxToast

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChoseLoginActivity : AppCompatActivity(), AutoLoginModule.Updata {

    private lateinit var choseModule: ChoseLoginModule
    private lateinit var binding: ActivityChoseLoginBinding

    /**
     * Created in onCreate before either branch, so updataUserData can always dismiss it. It is
     * shown only in the token branch, and back presses or outside touches cannot cancel it.
     */
    lateinit var dialog: ProgressDialog

    /**
     * Callback from AutoLoginModule.Updata. It closes the spinner and replaces this screen with
     * HomeActivity, and finish keeps back from returning here.
     */
    override fun updataUserData(data: AutoLoginEmpty.Data?) {
        super.updataUserData(data)
        dialog.dismiss()
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dialog = ProgressDialog(this)
        dialog.setTitle("数据加载中，请稍候")
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val saveDate = UserSaveDate.getSaveDate()
        // A non-empty token means an earlier login. In this branch binding, choseModule and the
        // EventBus registration are never set up, so code reached from it must not touch them.
        if (!TextUtils.isEmpty(saveDate.serviceToken)) {
            //发送进行验证
            dialog.show()
            AutoLoginModule(this, this)
        } else {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_chose_login)
            // The guard avoids registering the same subscriber twice, which EventBus rejects.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            Log.i("ypzPust", EventBus.getDefault().isRegistered(this).toString())
            choseModule = ChoseLoginModule(this)
            RxActivityTool.addActivity(this)
            binding.module = choseModule
            StatusBarUtil.setTranslucentForImageView(this, 0, findViewById<ImageView>(R.id.logo))
        }

    }

    /**
     * Delivered on the main thread because it starts an activity. It is only received when
     * onCreate took the no-token branch, since only that branch registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSucess(ls: LoginService) {
        Log.i("ypz", "ss")
        // The token written here is what the next onCreate checks to skip this screen.
        UserSaveDate.getSaveDate().nickName = ls.data.nickname
        UserSaveDate.getSaveDate().serviceToken = ls.data.apiToken
        UserSaveDate.getSaveDate().userIcon = ls.data.avatar
        UserSaveDate.getSaveDate().sex = ls.data.sex
        UserSaveDate.getSaveDate().vip = ls.data.vip
        UserSaveDate.getSaveDate().userId = ls.data.id
        UserSaveDate.getSaveDate().vipData = ls.data.vipData
        UserSaveDate.getSaveDate().edgeNumber = ls.data.edgeNumber

        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checked first because the token branch never registers with EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        RxActivityTool.removeActivity(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so permissions revoked while the app was in the background are
        // requested again.
        if (!hadPermissions(permissions))
            applyPermissions()
    }

    /**
     * Must stay in step with the seven permissions added in applyPermissions. Otherwise the check
     * and the request cover different sets.
     */
    private val permissions: Array<String> = arrayOf(
            Manifest.permission.BLUETOOTH, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)

    /**
     * Limits re-requests to one per activity instance. The first denial shows a toast, sets this
     * flag and asks again; a later denial only shows the toast.
     */
    private var isNotApply = false
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.i("ypz", requestCode.toString())
        when (requestCode) {
            // Here permissions is the parameter holding the names in this result, not the field of
            // the same name.
            1 -> if (!hadPermissions(permissions)) {
                if (isNotApply) {
                    RxToast.error(this, "请同意允许权限允许避免程序运行出错").show()
                } else {
                    RxToast.error(this, "请同意允许权限允许避免程序运行出错").show()
                    isNotApply = true
                    applyPermissions()
                }
            }
        }
    }

    /**
     * Returns false at the first entry not granted. An empty array gives true.
     */
    private fun hadPermissions(permissions: Array<String>): Boolean {
        for (permission in permissions) {

            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    private fun applyPermissions() {

        RxPermissionsTool.with(this)
                .addPermission(Manifest.permission.BLUETOOTH)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS)
                .addPermission(Manifest.permission.READ_PHONE_STATE)
                .addPermission(Manifest.permission.RECORD_AUDIO)
                .initPermission()
    }

}

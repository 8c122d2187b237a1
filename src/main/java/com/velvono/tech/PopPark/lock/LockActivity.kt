/*
 * Shows a screen over the device lock with the current track name and closes it on a swipe, on the
 * volume-up key, or through unLock. onCreate sets window flags and registers
 * UnlockBroadcastReceiver for ACTION_USER_PRESENT with this activity as its UnlockMonitor. It then
 * disables the keyguard and binds a LockModule and a ChanggeImae to the layout. unLock finishes
 * the activity, and onDestroy unregisters the receiver and re-enables the keyguard, so each setup
 * step in onCreate stays paired with that teardown.
 */
package com.velvono.tech.PopPark.lock

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.databinding.DataBindingUtil
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import com.jaeger.library.StatusBarUtil
import com.velvono.tech.PopPark.ChanggeImae
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.databinding.ActivityLockBinding
import com.r0adkll.slidr.Slidr

class LockActivity : AppCompatActivity(), UnlockMonitor {
    /**
     * Finishing here leads to onDestroy, which undoes the receiver registration and the keyguard
     * disabling done in onCreate.
     */
    override fun unLock() {
        finish()
    }

    private val userPresentFilter = IntentFilter()
    /**
     * Built with the instance and given this activity as its monitor, so it already exists when
     * onCreate registers it.
     */
    private val unlockBroadcastReceiver = UnlockBroadcastReceiver(this)

    lateinit var lockBinding: ActivityLockBinding
    lateinit var lockModule: LockModule
    lateinit var imageSet: ChanggeImae
    /**
     * Set in onCreate and read in onDestroy; because it is lateinit, any read before onCreate
     * assigns it throws.
     */
    lateinit var lock: KeyguardManager.KeyguardLock

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Together these flags let the window appear over the lock screen and dismiss a non-secure
        // keyguard.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)

        // This call replaces all visibility flags with LAYOUT_STABLE, and the next two read the
        // current value and OR in more flags, so moving this call later would clear the
        // hide-navigation flags.
        this.getWindow()
            .getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        this.getWindow()
            .getDecorView()
            .setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION); // hide nav bar
        this.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)

        userPresentFilter.addAction(Intent.ACTION_USER_PRESENT)
        this.registerReceiver(unlockBroadcastReceiver, userPresentFilter)


        Log.i("ypz", "lockStart")
        // Slidr lets the user close the activity with a swipe.
        Slidr.attach(this)

        // The empty string is only the lock's tag. The keyguard is enabled again in onDestroy.
        lock = (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).newKeyguardLock("")
        lock.disableKeyguard()

        // The binding must exist before the models are assigned to it; setting musicName
        // afterwards fires notifyPropertyChanged so the layout shows the passed name.
        lockBinding = DataBindingUtil.setContentView(this, R.layout.activity_lock)
        lockModule = LockModule()
        imageSet = ChanggeImae()
        lockBinding.lockModule = lockModule
        lockBinding.image = imageSet
        // musicName is non-null, so the starting intent must carry the "mName" extra or this
        // assignment fails.
        lockModule.musicName = intent.getStringExtra("mName")
        // 沉浸式设置   imageView为你的布局文件中保存图片展示的ImageView
        StatusBarUtil.setTranslucentForImageView(this, findViewById<ImageView>(R.id.bg2))

    }

    /**
     * Reads embedded cover art from a fixed audio URI and shows it in lock_bg; any exception is
     * only logged, and finally releases the retriever on every path.
     */
    fun getImage() {
        var myRetriever = MediaMetadataRetriever()
        try {
            var selectedAudio = Uri.parse("http://media.example/atxddl_03.mp3")
            Log.i("ypz", "sssMMRRRRR")
            //设置数据源
            myRetriever.setDataSource(this, selectedAudio)
            //获取专辑处理bitmap
            var attwork = myRetriever.getEmbeddedPicture()
            // Decodes only when embedded art exists; attwork holds the same bytes, so its size
            // bounds the decode.
            if (myRetriever.embeddedPicture != null) {
                findViewById<ImageView>(R.id.lock_bg).setImageBitmap(
                    BitmapFactory.decodeByteArray(
                        myRetriever
                            .embeddedPicture, 0, attwork.size
                    )
                )

            }
        } catch (e: Exception) {
            Log.i("ypz", e.message)
        } finally {
            myRetriever.release()
        }

    }

    override fun finish() {
        super.finish()
    }

    /**
     * The receiver is unregistered here, once, however the screen ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.unregisterReceiver(unlockBroadcastReceiver)
        lock.reenableKeyguard()
    }

    /**
     * Back, home and menu are only logged, and only volume up finishes the screen; every key still
     * reaches the superclass, so back keeps its default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (android.view.KeyEvent.KEYCODE_BACK === keyCode) {
            Log.i("tag", "===BACK====")
        } else if (android.view.KeyEvent.KEYCODE_HOME === keyCode) {
            Log.i("tag", "===HOME====")
        } else if (android.view.KeyEvent.KEYCODE_MENU === keyCode) {
            Log.i("tag", "===KEYCODE_MENU====")
        } else if (android.view.KeyEvent.KEYCODE_VOLUME_UP === keyCode) {
            Log.i("tag", "===KEYCODE_MENU====")
            finish()

        }
        return super.onKeyDown(keyCode, event)
    }
}

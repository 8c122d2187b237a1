/*
 * Shows the service agreement screen. It attaches slide-to-dismiss, inflates the data-bound layout
 * and binds a new ServiceModule as its module variable, then colours the status bar white with
 * dark icons. The back arrow and the back key both close the activity.
 */
package com.velvono.tech.PopPark.agreement

import android.app.Activity
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView

import com.githang.statusbar.StatusBarCompat
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.databinding.ActivityServiceAgreementBinding
import com.r0adkll.slidr.Slidr

class ServiceAgreementActivity : Activity() {

    lateinit var binding: ActivityServiceAgreementBinding
    lateinit var serviceModule: ServiceModule
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before the content view is set.
        Slidr.attach(this, Color.WHITE, Color.WHITE)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_agreement)
        serviceModule = ServiceModule()
        binding.module = serviceModule
        StatusBarCompat.setStatusBarColor(this, Color.WHITE, true)
        // The lookup only works after setContentView has inflated the layout.
        findViewById<ImageView>(R.id.back).setOnClickListener({finish()})
    }

    override fun onBackPressed() {
        super.onBackPressed();
        finish()
    }
}

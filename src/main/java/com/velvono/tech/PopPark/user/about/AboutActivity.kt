/*
 * Shows a title bar and the app's version. The title is bound through data binding to a
 * BaseTitleModule whose back action calls this activity's onClick, which finishes it.
 */
package com.velvono.tech.PopPark.user.about

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.TextView
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.base.ui.BaseTitleModule
import com.velvono.tech.PopPark.databinding.BasettitleBinding
import com.vondear.rxtools.RxAppTool

/**
 * The title bar and the app's version.
 */
class AboutActivity : AppCompatActivity(), BaseTitleModule.BalckOnclick {

    override fun onClick() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        val titleModule = BaseTitleModule(this)
        titleModule.titleHead = "关于我们"
        // The title is an included layout bound by id. The !! makes a failed bind crash here at
        // once.
        DataBindingUtil.bind<BasettitleBinding>(findViewById(R.id.about_title))!!.baseTitleModule = titleModule
        // The text is "当前版本" with the version code appended directly, with no separator.
        findViewById<TextView>(R.id.version).text = "当前版本" + RxAppTool.getAppVersionCode(this)
    }
}

/*
 * Displays one story's details from Intent extras and binds a UiModule, built around the
 * RecyclerView, and a NetModule wrapping it to the layout. The header, description and show view
 * are filled once in onCreate, while onStart asks the NetModule to load data for the StoryId
 * extra. The activity joins RxActivityTool's list on creation and leaves it in onDestroy.
 */
package com.velvono.tech.PopPark.data.showStoryByOneAllData

import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.githang.statusbar.StatusBarCompat
import com.jaeger.library.StatusBarUtil
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.databinding.ActivityShowOneStoryAllDataBinding
import com.velvono.tech.PopPark.util.RecyclerViewDivider
import com.r0adkll.slidr.Slidr
import com.vondear.rxtools.RxActivityTool
import kotlinx.android.synthetic.main.activity_show_one_story_all_data.*

class ShowOneStoryAllDataActivity : AppCompatActivity() {
    lateinit var binding: ActivityShowOneStoryAllDataBinding
    lateinit var uiModule: UiModule
    lateinit var netModule: NetModule
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Slidr.attach(this)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_show_one_story_all_data)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
        val rv = findViewById<RecyclerView>(R.id.rv)
        uiModule = UiModule(rv, this)
        // NetModule receives uiModule, so uiModule must exist before this line.
        netModule = NetModule(uiModule)
        uiModule.title = intent.getStringExtra("title")
        binding.ui = uiModule
        binding.net = netModule
        StatusBarCompat.setStatusBarColor(this, Color.WHITE, true)
        // The header reads as title plus size in parentheses, e.g. title Cats and size 12 give
        // Cats(12).
        dateTitle.text =
            intent.getStringExtra("title") + "(" + intent.getStringExtra("size") + ")"
        disc.text = intent.getStringExtra("disc")
        // A vip extra of 0, or none at all, hides show; any other value makes it visible.
        if (intent.getIntExtra("vip", 0) == 0)
            show.visibility = View.GONE
        else
            show.visibility = View.VISIBLE
        rv.addItemDecoration(RecyclerViewDivider(this, LinearLayoutManager.VERTICAL))
        // Adds this activity only when RxActivityTool does not already hold one with this package
        // and class name.
        if (!RxActivityTool.isExistActivity(
                this,
                "com.velvono.tech.PopPark.data.showStoryByOneAllData",
                "ShowOneStoryAllDataActivity"
            )
        )
            RxActivityTool.addActivity(this)

    }

    override fun onStart() {
        super.onStart()
        // A missing StoryId falls back to 0, sent as the string 0; the call repeats on every
        // onStart.
        netModule.getNet(intent.getIntExtra("StoryId", 0).toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        RxActivityTool.removeActivity(this)
    }


}

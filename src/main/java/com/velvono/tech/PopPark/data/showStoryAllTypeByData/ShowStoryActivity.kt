/*
 * Builds a story catalog screen with an image banner, a horizontal category menu and a vertical
 * story list. onCreate prepares a progress dialog that the user cannot cancel. It then starts the
 * banner request and binds the layout to a UIModule that receives this activity as its
 * UIModule.showData target, plus a NetModule built on that UIModule. The category request fills
 * the menu. The first load, and each later menu tap, calls net.getStoryAlbum with a category id.
 * showData and showError close the dialog. titleBackgroundColor is shared state: it holds the
 * chosen category's color and is passed to StoriesAdapter whenever a list is shown.
 */
package com.velvono.tech.PopPark.data.showStoryAllTypeByData

import android.app.ProgressDialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

import com.bumptech.glide.Glide
import com.githang.statusbar.StatusBarCompat
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.data.searchStory.SearchActivity
import com.velvono.tech.PopPark.data.showStoryByOneAllData.ShowOneStoryAllDataActivity
import com.velvono.tech.PopPark.databinding.ActivityShowStoryBinding
import com.velvono.tech.PopPark.net.AppNetClient
import com.velvono.tech.PopPark.user.UserSaveDate
import com.velvono.tech.PopPark.util.GlideImageLoader
import com.r0adkll.slidr.Slidr
import com.vondear.rxtools.RxActivityTool
import com.vondear.rxtools.view.RxToast
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.android.synthetic.main.activity_show_story.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShowStoryActivity : AppCompatActivity(), UIModule.showData {

    /**
     * Assigned in onCreate by setContentView; through it the layout receives the uiModule and
     * netModule variables.
     */
    private lateinit var binding: ActivityShowStoryBinding
    lateinit var net: NetModule
    lateinit var dialog: ProgressDialog
    /**
     * Assigned only in a successful banner response, before the click listener that indexes into
     * it is installed.
     */
    lateinit var bannersData: List<BannersData.BannerItem>

    /**
     * -1 means no category is selected yet. The first successful category load sets it to 0, so
     * the default album fetch happens only once.
     */
    var selectedMenuIndex = -1

    /**
     * Held as a color string and given to StoriesAdapter when showData runs. For example, tapping
     * a category whose color is "#FF8800" makes the next list use "#FF8800".
     */
    var titleBackgroundColor = "#FFFFFF"
    /**
     * Each call builds a new vertical layout manager and adapter, replacing whatever list was
     * shown before.
     */
    override fun showData(data: List<GetStories.Datum>) {
        dialog.dismiss()
        val lm = LinearLayoutManager(this)
        lm.orientation = LinearLayoutManager.VERTICAL
        rv.layoutManager = lm
        rv.adapter = StoriesAdapter(data, this, titleBackgroundColor)

    }

    override fun showError(message: String) {
        dialog.dismiss()
        RxToast.error(this, message).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is created first because later steps and callbacks show or dismiss it.
        dialog = ProgressDialog(this)
        dialog.setTitle("数据加载中，请稍候")
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        Slidr.attach(this)
        // Called before setContentView; the banner view is only touched later, inside the
        // asynchronous callback.
        getBanners()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_story)
        var ui = UIModule(this, this)
        net = NetModule(ui)
        binding.uiModule = ui
        binding.netModule = net
        // Registers the activity in the RxActivityTool stack only if an entry with this package
        // and class name is not already there; onDestroy removes it.
        if (!RxActivityTool.isExistActivity(this, "com.velvono.tech.PopPark.data.showStoryAllTypeByData", "ShowStoryActivity")) {
            RxActivityTool.addActivity(this);
        }
        StatusBarCompat.setStatusBarColor(this, Color.WHITE, true)
        getStoryCategory()
        // The spinner cannot be cancelled by the user and only showData or showError dismisses it.
        dialog.show()
        search_btn.setOnClickListener {
            startActivity(Intent(this@ShowStoryActivity, SearchActivity::class.java))
        }
    }

    fun getStoryCategory() {
        // Both requests reset the shared client's base URL before building the API, so each uses
        // the story service root.
        AppNetClient.getNetClient().resetRetrofit("https://api.story-service.example/api/v2/story/")
        val api = AppNetClient.getNetClient().serviceUserApi()
        val saveDate = UserSaveDate.getSaveDate()
        // Sends the service token stored in UserSaveDate along with the JSON content type.
        val getStoryCategoryCall = api.getStoryCategory("application/json", saveDate.serviceToken)
        getStoryCategoryCall.enqueue(object : Callback<StoryCategoryData> {
            override fun onResponse(call: Call<StoryCategoryData>, response: Response<StoryCategoryData>) {
                if (AppNetClient.getNetClient().isNetSucessful(response)) {
                    // The double-bang operators throw if the body or its success flag is null.
                    if (response.body()!!.success!!) {
                        applyStoryCategoryData(response.body() as StoryCategoryData)
                    }
                }

            }

            override fun onFailure(call: Call<StoryCategoryData>, throwable: Throwable) {
                throwable.printStackTrace()
                showError("网络请求失败")
            }
        })

    }

    fun applyStoryCategoryData(data: StoryCategoryData) {


        for (category in data.data) {
            val lm = LinearLayoutManager(this)
            lm.orientation = LinearLayoutManager.HORIZONTAL
            menu_rv.layoutManager = lm
            // Every menu item is bound from the full category list, so item positions follow the
            // order of data.data.
            menu_rv.adapter = object : CommonAdapter<StoryCategoryData.Data>(this, R.layout.menu_item, data.data) {
                override fun convert(holder: ViewHolder, data: StoryCategoryData.Data, position: Int) {
                    val title = holder.getView<TextView>(R.id.menu_title)
                    // Casts the item's background to a GradientDrawable and recolors it.
                    // Color.parseColor throws IllegalArgumentException for a color string it
                    // cannot parse.
                    val shape = title.background as GradientDrawable
                    shape.setColor(Color.parseColor(data.color))
                    title.setBackground(shape)
                    // Four leading spaces are added to the column name before it is shown.
                    title.text = "    " + data.column
                    Glide.with(this@ShowStoryActivity).load(data.imgUrl).into(holder.getView(R.id.menu_image) as ImageView)
                    // A tap shows the dialog again, requests that category's album, and records
                    // its color for the next showData.
                    holder.getView<View>(R.id.menu_item).setOnClickListener {
                        dialog.show()
                        net.getStoryAlbum(data.id)
                        titleBackgroundColor = data.color
                    }
                }
            }
        }
        // On first load, select the first category by default
        if (selectedMenuIndex == -1 && data.data.isNotEmpty()) {
            selectedMenuIndex = 0
            // Requests the first category's album by default; the dialog opened in onCreate is
            // still showing.
            net.getStoryAlbum(data.data[0].id)
            titleBackgroundColor = data.data[0].color

        }

    }


    fun getBanners() {


        AppNetClient.getNetClient().resetRetrofit("https://api.story-service.example/api/v2/story/")
        val api = AppNetClient.getNetClient().serviceUserApi()
        // Unlike the category request, this request sends no token.
        val getBannersCall = api.getBanners("application/json")
        getBannersCall.enqueue(object : Callback<BannersData> {
            override fun onResponse(call: Call<BannersData>, response: Response<BannersData>) {
                if (AppNetClient.getNetClient().isNetSucessful(response)) {
                    if (response.body()!!.success!!) {
                        bannersData = (response.body() as BannersData).data
                        val images = ArrayList<Any>()
                        // Adds the images in the same order as bannersData, so a banner index maps
                        // directly back to its item.
                        for (item in bannersData) {
                            images.add(item.full_image)
                        }
                        banner.setImages(images)
                        banner.setImageLoader(GlideImageLoader())
                        // Passes the tapped item's id, name, description, vip flag and episode
                        // count to the detail screen as extras.
                        banner.setOnBannerListener { index ->
                            val intent = Intent(this@ShowStoryActivity, ShowOneStoryAllDataActivity::class.java)
                            intent.putExtra("StoryId", bannersData[index].id)
                            intent.putExtra("title", bannersData[index].name)
                            intent.putExtra("disc", bannersData[index].description)
                            intent.putExtra("vip", bannersData[index].vip)
                            intent.putExtra("size", bannersData[index].episodes)
                            startActivity(intent)
                        }
                        banner.start()
                    }
                }

            }

            // A failure is ignored, so the banner is never given images or started.
            override fun onFailure(call: Call<BannersData>, throwable: Throwable) {
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration done in onCreate.
        RxActivityTool.removeActivity(this)
    }
}

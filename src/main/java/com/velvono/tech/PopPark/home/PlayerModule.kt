/*
 * Holds the player bottom sheet's bindable state (title, cover URL, start and end time strings,
 * position and length) and turns button clicks into playback commands. Commands are not sent to
 * the player directly: pustStatus writes a code into one shared MusicPlayerSatus and posts it on
 * the default EventBus, with stopMusic, rePlay, toLast and toNext using 10, 11, 13 and 14. The
 * three-argument constructor and setBottomSheetBehavior must run before the click handlers, which
 * dereference the callback, the image changer and the behavior; stopStart also needs
 * setOnStatusChangeListener. Playback updates arrive through startNew, updatePlayTime and isPause.
 */
package com.velvono.tech.PopPark.home

import android.app.Activity
import android.content.Intent
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.support.design.widget.BottomSheetBehavior
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.velvono.tech.PopPark.BR
import com.velvono.tech.PopPark.ChanggeImae
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.servers.MediaPlayerSingle
import com.velvono.tech.PopPark.servers.MusicPlayerSatus
import com.velvono.tech.PopPark.util.Util
import org.greenrobot.eventbus.EventBus

class PlayerModule() : BaseObservable() {
    private var activity: Activity? = null
    private var playerCallBack: PlayerCallBack? = null
    var changgeImae: ChanggeImae? = null


    private var progress: Int = 0
    private var onStatusChangeListener: OnStatusChangeListener? = null

    private var isclose: Boolean = false

    lateinit var bsb: BottomSheetBehavior<RelativeLayout>
    /**
     * One instance is mutated and reposted for every command, so subscribers receive the same
     * object each time.
     */
    private val musicPlayerStatus: MusicPlayerSatus = MusicPlayerSatus(0)

    /**
     * The no-argument constructor leaves these collaborators null, and the methods that use them
     * with !! would then throw.
     */
    constructor(
        activity: Activity,
        playerCallBack: PlayerCallBack,
        changgeImae: ChanggeImae
    ) : this() {
        this.activity = activity
        this.playerCallBack = playerCallBack
        this.changgeImae = changgeImae
    }


    fun setOnStatusChangeListener(onStatusChangeListener: OnStatusChangeListener) {
        this.onStatusChangeListener = onStatusChangeListener
    }

    fun setBottomSheetBehavior(bsb: BottomSheetBehavior<RelativeLayout>) {
        this.bsb = bsb
        // Collapsed, expanded and hidden all reset downUp to the same drawable; dragging and
        // settling leave it unchanged.
        bsb.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {

                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> downUp = R.drawable.down_up

                    BottomSheetBehavior.STATE_DRAGGING -> {
                    }

                    BottomSheetBehavior.STATE_EXPANDED -> downUp = R.drawable.down_up

                    BottomSheetBehavior.STATE_HIDDEN -> downUp = R.drawable.down_up

                    BottomSheetBehavior.STATE_SETTLING -> {
                    }
                }
            }
        })
    }

    @set:Bindable
    var downUp: Int = R.drawable.down_up
        set(downUp) {
            field = downUp
            notifyPropertyChanged(BR.downUp)
        }

    @set:Bindable
    var title: String = ""
        set(title) {
            field = title
            notifyPropertyChanged(BR.title)
        }

    /**
     * Resets the position to zero before loading the title and imageurl extras for a new item.
     */
    fun setIntentData(intent: Intent) {
        musicplayTime = 0
        progress = 0
        title = intent.getStringExtra("title")
        imageUrl = intent.getStringExtra("imageurl")

    }

    @set:Bindable
    var stime: String = "00:00"
        set(stime) {
            field = stime
            notifyPropertyChanged(BR.stime)
        }

    @set:Bindable
    var musicplayTime: Int = 0
        set(musicplayTime) {
            field = musicplayTime
            notifyPropertyChanged(BR.musicplayTime)
        }

    @set:Bindable
    var muiscLength: Int = 0
        set(muiscLength) {
            field = muiscLength
            notifyPropertyChanged(BR.muiscLength)
        }

    @set:Bindable
    var etime: String = "00:00"
        set(etime) {
            field = etime
            notifyPropertyChanged(BR.etime)
        }

    @set:Bindable
    var imageUrl: String = ""
        set(imageUrl) {
            field = imageUrl
            notifyPropertyChanged(BR.imageUrl)
        }
    var ispause: Boolean = false

    /**
     * Toggles ispause and then calls stopMusic or rePlay, which set ispause to that same value;
     * the listener gets true when playback resumes and false when it stops.
     */
    fun stopStart(view: View) {
        ispause = !ispause
        if (ispause) {
            stopMusic()
        } else {
            rePlay()
        }
        if (ispause)
            onStatusChangeListener!!.onStatusChange(false)
        else
            onStatusChangeListener!!.onStatusChange(true)

    }

    fun nodo(view: View) {}

    fun toNext(view: View) {
        pustStatus(14)
    }


    fun toLast(view: View) {

        pustStatus(13)


    }

    fun showlist(view: View) {
        playerCallBack!!.showList()
    }

    /**
     * Expanded collapses and collapsed expands; a hidden sheet is expanded and made non-hideable
     * until hide runs. Any exception, including an unset bsb, is logged under tag ypz instead of
     * thrown.
     */
    fun collapsedOrexpanded(view: View) {
        try {
            when (bsb.state) {
                BottomSheetBehavior.STATE_COLLAPSED -> bsb.state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.STATE_DRAGGING -> {
                }
                BottomSheetBehavior.STATE_EXPANDED -> bsb.state = BottomSheetBehavior.STATE_COLLAPSED
                BottomSheetBehavior.STATE_HIDDEN -> {
                    bsb.state = BottomSheetBehavior.STATE_EXPANDED
                    bsb.setHideable(false)
                }
                BottomSheetBehavior.STATE_SETTLING -> {
                }
            }
        } catch (e: Exception) {
            Log.i("ypz", e.message)
        }

    }

    fun stopMusic() {
        ispause = true


        changgeImae!!.setImageInt(R.drawable.isstop)

        pustStatus(10)

    }

    fun rePlay() {
        // musicplayTime is multiplied by 1000 for seekTo, e.g. 75 seeks to 75000, before code 11
        // is posted.
        MediaPlayerSingle.getMediaPlayerSingle().mediaPlayer.seekTo(musicplayTime * 1000)


        ispause = false

        changgeImae!!.setImageInt(R.drawable.isplay_icon)

        pustStatus(11)

    }


    fun show(view: View) {
        val isPlaying = MediaPlayerSingle.getMediaPlayerSingle().mediaPlayer.isPlaying
        // With nothing playing and no pause pending, the click does nothing.
        if (isPlaying || ispause) {
            collapsedOrexpanded(view)
        }


    }

    fun playerShow(view: View) {
        collapsedOrexpanded(view)
    }

    fun hide(view: View) {
        // Hiding is enabled first because collapsedOrexpanded switches it off after reopening a
        // hidden sheet.
        bsb.setHideable(true)
        bsb.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun pustStatus(status: Int) {
        // status 12 carries the current play time as the seek target
        if (status == 12) {
            musicPlayerStatus.seekTime= musicplayTime
        }
        // seekTime is only rewritten for code 12, so other posts carry whatever seekTime was last
        // set.
        musicPlayerStatus.mps = status
        EventBus.getDefault().post(musicPlayerStatus)
    }

    /**
     * Prepares the view for a new track: end time from timeString, start time and position reset,
     * play icon shown.
     */
    fun startNew(timeString: String, title: String, muiscLength: Int) {
        etime = timeString
        stime = "00:00"
        this.title = title
        musicplayTime = 0
        this.muiscLength = muiscLength
        changgeImae!!.setImageInt(R.drawable.isplay_icon)
    }

    fun updatePlayTime(time: Int) {
        this.stime = Util.getUtil().getTimeString(time)
        // Keeps the raw value for rePlay's seek alongside the formatted stime.
        this.musicplayTime = time
    }

    /**
     * Updates only ispause and the icon; unlike stopMusic and rePlay, nothing is posted.
     */
    fun isPause(paused: Boolean) {
        ispause = paused
        if (ispause)
            changgeImae!!.setImageInt(R.drawable.isstop)
        else
            changgeImae!!.setImageInt(R.drawable.isplay_icon)
    }

    interface OnStatusChangeListener {
        fun onStatusChange(isPlay: Boolean = false)
    }
}

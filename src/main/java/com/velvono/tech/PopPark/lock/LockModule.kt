/*
 * Backs the lock screen's data-bound views: the track name, fixed icons and a play/pause icon, and
 * turns button clicks into player status events. setPlayerMode picks the action by view id,
 * updates the icon and posts a status code through EventBus. For next and last it then reads the
 * current name from MediaPlayerSingle. One MusicPlayerSatus instance is reused for every post,
 * with its mps overwritten each time.
 */
package com.velvono.tech.PopPark.lock

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.view.View

import com.velvono.tech.PopPark.BR
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.servers.MediaPlayerSingle
import com.velvono.tech.PopPark.servers.MusicPlayerSatus

import org.greenrobot.eventbus.EventBus

class LockModule : BaseObservable() {
    /**
     * Shared by all posts, so a subscriber that keeps this object sees mps replaced by later
     * codes.
     */
    val musicPlayerStatus = MusicPlayerSatus(0)
    @Bindable
    var musicName: String = "歌名"
        set(value) {
            field = value
            notifyPropertyChanged(BR.musicName)
        }

    @Bindable
    val lockIcon: Int = R.drawable.lock_ic

    @Bindable
    val nextIcon: Int = R.drawable.lock_next

    @Bindable
    val lastIcon: Int = R.drawable.lock_last

    @Bindable
    var playerIcon: Int = R.drawable.isplay_icon
        set(value) {
            field = value
            notifyPropertyChanged(BR.playerIcon)
        }

    /**
     * Flipped on each playercontrol click: starting from false, the first click makes it true,
     * shows isstop and posts 10; the second shows isplay_icon and posts 11.
     */
    var isPasue = false

    fun setPlayerMode(view: View) {
        when (view.id) {
            R.id.playercontrol -> {
                isPasue = !isPasue
                if (isPasue) {
                    playerIcon = R.drawable.isstop
                    postPlayerStatus(10)
                } else {
                    playerIcon = R.drawable.isplay_icon
                    postPlayerStatus(11)
                }
            }
            R.id.next -> {
                // next and last reset the icon to isplay_icon but leave isPasue as it was.
                playerIcon = R.drawable.isplay_icon
                postPlayerStatus(14)
                musicName = MediaPlayerSingle.getMediaPlayerSingle().musicName
            }
            R.id.last -> {
                playerIcon = R.drawable.isplay_icon
                postPlayerStatus(13)
                musicName = MediaPlayerSingle.getMediaPlayerSingle().musicName
            }

            else -> {

            }
        }
    }

    fun postPlayerStatus(status: Int) {
        musicPlayerStatus.mps = status
        EventBus.getDefault().post(musicPlayerStatus)
    }
}

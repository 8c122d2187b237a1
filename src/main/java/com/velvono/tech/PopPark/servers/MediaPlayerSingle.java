/*
 * Lazily created holder of one MediaPlayer shared by the process, along with an AudioManager, a
 * PlayerCallBack, the application context and the current track name. Creating it registers it on
 * the default EventBus, so it receives MusicServerStatus events. The bound state set by those
 * events decides whether a newly set callback is posted on the bus immediately or later, when
 * binding succeeds.
 */
package com.velvono.tech.PopPark.servers;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.velvono.tech.PopPark.home.PlayerCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 管理mediaplayer的全局单例
 */

public class MediaPlayerSingle {

    private MediaPlayer mediaPlayer = null;
    private AudioManager audioManager;
    private PlayerCallBack playerCallBack;
    /**
     * Changed only by isBindServer events; while false, setPlayerCallBack stores the callback
     * without posting it.
     */
    private boolean isBindServer = false;
    private String musicName;

    public Context getAppliactionContext() {
        return AppliactionContext;
    }

    public void setAppliactionContext(Context appliactionContext) {
        AppliactionContext = appliactionContext;
    }

    private Context AppliactionContext; //项目的上下文

    private MediaPlayerSingle() {
        // The one MediaPlayer this instance hands out through getMediaPlayer.
        mediaPlayer = new MediaPlayer();
        EventBus.getDefault().register(this);
    }

    private static MediaPlayerSingle mediaPlayerSingle;


    /**
     * The first call creates the instance and registers it on EventBus; later calls return the
     * same object.
     */
    public static MediaPlayerSingle getMediaPlayerSingle() {
        if (mediaPlayerSingle == null) {
            synchronized (MediaPlayerSingle.class) {
                if (mediaPlayerSingle == null) {
                    mediaPlayerSingle = new MediaPlayerSingle();
                }
            }
        }
        return mediaPlayerSingle;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setAudioManager(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    public AudioManager getAudioManager() {
        return audioManager;
    }

    public PlayerCallBack getPlayerCallBack() {
        return playerCallBack;
    }

    /**
     * When already bound the callback is posted at once; otherwise it is posted when a status 0
     * event arrives.
     */
    public synchronized void setPlayerCallBack(PlayerCallBack playerCallBack) {
        this.playerCallBack = playerCallBack;
        if (isBindServer) {
            EventBus.getDefault().post(playerCallBack);
        }
    }

    /**
     * Runs on an EventBus background thread. Status 0 marks the service bound and re-posts any
     * stored callback; any other status marks it unbound. It and setPlayerCallBack hold the same
     * lock, so the callback is posted once whichever runs first.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void isBindServer(MusicServerStatus serverStatus) {
        switch (serverStatus.getStatus()) {
            case 0://绑定成功
                isBindServer = true;
                if (playerCallBack != null) {
                    EventBus.getDefault().post(playerCallBack);
                }
                break;
            default:
                isBindServer = false;
        }
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }
}

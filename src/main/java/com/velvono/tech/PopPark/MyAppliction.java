/*
 * Sets up process-wide state at application start. The shared media player gets its context and
 * audio manager, the music service is bound, the utility and user-data helpers and the crash
 * reporter are started, and this object is registered on the EventBus. It then puts in a handler
 * that catches uncaught exceptions. That handler closes the app quietly for ExitException and
 * passes every other throwable on to the earlier handler.
 */
package com.velvono.tech.PopPark;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.Process;
import android.util.Log;

import com.velvono.tech.PopPark.servers.MediaPlayerSingle;
import com.velvono.tech.PopPark.servers.MusicplayerServer;
import com.velvono.tech.PopPark.servers.PlayerBitmap;
import com.velvono.tech.PopPark.user.UserSaveDate;
import com.velvono.tech.PopPark.util.ActivityCollector;
import com.velvono.tech.PopPark.util.ExitException;
import com.velvono.tech.PopPark.util.WXUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.vondear.rxtools.RxTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAppliction extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the service is bound, so the player singleton already has a context when the
        // service first uses it.
        MediaPlayerSingle.getMediaPlayerSingle().setAppliactionContext(this);
        Intent musicIntent = new Intent(this, MusicplayerServer.class);

        MediaPlayerSingle.getMediaPlayerSingle().setAudioManager((AudioManager) getSystemService(Context.AUDIO_SERVICE));
        // BIND_AUTO_CREATE starts the service if it is not running. The connection callback
        // arrives later on the main thread, not during this call.
        bindService(musicIntent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                MusicplayerServer.MusicBinder binder = (MusicplayerServer.MusicBinder) service;
                MusicplayerServer musicServer = binder.musicplayerServer();
                // Hands the same intent to the service's onBind by hand, after the binder has been
                // cast to its concrete MusicBinder type.
                musicServer.onBind(musicIntent);
            }


            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        } , Context.BIND_AUTO_CREATE);

        RxTool.init( this);
        UserSaveDate.init(getApplicationContext());
        WXUtil.getWxUtil(this);
        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", false);
        Log.i("AppDebug","onBinderPlayerBitmap");
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when this object is not already registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Must run before the next line. If the order were swapped, defaultHandler would hold
        // customerHandler itself, and any non-exit throwable would recurse into it without end.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(customerHandler);

    }


    /**
     * Runs on the main thread for each posted PlayerBitmap and only writes a log line.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void palyer(PlayerBitmap playerBitmap){
        Log.i("AppDebug","sssplayerBitmap");

    }



    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Created with the object, so it exists before onCreate installs it. Only ExitException closes
     * activities and kills the process; other throwables go on to the handler that was the default
     * before it (the system's crash handling and the crash reporter).
     */
    private Thread.UncaughtExceptionHandler customerHandler =  new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            if (e instanceof ExitException) {
                ActivityCollector.finishAll();
                Process.killProcess(Process.myPid());
            } else if (defaultHandler != null) {
                defaultHandler.uncaughtException(t, e);
            }

        }
    };
}

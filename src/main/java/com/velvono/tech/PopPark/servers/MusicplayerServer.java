/*
 * Plays a track list through a MediaPlayer and AudioManager that it takes from MediaPlayerSingle,
 * and also plays short sound effects, as an Android service. Commands arrive as EventBus events,
 * as notification-button broadcasts, and from phone, headset and audio-focus changes. Almost all
 * of them become numeric status codes that playerStatus dispatches. playerStatus shares state with
 * the other methods: the track index, the list parsed from the "playerList" JSON, and a seconds
 * counter that a Handler ticks once a second and reports to the UI. frist must run first: onCreate
 * runs it once, when it registers the service with EventBus, and onDestroy undoes it.
 */
package com.velvono.tech.PopPark.servers;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.MediaPlayer;
import android.media.Rating;
import android.media.SoundPool;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.data.showStoryByOneAllData.Datum;
import com.velvono.tech.PopPark.data.showStoryByOneAllData.ShowOneStory;
import com.velvono.tech.PopPark.home.CLBDatum;
import com.velvono.tech.PopPark.home.PlayerCallBack;
import com.velvono.tech.PopPark.lock.LockActivity;
import com.velvono.tech.PopPark.user.UserSaveDate;
import com.velvono.tech.PopPark.util.Util;
import com.vondear.rxtools.view.RxToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Runs on the main thread: EventBus subscribers use ThreadMode.MAIN, and the handler, receivers
 * and player callbacks all call playerStatus directly through setMusicPlayerSatus.
 */
public class MusicplayerServer extends Service implements AudioManager.OnAudioFocusChangeListener,
        MediaPlayer.OnBufferingUpdateListener,MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener,MediaPlayer.OnErrorListener{
    /**
     * Playback position in whole seconds. musicnRunnable advances it, status 12 overwrites it, and
     * pauseToStart seeks to it when playback resumes.
     */
    private int singleMusicPlayerSecond=0;
    /**
     * Posted once to EventBus with status 0 when frist finishes taking the shared player.
     */
    private MusicServerStatus musicServerStatus=new MusicServerStatus(0);
    private IntentFilter mScreenOnFilter= new IntentFilter();
    private boolean isCreateNotif=false;
    private AudioManager propackAudioManager;
    /**
     * The one reusable status object that setMusicPlayerSatus fills and passes straight to
     * playerStatus, so internal commands do not go through EventBus.
     */
    private MusicPlayerSatus musicPlayerSatus =new MusicPlayerSatus(0);
    private ComponentName propackComponentName;
    private RemoteViews remoteViews;
    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;
    private Notification notification;
    private MediaPlayer propackMediaPlayer;
    /**
     * Position in list of the track now loaded; statuses 13 and 14 move it with wrap-around.
     */
    private  int index;
    private String musicName;
    private List<Datum> list;
    private  int muiscLength;
    private Handler musciHandler=new Handler();
    private  boolean isHeadset;
    private boolean isPhone;
    /**
     * Set only by the EventBus subscriber setPlayerCallBack and used only for progress ticks.
     * Every other UI call goes through MediaPlayerSingle's own callback instead.
     */
    private  PlayerCallBack playerCallBack;
    /**
     * True only when pause actually stopped a playing track. Together with isPhone, it decides
     * whether an audio focus gain resumes playback.
     */
    private  boolean isPasue=false;
    private MediaSession mediaSession;
    private SoundPool propackSoundPool;
    private int slapSoundId;
    private int falldownSoundId;
    private int introSoundId;
    private int flySoundId;
    /**
     * Stream volume saved on a transient focus loss. It is 0 when no lowered volume is waiting to
     * be restored.
     */
    private  int musicStreamVolume;
    private int comfortSoundId;
    /**
     * False from the reset in toStartNewMusic until prepare succeeds. pauseToStart refuses to
     * resume while it is false.
     */
    private boolean isPrepared;

    @Override
    public void onCreate() {
        super.onCreate();
        try {

            // The registration check keeps a second onCreate on the same instance from running
            // frist again. Any exception is only logged, so fields that frist had not set yet stay
            // null.
            if (!EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().register(this);
                Log.i("ypz",String.valueOf(EventBus.getDefault().isRegistered(this)));
               frist();
            }
        }
        catch (Exception e){

            Log.i("ypz","exception"+e.getMessage());

        }

    }

    @Override
    public @Nullable
    IBinder onBind(Intent intent) {
        return new MusicBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // toplay and getListChose1 parse the list back from this key, so once the service is gone
        // they find an empty string instead of the old playlist.
        UserSaveDate.getSaveDate().setDate("playerList","");
        // Releases what frist set up.
        EventBus.getDefault().unregister(this);
        // Removing the runnable first stops progress ticks from reaching a callback after the
        // service is gone.
        musciHandler.removeCallbacks(musicnRunnable);
        unregisterReceiver(mScreenActionReceiver);
        unregisterReceiver(notifBroadcastReceiver);
        unregisterReceiver(musicHeadsetBroadcastReceiver);
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        propackSoundPool.release();
        if (mediaSession != null) {
            mediaSession.release();
        }
    }





    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // A finished track behaves like status 14: the next one in list starts, and the last track
        // wraps to index 0.
        setMusicPlayerSatus(14);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        RxToast.error(MusicplayerServer.this, "音频加载失败").show();
        // Returning true tells MediaPlayer the error is handled, so onCompletion is not called and
        // a failed track does not advance the list.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        Log.i("ypz","装载完成了");
        // Nothing in toStartNewMusic calls start, so audio begins here as soon as the player
        // reports it is ready.
        propackMediaPlayer.start();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        Log.i("ypz",focusChange+"i");

        // Only a full gain, a permanent loss and a transient loss are handled. Other values, such
        // as a loss where the player may keep playing at lower volume, are ignored.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                contiueMusicSetting();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                lossAudioManger();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                lossAudioMangerTransient();
                break;
            default:
                break;
        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setMediaButtonEvent(){
        // Created only when frist got audio focus and the device runs API 21 or higher. Otherwise
        // mediaSession stays null, and updateMediaCenterInfo checks for that before touching it.
        mediaSession=new MediaSession(MediaPlayerSingle.getMediaPlayerSingle().getAppliactionContext(),"ypz");
        mediaSession.setCallback(mediaSessionCallback);
        mediaSession.setActive(true);
    }
    private android.media.session.MediaSession.Callback mediaSessionCallback = new android.media.session.MediaSession.Callback() {

        @Override
        public void onPlay() {
            super.onPlay();

        }

        @Override
        public void onCommand(@NonNull String command, @Nullable Bundle args, @Nullable ResultReceiver cb) {
            super.onCommand(command, args, cb);

        }

        @Override
        public void onSkipToNext() {


        }

        @Override
        public void onSkipToPrevious() {


        }

        @Override
        public void onFastForward() {

        }

        @Override
        public void onRewind() {


        }

        @Override
        public void onPause() {
            super.onPause();
        }

        @Override
        public void onStop() {

        }

        @Override
        public void onSeekTo(long pos) {


        }

        @Override
        public void onSetRating(@NonNull Rating rating) {

        }

        @Override
        public void onCustomAction(@NonNull String action, @Nullable Bundle extras) {
        }

        @Override
        public void onPrepare() {
            super.onPrepare();

        }
    };
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void updatePlaybackState(boolean isPlaying) {
        // Lists the transport actions the session advertises to the system, OR-ed into a single
        // bitmask.
        PlaybackState.Builder stateBuilder = new PlaybackState.Builder().setActions(
                PlaybackState.ACTION_STOP | PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE
                        | PlaybackState.ACTION_PLAY_PAUSE | PlaybackState.ACTION_SKIP_TO_NEXT
                        | PlaybackState.ACTION_SKIP_TO_PREVIOUS | PlaybackState.ACTION_PLAY_FROM_MEDIA_ID);
        if (isPlaying) {
            // The position is reported as unknown, because progress is tracked by the seconds
            // counter and not pushed to the session.
            stateBuilder.setState(PlaybackState.STATE_PLAYING, PlaybackState.PLAYBACK_POSITION_UNKNOWN,
                    SystemClock.elapsedRealtime());
        } else {
            stateBuilder.setState(PlaybackState.STATE_PAUSED, PlaybackState.PLAYBACK_POSITION_UNKNOWN,
                    SystemClock.elapsedRealtime());
        }
        mediaSession.setPlaybackState(stateBuilder.build());

    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void updateMediaCenterInfo(String name) {
        // This null check also protects updatePlaybackState, which uses mediaSession without
        // checking it.
        if (mediaSession != null) {
            MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
            metadataBuilder.putString(MediaMetadata.METADATA_KEY_TITLE, name);
            mediaSession.setMetadata(metadataBuilder.build());
            updatePlaybackState(true);
        }

    }
    /**
     * Restores the volume that the last transient loss lowered, once. Playback resumes only if a
     * call paused it; both flags are then cleared.
     */
    private void contiueMusicSetting() {
        if (musicStreamVolume > 10) {
            propackAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicStreamVolume, 0);
        }
        musicStreamVolume = 0;
        if (isPasue){
            if (isPhone){
                setMusicPlayerSatus(11);
            }
        }
        isPasue = false;
        isPhone = false;
    }
    private void lossAudioMangerTransient() {
        musicStreamVolume = propackAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Caps the volume at 10 during a transient loss. Example: volume 14 is saved and set to
        // 10. Volume 7 is left as is; it is saved but not restored.
        if (musicStreamVolume > 10) {
            propackAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        }


    }

    private void lossAudioManger() {
        // A permanent focus loss pauses playback through the same path as a notification pause. It
        // saves no volume and sets no flags besides isPasue.
        setMusicPlayerSatus(10);
    }

    private void pause() {
        // isPasue is set only if audio was really playing, so pausing twice does not make a later
        // focus gain resume a track the user had already stopped.
        if (propackMediaPlayer.isPlaying()) {
            isPasue=true;
            propackMediaPlayer.pause();
        }
        // The UI is told the player is paused even when nothing was playing, as long as a callback
        // is set.
        if (MediaPlayerSingle.getMediaPlayerSingle().getPlayerCallBack() != null) {
            MediaPlayerSingle.getMediaPlayerSingle().getPlayerCallBack().isPause(true);
        }
        musciHandler.removeCallbacks(musicnRunnable);
        Log.i("ypz","set0");
        try {

            remoteViews.setImageViewResource(R.id.nof_play,R.drawable.isstop);
        }
        catch (Exception e){

            Log.i("ypz","set0Exception"+e.getMessage());

        }

        // The notification is reposted under id 1 only if Notif has created it; before the first
        // track loads, only the icon in remoteViews changes.
        if (isCreateNotif) {
            notificationManager.notify(1,notification);
        }
    }
    private void rePlay(){
    }
    private void pauseToStart(){
        // Nothing to resume while no track is loaded (none yet, or the last one failed to load).
        if (!isPrepared) {
            return;
        }
        // Unlike pause, this does not check the callback for null, so MediaPlayerSingle must hold
        // a PlayerCallBack before any resume.
        MediaPlayerSingle.getMediaPlayerSingle().getPlayerCallBack().isPause(false);
        Log.i("ypz","singleMusicPlayerSecond::::"+singleMusicPlayerSecond);
        // Resumes from the counter rather than from where the player stopped. Example: a seek to
        // second 30 seeks to 30000 ms, and the next tick reports 31.
        propackMediaPlayer.seekTo(singleMusicPlayerSecond *1000);
        propackMediaPlayer.start();
        musciHandler.post(musicnRunnable);
        Log.i("ypz","set1");
        try {

            remoteViews.setImageViewResource(R.id.nof_play,R.drawable.isplay_icon);
        }
        catch (Exception e){

            Log.i("ypz","set1Exception"+e.getMessage());

        }

        // No isCreateNotif check is needed here: isPrepared is true only after toStartNewMusic got
        // past prepare, and that method calls Notif next.
        notificationManager.notify(1,notification);
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playerStatus(MusicPlayerSatus musicPlayerSatus){
        Log.i("ypz","i:::"+musicPlayerSatus.getMps());
        // Every status first stops the ticking runnable. Branches that resume playback post it
        // again, so it is never queued twice.
        musciHandler.removeCallbacks(musicnRunnable);

        // Codes used here: 10 pause, 11 resume, 12 seek to getSeekTime seconds, 13 previous track,
        // 14 next track, 15 to 19 one sound effect each.
        switch (musicPlayerSatus.getMps()){
            case 0:
                if (propackMediaPlayer.isPlaying())
                    propackMediaPlayer.start();
                break;
            case 10:
                pause();
                break;
            case 11:
                pauseToStart();
                break;
            case 12:
                Log.i("ypz",musicPlayerSatus.getSeekTime()+"musicPlayerSatus.getSeekTime()");
                singleMusicPlayerSecond=musicPlayerSatus.getSeekTime();
                Log.i("ypz","second"+singleMusicPlayerSecond);
                Log.i("ypz","14");
                // A seek to the last whole second counts as the track's end. Example: a duration
                // of 180500 ms gives 180, so a seek to 180 starts the next track instead of
                // resuming.
                if (singleMusicPlayerSecond==propackMediaPlayer.getDuration()/1000){
                    musciHandler.removeCallbacks(musicnRunnable);
                    setMusicPlayerSatus(14);

                    isPasue=false;
                }
                else {
                    pauseToStart();
                }
                break;
            case 13:
                // With a null or empty list, previous and next do nothing.
                if (list!=null && list.size()>=1){
                Datum datum;
                // Moving back from the first track wraps to the last one. Example: a list of 5 at
                // index 0 moves to index 4.
                if (index==0){
                    index=list.size()-1;
                    datum=list.get(index);
                    toStartNewMusic(datum.getAudio(),datum.getTitle());
                }
                else {
                    index--;
                    datum=list.get(index);
                    toStartNewMusic(datum.getAudio(),datum.getTitle());
                }
                MediaPlayerSingle.getMediaPlayerSingle().getPlayerCallBack().updataPhoto(datum.getPhoto());}
                break;
            case 14:
                if (list!=null && list.size()>=1){
                Datum datum;
                // Moving forward from the last track wraps to the first one. Example: a list of 5
                // at index 4 moves to index 0.
                if (index==list.size()-1){
                    Log.i("ypz","type1");
                    index=0;
                    datum=list.get(index);
                    toStartNewMusic(datum.getAudio(),datum.getTitle());
                }
                else {
                    Log.i("ypz","type2");
                    index++;
                    datum=list.get(index);
                    toStartNewMusic(datum.getAudio(),datum.getTitle());
                }
                MediaPlayerSingle.getMediaPlayerSingle().getPlayerCallBack().updataPhoto(datum.getPhoto());}
                break;
            case 15:
                // Each play uses left and right volume 1, no loop and normal rate. The slap sound
                // gets priority 100 and the others 99, so the slap wins when all 10 streams are
                // busy.
                propackSoundPool.play(slapSoundId, 1, 1, 100, 0, 1);
                break;
            case 16:
                propackSoundPool.play(falldownSoundId, 1, 1, 99, 0, 1);
                break;
            case 17:
                propackSoundPool.play(introSoundId, 1, 1, 99, 0, 1);
                break;
            case 18:
                propackSoundPool.play(flySoundId, 1, 1, 99, 0, 1);
                break;
            case 19:
                propackSoundPool.play(comfortSoundId, 1, 1, 99, 0, 1);
                break;
            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getListChose1(Datum datum){
        // The chosen track starts before the list is reloaded. If the saved JSON fails to parse,
        // the start still happens and list keeps its earlier value.
        index=datum.getIndex();
        MediaPlayerSingle.getMediaPlayerSingle().getPlayerCallBack().updataPhoto(datum.getPhoto());
        toStartNewMusic(datum.getAudio(),datum.getTitle());
        try {

            list=gson.fromJson(UserSaveDate.getSaveDate().getDate("playerList"), ShowOneStory.class).getData();
        }
        catch (JsonSyntaxException e){
            Log.i("ypzGet","JsonSyntaxException"+e.getMessage());

        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toplay(CLBDatum datum){
        index=datum.getPosstion();
        // Unlike getListChose1, this parses the saved playlist before anything else and with no
        // catch, so index then points into the freshly loaded list.
        list=gson.fromJson(UserSaveDate.getSaveDate().getDate("playerList"), ShowOneStory.class).getData();
        MediaPlayerSingle.getMediaPlayerSingle().getPlayerCallBack().hideSomeThingView();
        MediaPlayerSingle.getMediaPlayerSingle().getPlayerCallBack().updataPhoto(datum.getPhoto());
        toStartNewMusic(datum.getAudio(),datum.getTitle());
    }
    private Runnable musicnRunnable=new Runnable() {
        @Override
        public void run() {
            // The counter goes up before it is reported. toStartNewMusic sets it to 0 and posts
            // the runnable at once, so the UI first sees 1 and then one more every 1000 ms.
            singleMusicPlayerSecond++;
            toUpdatePlayer(singleMusicPlayerSecond);
            musciHandler.postDelayed(this,1000);
        }
    };

    private void toUpdatePlayer(int second){
        // Uses the callback delivered by setPlayerCallBack; this fails if that event has not
        // arrived yet.
        playerCallBack.setPlayMusicProgass(second);
    }

    private void setMusicPlayerSatus(int status){
        // Calls playerStatus synchronously, so the status takes effect before this method returns.
        musicPlayerSatus.setMps(status);
        playerStatus(musicPlayerSatus);

    }


    private void toStartNewMusic(String uri,String name){
        try {
            this.musicName=name;
            // isPrepared is cleared before reset, so a failure anywhere below leaves pauseToStart
            // unable to resume the track that was just discarded.
            isPrepared=false;
            propackMediaPlayer.reset();
            propackMediaPlayer.setDataSource(uri);
            // prepare() is synchronous, so getDuration() on the next line is valid. A bad uri
            // throws into the catch, which only logs; the player is left reset, with no track.
            propackMediaPlayer.prepare();
            isPrepared=true;
            // Length in whole seconds, rounded down: 180500 ms gives 180. Status 12 compares seek
            // times against this same rounding.
            muiscLength=propackMediaPlayer.getDuration()/1000;
            MediaPlayerSingle.getMediaPlayerSingle().setMusicName(name);
            singleMusicPlayerSecond=0;
            // Removes any pending tick before posting, so a track change never leaves two
            // runnables counting.
            musciHandler.removeCallbacks(musicnRunnable);
            musciHandler.post(musicnRunnable);
            Notif();
            // Passes the name, the length formatted by Util, and the raw seconds.
            // MediaPlayerSingle's callback must be set at this point or the catch below swallows
            // the failure.
            MediaPlayerSingle.getMediaPlayerSingle().getPlayerCallBack().startNewMusic(name, Util.getUtil().getTimeString(muiscLength),muiscLength);
            updateMediaCenterInfo(name);

        }
        catch (Exception e){


            Log.i("ypz",e.getMessage()+"异常");

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPlayerCallBack(PlayerCallBack callBack){
        // Lets the UI supply the callback used for progress ticks by posting a PlayerCallBack
        // through EventBus.
        this.playerCallBack=callBack;
        Log.i("ypz","setPlayerCallback");

    }


    private Gson gson=new Gson();
    private void frist() {
       // The player and audio manager are shared with MediaPlayerSingle. This service installs
       // itself as their completion, error and prepared listener, replacing any earlier ones.
       propackMediaPlayer= MediaPlayerSingle.getMediaPlayerSingle().getMediaPlayer();
        propackAudioManager= MediaPlayerSingle.getMediaPlayerSingle().getAudioManager();
        propackMediaPlayer.setOnCompletionListener(this);
        propackMediaPlayer.setOnErrorListener(this);
        propackMediaPlayer.setOnPreparedListener(this);
        musicServerStatus.setStatus(0);
        EventBus.getDefault().post(musicServerStatus);
        mScreenOnFilter.addAction(Intent.ACTION_SCREEN_OFF);
        mScreenOnFilter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(mScreenActionReceiver,mScreenOnFilter);
        remoteViews = new RemoteViews(getPackageName(), R.layout.main_musicnotif);
        IntentFilter intentFilter=new IntentFilter();
        // This action is the one Notif puts on the notification buttons' broadcasts, and
        // notifBroadcastReceiver checks for it.
        intentFilter.addAction("PoParkNotif");
        registerReceiver(notifBroadcastReceiver, intentFilter);
        IntentFilter headsetIntentFilter=new IntentFilter();
        headsetIntentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        headsetIntentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        headsetIntentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(musicHeadsetBroadcastReceiver, headsetIntentFilter);
        // Focus is requested once, here, for the music stream with a full gain. The media session
        // is created only if the request is granted at once.
        int aduioManagerFoscusResult = propackAudioManager.requestAudioFocus(MusicplayerServer.this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        if ( AudioManager.AUDIOFOCUS_REQUEST_GRANTED == aduioManagerFoscusResult ){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setMediaButtonEvent();
            }

        }
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Without this registration, a ringing or answered call would not pause playback.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        // Up to 10 effect streams can overlap. They use the music stream, so they follow the same
        // volume as the tracks.
        SoundPool.Builder soundPoolBuilder=new SoundPool.Builder();
        soundPoolBuilder.setMaxStreams(10);
        AudioAttributes.Builder attrBuild = new AudioAttributes.Builder();
        attrBuild.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        soundPoolBuilder.setAudioAttributes(attrBuild.build());
        propackSoundPool=soundPoolBuilder.build();
        // SoundPool.load returns an id at once and decodes in the background, so a play right
        // after setup can be silent until the clip has loaded.
        slapSoundId = propackSoundPool.load(this, R.raw.slap, 1);
        falldownSoundId = propackSoundPool.load(this, R.raw.falldown, 1);
        introSoundId = propackSoundPool.load(this, R.raw.intro, 1);
        flySoundId = propackSoundPool.load(this, R.raw.fly, 1);
        comfortSoundId = propackSoundPool.load(this, R.raw.comfort, 1);
    }
    private void isHaveHeadset(){
        // Checks a wired headset first, then a Bluetooth A2DP connection. When either is found and
        // the music volume is 60 or more, it is set to 40.
        if (!isHeadset){
            if (propackAudioManager.isWiredHeadsetOn()){
                Log.i("ypz","插入前音量"+propackAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                if (propackAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)>=60){
                    propackAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,40,0);
                    Log.i("ypz","插入后音量"+propackAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                }
                isHeadset=true;
            }
            else {
              isHeadset=false;
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter == null) {
                    isHeadset=false;
                }
                else {
                    if (adapter.getProfileConnectionState(BluetoothProfile.A2DP)== BluetoothAdapter.STATE_CONNECTED){
                        isHeadset=true;
                    }
                    else if (adapter.getProfileConnectionState(BluetoothProfile.A2DP) ==BluetoothAdapter.STATE_CONNECTED){
                        isHeadset = true;}
                            if (isHeadset){
                                Log.i("ypz","插入前音量"+propackAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                                if (propackAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)>=60){
                                    propackAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,40,0);
                                    Log.i("ypz","插入后音量"+propackAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                                }
                            }
                        }
                    }
                }

            }
    /**
     * Ringing and off-hook both pause, and set isPhone when they stop playback. Idle does nothing
     * here; resuming relies on an audio focus gain.
     */
    private PhoneStateListener phoneStateListener=new PhoneStateListener(){

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state){
                case TelephonyManager.CALL_STATE_IDLE:
                     break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // The OR keeps the flag set across the whole call. Example: ringing while
                    // playing sets isPhone and pauses; off-hook then finds the player stopped but
                    // keeps isPhone true, so a later focus gain resumes.
                    isPhone=isPhone || propackMediaPlayer.isPlaying();
                    setMusicPlayerSatus(10);
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    isPhone=isPhone || propackMediaPlayer.isPlaying();
                    setMusicPlayerSatus(10);
                    break;
                default:
                    break;
            }
        }
    };
    private  void Notif(){
        // Built only once. Later tracks change only the play icon through pause and
        // pauseToStart, always under id 1.
        if (!isCreateNotif){
            notificationManager=(NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notification=new Notification();
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            inboxStyle.setBigContentTitle("");
            for (int i = 0; i <1000 ; i++) {
                inboxStyle.addLine(i+"");
            }
            // The notification is ongoing, at minimum priority, and uses the custom remoteViews
            // layout for its content.
            builder = new NotificationCompat.Builder(this);
            builder.setSmallIcon(R.drawable.logo);
            builder.setWhen(System.currentTimeMillis());
            builder.setOngoing(true);

            builder.setPriority(Notification.PRIORITY_MIN);
            builder.setStyle(inboxStyle);
            builder.setContent(remoteViews);

                 Intent notifintent=new Intent("PoParkNotif");
                remoteViews.setImageViewResource(R.id.nof_play,R.drawable.isplay_icon);
                remoteViews.setImageViewResource(R.id.nof_last,R.drawable.lock_last);
                remoteViews.setImageViewResource(R.id.nof_next,R.drawable.lock_next);

                notifintent.putExtra("Notif",2);
                // One Intent object is reused with its extra overwritten each time. Distinct
                // request codes 1, 2 and 3 keep FLAG_UPDATE_CURRENT from merging the three
                // PendingIntents, which would otherwise differ only in extras.
                PendingIntent next = PendingIntent.getBroadcast(this, 1, notifintent,PendingIntent.FLAG_UPDATE_CURRENT);
                remoteViews.setOnClickPendingIntent(R.id.nof_next, next);
                notifintent.putExtra("Notif",1);
                PendingIntent play = PendingIntent.getBroadcast(this, 2, notifintent, PendingIntent.FLAG_UPDATE_CURRENT);
                remoteViews.setOnClickPendingIntent(R.id.nof_play,play);
                notifintent.putExtra("Notif",3);
                PendingIntent last = PendingIntent.getBroadcast(this, 3, notifintent, PendingIntent.FLAG_UPDATE_CURRENT);
                remoteViews.setOnClickPendingIntent(R.id.nof_last, last);


            notification = builder.build();
            if(notification != null) {
                // FLAG_ONGOING_EVENT replaces every other flag that build set, leaving just this
                // one.
                notification.flags = Notification.FLAG_ONGOING_EVENT;
                notificationManager.notify(1, notification);
                System.out.println(notification);
            }


           isCreateNotif=true;}

    }



    private BroadcastReceiver mScreenActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Opens LockActivity with the track name only when the screen turns off during
            // playback.
            if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                if (propackMediaPlayer.isPlaying()){
                Intent LockIntent=new Intent(MusicplayerServer.this,LockActivity.class);
                // NEW_TASK is required to start an activity from a service context;
                // EXCLUDE_FROM_RECENTS keeps the lock screen out of the recent-apps list.
                LockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    LockIntent.putExtra("mName",musicName);
                startActivity(LockIntent);}
            } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
                Log.i("ypz","screen off");
            }
        }
    };

    private BroadcastReceiver notifBroadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("PoParkNotif")){
                // Extra values from Notif: 1 toggles play and pause, 2 moves to the next track
                // (14), 3 to the previous one (13). 0 or any other value is ignored.
                switch (intent.getIntExtra("Notif",0)){
                    case 1:
                        if (propackMediaPlayer.isPlaying()){
                            setMusicPlayerSatus(10);
                        }
                        else {
                            setMusicPlayerSatus(11);
                        }

                        break;
                    case 2:
                        setMusicPlayerSatus(14);
                        break;
                    case 3:
                        setMusicPlayerSatus(13);
                        break;


                }

            }
        }
    };
    private BroadcastReceiver musicHeadsetBroadcastReceiver=new BroadcastReceiver() {
                @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
        // Audio becoming noisy, such as output switching back to the speaker, pauses only if
        // something is playing.
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
            if (propackMediaPlayer.isPlaying()){
                setMusicPlayerSatus(10);

            }}
                    else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED
                    .equals(action)) {
                BluetoothAdapter adapter = BluetoothAdapter
                        .getDefaultAdapter();

                // Reads the adapter's current HEADSET profile state rather than the broadcast's
                // extras, and treats only a full disconnect as removal.
                if (adapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_DISCONNECTED) {
                    if (propackMediaPlayer.isPlaying()){
                        setMusicPlayerSatus(10);

                    }
                    isHeadset=false;
                }

            } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                if (intent.hasExtra("state")) {
                    // A plug broadcast with state 0 means unplugged and pauses playback; 1 means
                    // plugged in. Any other value, or no state extra at all, is ignored.
                    if (intent.getIntExtra("state", 0) == 0) {
                        if (propackMediaPlayer.isPlaying()){
                            setMusicPlayerSatus(10);

                        }
                        isHeadset=false;
                    } else if (intent.getIntExtra("state", 0) == 1) {
                        isHeadset=true;
                        Log.i("ypz","插入前音量"+propackAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                        // Example: a volume of 70 on plug-in drops to 40, while 50 stays as it is.
                        if (propackAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)>=60){
                            propackAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,40,0);
                            Log.i("ypz","插入后音量"+propackAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                        }

                    }
                }
            }
        }
    };

    public class MusicBinder extends Binder {

        /**
         * Filled lazily on the first call and always holding the outer service, so every call on a
         * binder returns the same instance.
         */
        private  MusicplayerServer musicplayerServer;
        public MusicplayerServer musicplayerServer() {

            if (musicplayerServer==null)
                musicplayerServer=MusicplayerServer.this;
            return musicplayerServer ;

        }




    }
}

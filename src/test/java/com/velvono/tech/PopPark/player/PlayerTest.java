/*
 * Exercises the audio player across Home, the album detail, the episode-list dialog, the
 * notification, calls, audio focus, the lock screen and the frame-animation service. It runs
 * against Robolectric's shadowed MediaPlayer, main Looper and system services. The setup step
 * registers fake media for four episodes and prunes MusicplayerServer subscribers from other
 * tests' applications off the default EventBus, keeping this application's one in `player`. Most
 * tests start with `playFirstEpisode`, which sets `home` and `controller`. The `title`, `seekBar`
 * and idle helpers then read Home's views after draining the main looper, so that posted updates
 * land first.
 */
package com.velvono.tech.PopPark.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velvono.tech.PopPark.AppTestBase;
import com.velvono.tech.PopPark.IMyAidlInterface;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.data.showStoryByOneAllData.ShowOneStoryAllDataActivity;
import com.velvono.tech.PopPark.home.HomeActivity;
import com.velvono.tech.PopPark.home.PlayerSeekBarFragment;
import com.velvono.tech.PopPark.lock.LockActivity;
import com.velvono.tech.PopPark.servers.BitmapFraneAnimationServer;
import com.velvono.tech.PopPark.servers.MediaPlayerSingle;
import com.velvono.tech.PopPark.servers.MusicPlayerSatus;
import com.velvono.tech.PopPark.servers.MusicplayerServer;
import com.warkiz.widget.IndicatorSeekBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Playing an episode, its controls, list, notification, interruptions, lock screen, frames. */
public class PlayerTest extends AppTestBase {

    /**
     * Titles of album 101's episodes in the order next steps through them. The first one belongs
     * to audio 10101.
     */
    private static final String[] TITLES = {"小狐狸的月亮船 第一集：出发", "小狐狸的月亮船 第二集：迷路",
            "小狐狸的月亮船 第三集：新朋友", "小狐狸的月亮船 第四集：回家"};
    private final Application app = RuntimeEnvironment.getApplication();
    private HomeActivity home;
    /**
     * Set by `playFirstEpisode`. Its `newIntent` hands each play intent from the detail to the
     * same Home instance.
     */
    private org.robolectric.android.controller.ActivityController<HomeActivity> controller;
    /**
     * The EventBus-registered MusicplayerServer of this application; it stays null if none is
     * registered. It is used for its TelephonyManager.
     */
    private MusicplayerServer player;

    /**
     * The device has the episodes of album 101 (61 s to 64 s long). The players of earlier tests'
     * apps stay on the shared EventBus; only this app's player is kept.
     */
    @Before
    public void episodesOnTheDeviceAndOnePlayer() throws Exception {
        // Registers each episode URL with a duration of 60000 + i*1000 ms, e.g. i = 1 gives 61000
        // ms for 10101.wav, so the shadow player can prepare them.
        for (int i = 1; i <= 4; i++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "media/audio/1010" + i + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(60000 + i * 1000, 0));
        }
        // Drains posted main-looper work first, so subscribers registered by that work are present
        // in the scan below.
        shadowOf(Looper.getMainLooper()).idle();
        // EventBus offers no public list of subscribers, so its private typesBySubscriber map is
        // read by reflection. The keys are copied because `unregister` changes the map during the
        // loop.
        Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        for (Object s : new ArrayList<>(((Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
            // Drops servers that belong to another Application, so events in this test reach one
            // player only.
            if (s instanceof MusicplayerServer && ((MusicplayerServer) s).getApplication() != app) {
                EventBus.getDefault().unregister(s);
            } else if (s instanceof MusicplayerServer) {
                player = (MusicplayerServer) s;
            }
        }
    }

    /** A signed-in user on Home opens album 101 and taps its first (free) episode; gives the detail. */
    private ShowOneStoryAllDataActivity playFirstEpisode() throws Exception {
        controller = startHome("13800138061");
        home = controller.get();
        ShowOneStoryAllDataActivity detail = Robolectric.buildActivity(ShowOneStoryAllDataActivity.class,
                new Intent(home, ShowOneStoryAllDataActivity.class).putExtra("StoryId", 101)).setup().get();
        RecyclerView rv = detail.findViewById(R.id.rv);
        // The rows load asynchronously, so the first row is clicked only once it exists.
        await(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        // A tapped row does not play by itself. It starts Home with the story id, audio id and
        // audio URL as string extras, which the test then delivers with `newIntent`.
        Intent toHome = shadowOf(detail).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        assertEquals("101", toHome.getStringExtra("s_id"));
        assertEquals("10101", toHome.getStringExtra("a_id"));
        assertEquals(server.url() + "media/audio/10101.wav", toHome.getStringExtra("a_url"));
        controller.newIntent(toHome);
        await(this::playing);
        return detail;
    }

    private boolean playing() {
        // Reads the process-wide MediaPlayerSingle, the same player that every screen in these
        // tests drives.
        return MediaPlayerSingle.getMediaPlayerSingle().getMediaPlayer().isPlaying();
    }

    private String title() {
        // Idles before reading so that title changes posted by the player have been applied.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) home.findViewById(R.id.playertitle)).getText().toString();
    }

    private IndicatorSeekBar seekBar() {
        // The IndicatorSeekBar is the first child of sb_layout. Its progress tracks the playback
        // position in whole seconds, as the tick checks below rely on.
        return (IndicatorSeekBar) ((ViewGroup) home.findViewById(R.id.sb_layout)).getChildAt(0);
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Appends the text of every TextView under `view` in depth-first order and returns the same
     * list.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /**
     * Depth-first search that returns `view` itself when it is a SeekBar, otherwise the first one
     * among its descendants, or null.
     */
    private static SeekBar innerSeekBar(View view) {
        if (view instanceof SeekBar) return (SeekBar) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SeekBar found = innerSeekBar(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The user drags the seek bar to the given second and lets go. */
    private static void drag(View seekBarView, int second, float max) {
        SeekBar bar = innerSeekBar(seekBarView);
        // The start, progress and stop callbacks are invoked directly, in the order a real drag
        // produces them.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        // Scales the second to the bar's range. With a float max of 61 and a bar max of 61, second
        // 30 gives round(30*61/61.0) = 30; with a bar max of 100 it would give round(3000/61.0) =
        // 49.
        bar.setProgress(Math.round(second * bar.getMax() / max));
        listener.onStopTrackingTouch(bar);
    }

    @Test
    public void freeEpisodeFromTheDetailPlaysWithTitleLengthTickAndNotification() throws Exception {
        ShowOneStoryAllDataActivity detail = playFirstEpisode();
        assertEquals(TITLES[0], title());
        // The bottom sheet shows 01:01, the 61 s length registered for 10101.
        assertTrue(texts(home.findViewById(R.id.bs), new ArrayList<>()).contains("01:01"));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(home.findViewById(R.id.bs)).getState());
        idleFor(3);
        // Three idle seconds must advance the tick by at least 3.
        assertTrue(seekBar().getProgress() >= 3);

        // A second episode tapped while one plays: the shown seconds follow the player's.
        ((RecyclerView) detail.findViewById(R.id.rv)).getChildAt(1).performClick();
        controller.newIntent(shadowOf(detail).getNextStartedActivity());
        assertEquals(TITLES[1], title());
        idleFor(3);
        // Allows one second of difference between the bar and the player position.
        assertEquals(MediaPlayerSingle.getMediaPlayerSingle().getMediaPlayer().getCurrentPosition() / 1000,
                seekBar().getProgress(), 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Playback posts a notification with id 1.
        assertNotNull(shadowOf(nm).getNotification(1));
    }

    @Test
    public void pauseResumeSeekNextPreviousWrapAndTrackEnd() throws Exception {
        playFirstEpisode();
        View play = home.findViewById(R.id.playercontrol);
        // Pausing stops the player and freezes the bar: three idle seconds leave its progress
        // unchanged.
        play.performClick();
        assertFalse(playing());
        int at = seekBar().getProgress();
        idleFor(3);
        assertEquals(at, seekBar().getProgress());
        play.performClick();
        assertTrue(playing());

        drag(seekBar(), 30, 61);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(playing());
        // After the seek the position must lie within 500 ms of 30 s, and playback must still be
        // running.
        assertEquals(30000, MediaPlayerSingle.getMediaPlayerSingle().getMediaPlayer().getCurrentPosition(), 500);

        home.findViewById(R.id.playernext).performClick();
        assertEquals(TITLES[1], title());
        // From episode 2, previous goes to episode 1, then wraps to the last one, episode 4.
        home.findViewById(R.id.playerlast).performClick();
        home.findViewById(R.id.playerlast).performClick();
        assertEquals(TITLES[3], title());
        // Episode 4 lasts 64 s, so idling 65 s runs it to its end, after which the player wraps to
        // episode 1.
        idleFor(65);
        assertEquals(TITLES[0], title());

        home.findViewById(R.id.close).performClick();
        await(() -> BottomSheetBehavior.from(home.findViewById(R.id.bs)).getState() == BottomSheetBehavior.STATE_HIDDEN);
    }

    @Test
    public void episodeListPlaysTheTappedRowAndCloses() throws Exception {
        playFirstEpisode();
        home.findViewById(R.id.listcion).performClick();
        // The list opens as a dialog whose four rows load asynchronously.
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        RecyclerView rec = list.findViewById(R.id.rec);
        await(() -> rec.getChildCount() == 4);
        // Tapping the third row closes the dialog and plays that episode. Its title view then
        // shows "新朋友" rather than the full `TITLES[2]`.
        rec.getChildAt(2).performClick();
        assertFalse(list.isShowing());
        assertEquals("新朋友", title());
        await(this::playing);

        home.findViewById(R.id.listcion).performClick();
        // The same dialog instance reopens; the first child of the list's parent acts as its close
        // control.
        assertTrue(list.isShowing());
        ((ViewGroup) list.findViewById(R.id.rec).getParent()).getChildAt(0).performClick();
        assertFalse(list.isShowing());
    }

    /**
     * The buttons send "PoParkNotif" broadcasts, each through its own request code. A device keeps
     * each button's own extra; Robolectric keeps the one intent the app reuses, so the extras are
     * sent first as the device delivers them.
     */
    @Test
    public void notificationButtonsDriveThePlayer() throws Exception {
        playFirstEpisode();
        // Button 1 toggles pause and play, 2 moves to the next episode and 3 to the previous one.
        // Two presses of 3 from episode 2 wrap to episode 4.
        notif(1);
        assertFalse(playing());
        notif(1);
        assertTrue(playing());
        notif(2);
        assertEquals(TITLES[1], title());
        notif(3);
        notif(3);
        assertEquals(TITLES[3], title());

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        // Inflates the notification's RemoteViews so its buttons can be clicked as views. Each
        // click must broadcast a PoParkNotif intent.
        View buttons = notification.contentView.apply(app, new FrameLayout(app));
        for (int id : new int[]{R.id.nof_play, R.id.nof_next, R.id.nof_last}) {
            buttons.findViewById(id).performClick();
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            assertEquals("PoParkNotif", sent.get(sent.size() - 1).getAction());
        }
        for (int code = 1; code <= 3; code++) {
            // FLAG_NO_CREATE returns null unless a matching PendingIntent already exists, so this
            // proves one was made for each request code from 1 to 3.
            assertNotNull(PendingIntent.getBroadcast(app, code, new Intent("PoParkNotif"), PendingIntent.FLAG_NO_CREATE));
        }
    }

    private void notif(int button) {
        // Sends what a notification button would, then idles so the player's receiver runs before
        // the next assertion.
        app.sendBroadcast(new Intent("PoParkNotif").putExtra("Notif", button));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void call(int state) {
        // Changes the call state on the player service's TelephonyManager, then idles so its
        // listener reacts.
        shadowOf((TelephonyManager) player.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void callFocusLossAndUnplugPauseAndFocusGainResumes() throws Exception {
        playFirstEpisode();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Volume 8 is set so the test can check that resuming after the call leaves it unchanged.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0);
        // The player's focus listener is taken from its last audio-focus request and called
        // directly to simulate focus changes.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        call(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(playing());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(playing());
        assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(playing());
        home.findViewById(R.id.playercontrol).performClick();
        assertTrue(playing());
        // A headset-plug broadcast with state 0 means unplugged, which must pause playback.
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(playing());

        // A call that comes while paused does not start playback when it ends.
        call(TelephonyManager.CALL_STATE_IDLE);
        call(TelephonyManager.CALL_STATE_RINGING);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(playing());
    }

    @Test
    public void callBeforeAnyEpisodeAndAnEpisodeThatFailsToLoadLeaveThePlayerStill() throws Exception {
        // A call before any episode is loaded must not disturb the player; afterwards playback
        // still starts normally.
        startHome("13800138066");
        call(TelephonyManager.CALL_STATE_RINGING);
        call(TelephonyManager.CALL_STATE_IDLE);
        playFirstEpisode();
        // The next episode's source now throws on load. After next and a play toggle, the bar must
        // stay still.
        ShadowMediaPlayer.addException(DataSource.toDataSource(server.url() + "media/audio/10102.wav"), new java.io.IOException());
        notif(2);
        notif(1);
        int at = seekBar().getProgress();
        idleFor(3);
        assertEquals(at, seekBar().getProgress());
    }

    /** A client that binds gets the running player; destroyed, the player lets go of events and receivers. */
    @Test
    public void boundClientGetsThePlayerThatLetsGoWhenDestroyed() {
        // Counts the receivers before the service exists, so the comparison after destroy shows
        // that the service unregistered all of its own.
        int receivers = shadowOf(app).getRegisteredReceivers().size();
        org.robolectric.android.controller.ServiceController<MusicplayerServer> c = Robolectric.buildService(MusicplayerServer.class).create();
        // The binder returns the very service instance that created it.
        assertSame(c.get(), ((MusicplayerServer.MusicBinder) c.get().onBind(new Intent())).musicplayerServer());
        c.destroy();
        assertFalse(EventBus.getDefault().isRegistered(c.get()));
        assertEquals(receivers, shadowOf(app).getRegisteredReceivers().size());
    }

    @Test
    public void screenOffWhilePlayingOpensTheLockScreenWhoseNextMovesThePlayer() throws Exception {
        playFirstEpisode();
        // Screen-off during playback must make the player start LockActivity.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent toLock = shadowOf(app).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), toLock.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<LockActivity> screen = Robolectric.buildActivity(LockActivity.class, toLock).setup();
        LockActivity lock = screen.get();
        // The keyguard shadow is disabled while the lock screen is up and re-enabled once it is
        // destroyed.
        KeyguardManager.KeyguardLock keyguard = ((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("");
        assertFalse(shadowOf(keyguard).isEnabled());
        TextView lockTitle = lock.findViewById(R.id.title);
        assertEquals(TITLES[0], lockTitle.getText().toString());
        lock.findViewById(R.id.next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TITLES[1], title());
        assertEquals(TITLES[1], lockTitle.getText().toString());
        // USER_PRESENT must finish the lock screen.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lock.isFinishing());
        lock.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        screen.pause().stop().destroy();
        assertTrue(shadowOf(keyguard).isEnabled());
    }

    @Test
    public void boundFrameServiceDrawsTheFramesOfAType() throws Exception {
        // Runs AsyncTasks inline, so the service's frame loading completes on the test thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        IBinder[] bound = new IBinder[1];
        app.bindService(new Intent(app, BitmapFraneAnimationServer.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                bound[0] = service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        await(() -> bound[0] != null);
        // Idles a second before use, letting the service's posted startup work run.
        idleFor(1);
        ImageView view = new ImageView(app);
        ((BitmapFraneAnimationServer.BitmapFraneAnimationBinder) bound[0]).setBitmapToImageView(() -> view);
        // The same binder also answers the AIDL interface; type 1 starts that type's animation.
        IMyAidlInterface.Stub.asInterface(bound[0]).playerType(1);
        List<Object> frames = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Samples six times, first after 200 ms and then every 60 ms, keeping only bitmaps
            // that are actually set. Exactly three distinct bitmaps must appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i == 0 ? 200 : 60));
            if (view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() != null) {
                frames.add(((BitmapDrawable) view.getDrawable()).getBitmap());
            }
        }
        assertEquals(3, frames.stream().distinct().count());
    }

    /**
     * Status codes and the last seek time received while this test is an EventBus subscriber.
     */
    private final List<Integer> posted = new ArrayList<>();
    private int seekTime;

    @Subscribe
    public void onStatus(MusicPlayerSatus status) {
        posted.add(status.getMps());
        seekTime = status.getSeekTime();
    }

    @Test
    public void seekBarFragmentPostsPauseThenSeek() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlayerSeekBarFragment fragment = new PlayerSeekBarFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Sets the length label and a 100 s maximum, so dragging to 40 of 100 maps to progress 40
        // * barMax / 100.
        fragment.setInit("01:40", 100);
        // Registered only around the drag, with try/finally, so a failure cannot leave this test
        // subscribed during later tests.
        EventBus.getDefault().register(this);
        try {
            drag(fragment.getView(), 40, 100);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The drag must post status 10 on touch start, then 12 with seek time 40 on release.
        assertEquals(java.util.Arrays.asList(10, 12), posted);
        assertEquals(40, seekTime);
    }
}

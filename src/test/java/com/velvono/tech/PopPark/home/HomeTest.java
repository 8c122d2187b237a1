/*
 * Exercises the home screen against the stub server: the character's animations and gestures,
 * microphone listening with voice echo, the egg reward, WeChat sharing, the double-back exit and
 * the sleep timer. hostMedia swaps the microphone for Mic, makes every media source report a 60 s
 * length, and subscribes the test so player status events collect in statuses. leaveHome
 * unsubscribes, takes the activity through pause, stop and destroy, and joins the listening
 * threads so none reads into the next test. Each test opens Home through startHome with its own
 * phone number. Short spans of time pass through pass, which mixes looper time with real sleeps
 * for background threads; long spans use idleFor on the main looper alone.
 */
package com.velvono.tech.PopPark.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.media.AudioRecord;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.velvono.tech.PopPark.AlarmReceiver;
import com.velvono.tech.PopPark.AppTestBase;
import com.velvono.tech.PopPark.R;
import com.velvono.tech.PopPark.data.showStoryAllTypeByData.ShowStoryActivity;
import com.velvono.tech.PopPark.data.showStoryByOneAllData.Datum;
import com.velvono.tech.PopPark.data.showStoryByOneAllData.ShowOneStory;
import com.velvono.tech.PopPark.servers.MediaPlayerSingle;
import com.velvono.tech.PopPark.servers.MusicPlayerSatus;
import com.velvono.tech.PopPark.user.UserSaveDate;
import com.velvono.tech.PopPark.user.setting.SettingActivity;
import com.velvono.tech.PopPark.util.ExitException;
import com.vondear.rxtools.RxActivityTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Home screen, gestures, egg, share, translate, voice echo, exit, sleep timer. */
public class HomeTest extends AppTestBase {

    /**
     * The microphone: silence, or a loud phrase for as many reads as {@code loudReads} holds. A read
     * takes 10 ms, as a real one waits for its audio.
     */
    private static final class Mic implements ShadowAudioRecord.AudioRecordSource {
        /**
         * Every thread that has read from the mic; threads stay in the set after they end, so
         * liveness is checked separately.
         */
        final Set<Thread> readers = ConcurrentHashMap.newKeySet();
        /**
         * Every AudioRecord the shadow has created, checked after a recording to see they were all
         * released.
         */
        final Set<AudioRecord> records = ConcurrentHashMap.newKeySet();
        /**
         * How many of the coming reads are loud; each read takes one off, never going below zero.
         */
        final AtomicInteger loudReads = new AtomicInteger();

        @Override
        public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
            readers.add(Thread.currentThread());
            try {
                // The sleep paces the reading thread as real audio would and keeps it alive long
                // enough for listening() to see it.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that the sleep cleared, so the reader still sees the
                // interrupt.
                Thread.currentThread().interrupt();
            }
            // getAndUpdate returns the count before decrementing, so with 2 left the reads go
            // loud, loud, then silent, and the count stays at 0.
            byte high = loudReads.getAndUpdate(n -> Math.max(n - 1, 0)) > 0 ? (byte) 0x70 : 0;
            // Writes 16-bit little-endian samples: low byte 0 and high byte 0x70, so each loud
            // sample is 0x7000 = 28672 and each silent one is 0. An odd last byte is left
            // untouched; with size 5 only bytes 0 to 3 are written.
            for (int i = offset; i + 1 < offset + size; i += 2) {
                data[i] = 0;
                data[i + 1] = high;
            }
            // Always reports the full buffer as read.
            return size;
        }

        boolean listening() {
            // Only live threads count, so this turns false once every reader has ended.
            return readers.stream().anyMatch(Thread::isAlive);
        }
    }

    private final Mic mic = new Mic();
    /**
     * Player status values from MusicPlayerSatus events in arrival order, filled by onPlayerStatus
     * while the test is subscribed.
     */
    private final List<Integer> statuses = new ArrayList<>();
    private ActivityController<HomeActivity> controller;

    @Subscribe
    public void onPlayerStatus(MusicPlayerSatus status) {
        statuses.add(status.getMps());
    }

    @Before
    public void hostMedia() {
        // Every AudioRecord the app creates reads from this one shared mic.
        ShadowAudioRecord.setSourceProvider(record -> {
            mic.records.add(record);
            return mic;
        });
        // MediaInfo of 60000 ms length and 0 preparation delay, so prepare completes at once and
        // playback ends after a minute of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        EventBus.getDefault().register(this);
    }

    @After
    public void leaveHome() throws InterruptedException {
        EventBus.getDefault().unregister(this);
        // Runs the lifecycle the system would, so Home releases the microphone and player before
        // the next test.
        if (controller != null) controller.pause().stop().destroy();
        // Waits up to 2 s per reader so no listening thread is still reading when the next test
        // replaces the mic.
        for (Thread t : mic.readers) t.join(2000);
    }

    private HomeActivity openHome(String phone) throws Exception {
        // Kept in the field so leaveHome can destroy it and play can send new intents to it.
        controller = startHome(phone);
        return controller.get();
    }

    /** Lets time pass on the main looper in small steps, with real time for the listening threads. */
    private static void pass(long ms) throws InterruptedException {
        // 50 ms looper steps with 5 ms of real sleep each; for example, pass(250) runs 5 steps,
        // 250 ms of looper time and about 25 ms of real time for the background threads.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** Whether the character shows a frame of the given animation. */
    private static boolean showing(HomeActivity home, int frames) {
        // Compares the resource the character's current drawable was created from against every
        // frame id in the array.
        int shown = shadowOf(((ImageView) home.findViewById(R.id.appicon_player)).getDrawable()).getCreatedFromResId();
        TypedArray ta = home.getResources().obtainTypedArray(frames);
        try {
            for (int i = 0; i < ta.length(); i++) if (ta.getResourceId(i, 0) == shown) return true;
            return false;
        } finally {
            // The typed array is recycled on every path, the early return included.
            ta.recycle();
        }
    }

    /** An episode of a free story, as the story detail plays it: Home gets its ids and it is posted. */
    private Datum play(HomeActivity home, int storyId, boolean post) throws Exception {
        String answer;
        // Fetches the story's episode list from the stub server as the detail screen would, and
        // plays the first episode.
        try (Scanner in = new Scanner(new URL(server.url() + "audio?story_id=" + storyId).openStream(), "UTF-8").useDelimiter("\\A")) {
            answer = in.next();
        }
        Datum episode = new Gson().fromJson(answer, ShowOneStory.class).getData().get(0);
        // Delivers the same string extras that the detail screen puts on its Home intent, through
        // onNewIntent.
        controller.newIntent(new Intent(home, HomeActivity.class).putExtra("s_id", "" + episode.getStoryId())
                .putExtra("a_id", "" + episode.getId()).putExtra("a_url", "" + episode.getAudio()));
        // Posting the episode itself is a separate step; callers that need only the ids pass
        // false.
        if (post) EventBus.getDefault().post(episode);
        shadowOf(Looper.getMainLooper()).idle();
        return episode;
    }

    private static void swipe(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        // Down at (360, 600), a move to half of dx, then up at the full dx 40 ms later; a positive
        // dx is a swipe to the right.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 360, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 360 + dx / 2, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 360 + dx, 600, 0));
    }

    @Test
    public void homeShowsIntroThenIdleGreetsOnceAndOpensStoriesAndSettings() throws Exception {
        HomeActivity home = openHome("13800138601");
        // Intro frames show first, default frames after 250 ms, speaking frames 100 ms later for
        // the greeting, then default frames again.
        assertTrue(showing(home, R.array.intro));
        pass(250);
        assertTrue(showing(home, R.array.default_ic));
        pass(100);
        assertTrue(showing(home, R.array.speak));
        pass(2000);
        assertTrue(showing(home, R.array.default_ic));
        // Listening starts after the greeting.
        await(mic::listening);

        ViewGroup bar = (ViewGroup) home.findViewById(R.id.share_ic).getParent();
        // Children 3 and 4 of the bar holding the share icon open the stories screen and the
        // settings screen.
        bar.getChildAt(3).performClick();
        assertEquals(ShowStoryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        bar.getChildAt(4).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Coming back from another screen runs onPause and onResume.
        controller.pause().resume();
        pass(500);
        // The greeting is not spoken again.
        assertTrue(showing(home, R.array.default_ic));
    }

    @Test
    public void gesturesAnimateTheCharacterPlayTheirSoundAndStopTheMusic() throws Exception {
        HomeActivity home = openHome("13800138602");
        // 2200 ms covers the intro and greeting so the character is idle before the gestures
        // start.
        pass(2200);
        // Drops the statuses posted while starting up.
        statuses.clear();
        home.findViewById(R.id.body).performClick();
        pass(50);
        assertTrue(showing(home, R.array.fly));
        pass(1000);
        home.findViewById(R.id.body).performLongClick();
        pass(50);
        assertTrue(showing(home, R.array.comfortable));
        pass(1000);
        // Each gesture posts its own status followed by 10, in gesture order.
        assertEquals(Arrays.asList(18, 10, 19, 10), statuses);

        statuses.clear();
        home.findViewById(R.id.head).performClick();
        // The click's work is queued on the main looper; idle runs it before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showing(home, R.array.hithead));
        swipe(home.findViewById(R.id.bg2), 300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showing(home, R.array.slapleft));
        swipe(home.findViewById(R.id.bg2), -300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showing(home, R.array.slapright));
        home.findViewById(R.id.head).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second head tap shows the fall-down frames instead of the head-hit ones.
        assertTrue(showing(home, R.array.falldown));
        // The first three gestures each post 15 and the fall-down posts 16, each followed by 10.
        assertEquals(Arrays.asList(15, 10, 15, 10, 15, 10, 16, 10), statuses);
    }

    @Test
    public void eggIsCollectedAndComesBackAfterTenMinutesOfListening() throws Exception {
        HomeActivity home = openHome("13800138603");
        View egg = home.findViewById(R.id.egg);
        TextView eggNum = home.findViewById(R.id.eggNumText);
        TextView cloud = home.findViewById(R.id.cloudText);
        assertEquals(View.VISIBLE, egg.getVisibility());
        // bowl1 only gets its listener once the egg data has loaded.
        await(() -> home.findViewById(R.id.bowl1).hasOnClickListeners());
        egg.performClick();
        assertEquals(View.GONE, egg.getVisibility());
        // The egg count text updates asynchronously after the egg is collected.
        await(() -> "1".equals(eggNum.getText().toString()));

        // With no egg showing, bowl1 shows the cloud message instead.
        home.findViewById(R.id.bowl1).performClick();
        assertEquals(View.VISIBLE, cloud.getVisibility());
        assertEquals("小朋友，再听10分钟故事，才能获得鸡蛋哦", cloud.getText().toString());

        for (int story : new int[]{101, 102}) {
            // Only the intent is sent, so the ten minutes count from this episode being set on
            // Home.
            play(home, story, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
            assertEquals(View.GONE, egg.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            assertEquals("story " + story, View.VISIBLE, egg.getVisibility());
            // The egg's reappearance is also saved in the eggData preferences under "visible".
            assertEquals(View.VISIBLE, home.getSharedPreferences("eggData", Context.MODE_PRIVATE).getInt("visible", View.GONE));
            // bowl2 collects the egg again, which raises the count by one each round.
            home.findViewById(R.id.bowl2).performClick();
            assertEquals(View.GONE, egg.getVisibility());
        }
        // One egg from the start plus one from each of the two rounds gives 3.
        await(() -> "3".equals(eggNum.getText().toString()));

        // A pause halts the count; resuming goes on from where it stopped.
        play(home, 101, true);
        View playButton = home.findViewById(R.id.playercontrol);
        // 4 minutes before the pause plus 5 after the resume make 9, so the egg stays hidden; the
        // 10 paused minutes do not count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        playButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        playButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(View.GONE, egg.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // The 10th counted minute brings the egg back.
        assertEquals(View.VISIBLE, egg.getVisibility());
    }

    @Test
    public void shareSendsThePlayingStoryToWeChat() throws Exception {
        // Installed before Home opens so the WeChat SDK finds it when Home sets up sharing.
        installWeChat();
        HomeActivity home = openHome("13800138604");
        Datum episode = play(home, 101, false);
        View panel = home.findViewById(R.id.shareLayout);
        home.findViewById(R.id.share_ic).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        home.findViewById(R.id.share1Btn).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // Rebuilds the send request from the extras of the intent the SDK started toward WeChat.
        SendMessageToWX.Req req = new SendMessageToWX.Req(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getExtras());
        // The mini-program path ends with the playing episode's id.
        assertTrue(((WXMiniProgramObject) req.message.mediaObject).path.endsWith("id=" + episode.getId()));

        home.findViewById(R.id.share_ic).performClick();
        home.findViewById(R.id.share2Btn).performClick();
        req = new SendMessageToWX.Req(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getExtras());
        // The second option sends a music object carrying the episode's audio URL.
        assertEquals(episode.getAudio(), ((WXMusicObject) req.message.mediaObject).musicUrl);

        home.findViewById(R.id.share_ic).performClick();
        // Tapping the empty area around the options closes the panel.
        home.findViewById(R.id.shareEmptyLayout).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void translateListensThenListeningResumesFiveSecondsLater() throws Exception {
        HomeActivity home = openHome("13800138605");
        pass(2200);
        await(mic::listening);
        ImageView button = home.findViewById(R.id.translateBtn);
        // The translate button shows a toast and switches the character to its speaking frames.
        button.performClick();
        assertEquals("我在听，请讲话", toastText());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.btn_voice_normal, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertTrue(showing(home, R.array.speak));
        // The background listening stops while translate holds the microphone.
        await(() -> !mic.listening());
        pass(4900);
        // After 4900 ms listening is still off; 200 ms more passes the 5 s mark and it returns.
        assertFalse(mic.listening());
        pass(200);
        await(mic::listening);
        // The pressed flag is cleared once listening resumes.
        assertFalse(home.getTranslateBtnPressed());
    }

    @Test
    public void spokenWordsAreRecordedAndPlayedBackThenListeningGoesOn() throws Exception {
        HomeActivity home = openHome("13800138606");
        pass(2200);
        await(mic::listening);
        mic.loudReads.set(250); // longer than the 30 s (240 reads) that a recording holds
        // A loud phrase is recorded and then played back through Home's player.
        await(() -> shadowOf(home.getPlayer()).getState() == ShadowMediaPlayer.State.STARTED);
        File recording = new File(ChangeSoundUtil.audioPath);
        assertEquals(DataSource.toDataSource(recording.getPath()), shadowOf(home.getPlayer()).getDataSource());
        // The file starts with the RIFF tag of a WAV file.
        assertEquals("RIFF", new String(Arrays.copyOf(Files.readAllBytes(recording.toPath()), 4), "US-ASCII"));
        // 960044 bytes are the 44-byte WAV header plus 960000 bytes of audio.
        assertEquals(960044, recording.length());
        await(() -> !mic.listening());
        // Every AudioRecord ends up released, which leaves it uninitialized.
        assertTrue(mic.records.stream().allMatch(r -> r.getState() == AudioRecord.STATE_UNINITIALIZED));
        // 61 s passes the 60 s length the media provider reports, so playback ends and listening
        // starts again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        await(mic::listening);
        controller.pause();
        // Pausing Home stops listening.
        await(() -> !mic.listening());
    }

    @Test
    public void aRecordingThatCannotBeSavedIsNotPlayed() throws Exception {
        HomeActivity home = openHome("13800138609");
        pass(2200);
        await(mic::listening);
        // A directory at the WAV file's path means the recording cannot be written there.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "AudioRecorder/FinalAudio.wav").mkdirs());
        // Ten loud reads make a short phrase that ends the recording.
        mic.loudReads.set(10);
        await(() -> !mic.listening());
        shadowOf(Looper.getMainLooper()).idle();
        // The player stays IDLE: nothing was given to it to play.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(home.getPlayer()).getState());
    }

    @Test
    public void backTwiceSavesTheDateAndEndsTheApp() throws Exception {
        RxActivityTool.finishAllActivity(); // screens earlier tests in this JVM left open
        HomeActivity home = openHome("13800138607");
        // The first back press only shows the toast.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toastText());
        assertFalse(home.isFinishing());
        try {
            // The second back press throws ExitException out of the key dispatch.
            home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            throw new AssertionError("no ExitException");
        } catch (ExitException e) {
            // Hands the exception to the app's default handler, as an uncaught throw would, so
            // that handler can finish the app.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
        assertTrue(home.isFinishing());
        // ShadowProcess records that the app killed its own process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Today's date is saved in yyyy-MM-dd form under LoginTime before the app ends.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                home.getSharedPreferences("LastLoginTime", Context.MODE_PRIVATE).getString("LoginTime", null));
    }

    @Test
    public void sleepTimerAlarmPausesTheMusicAndSpeaks() throws Exception {
        // A 10-minute setting must schedule an alarm as soon as Home opens.
        UserSaveDate.getSaveDate().setAutostopSettingString("10分钟");
        HomeActivity home = openHome("13800138608");
        pass(2200);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // A 10000 ms tolerance covers the time between scheduling and this check.
        assertEquals(System.currentTimeMillis() + 10 * 60 * 1000, alarm.getTriggerAtMs(), 10000);
        // The alarm's pending intent is aimed at AlarmReceiver.
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        play(home, 101, true);
        await(() -> MediaPlayerSingle.getMediaPlayerSingle().getMediaPlayer().isPlaying());
        // Firing the alarm delivers its intent, and playback must stop.
        alarms.fireAlarm(alarm);
        await(() -> !MediaPlayerSingle.getMediaPlayerSingle().getMediaPlayer().isPlaying());
    }
}

/*
 * Runs the home screen, which has an animated character, a music player with a seek bar, speech
 * synthesis, voice translation, a minute-counted egg reward and two share buttons. Every animation
 * method loads a frame array and calls pauseAnimations. It then puts a new FrameAnimation on
 * appicon_player, so only the latest animation drives that image. When a one-shot animation ends,
 * its listener picks the talking loop if propackMediaPlayer is playing, or the idle loop
 * otherwise. The egg state lives in eggMinuteCount, isStopCount, the egg view and the "eggData"
 * preferences, and mHandler posts timerRunnable once a minute. In onCreate, initDataBinding must
 * run before any step that uses playerModule, choseList or the seek bar.
 */
package com.velvono.tech.PopPark.home

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.design.widget.BottomSheetBehavior
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SpeechUtility
import com.iflytek.cloud.SynthesizerListener
import com.iflytek.cloud.RecognizerListener
import com.jaeger.library.StatusBarUtil
import com.velvono.tech.PopPark.ChanggeImae
import com.velvono.tech.PopPark.GlobalValues
import com.velvono.tech.PopPark.R
import com.velvono.tech.PopPark.databinding.ActivityHomeBinding
import com.velvono.tech.PopPark.login.AutoLoginEmpty
import com.velvono.tech.PopPark.net.AppNetClient
import com.velvono.tech.PopPark.net.ServiceUserApi
import com.velvono.tech.PopPark.servers.BitmapFraneAnimationServer
import com.velvono.tech.PopPark.servers.MediaPlayerSingle
import com.velvono.tech.PopPark.servers.MusicPlayerSatus
import com.velvono.tech.PopPark.servers.PlayerBitmap
import com.velvono.tech.PopPark.user.UserSaveDate
import com.velvono.tech.PopPark.util.ActivityCollector
import com.velvono.tech.PopPark.util.AlarmTimer
import com.velvono.tech.PopPark.util.ExitException
import com.velvono.tech.PopPark.util.FrameAnimation
import com.velvono.tech.PopPark.util.MessageEvent
import com.velvono.tech.PopPark.util.OnSwipeTouchListener
import com.velvono.tech.PopPark.util.Util
import com.velvono.tech.PopPark.util.WXUtil
import com.vondear.rxtools.RxActivityTool
import com.vondear.rxtools.module.wechat.share.WechatShareModel
import com.warkiz.widget.IndicatorSeekBar
import com.youdao.sdk.app.YouDaoApplication
import com.youdao.sdk.ydonlinetranslate.Translator

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_home.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is its own PlayerCallBack and BitmapToImageView, and it is also the FrameAnimation
 * listener for the slap, hit-head, fly and comfortable animations.
 */
class HomeActivity : AppCompatActivity(), PlayerCallBack, BitmapFraneAnimationServer.BitmapToImageView, FrameAnimation.AnimationListener {
    override fun onAnimationStart() {

    }

    /**
     * Shared end handler for one-shot gestures. If music is playing when a slap ends, the
     * character goes back to the talking loop; if not, it goes back to the idle loop.
     */
    override fun onAnimationEnd() {
        if(!propackMediaPlayer.isPlaying) {
            defaultDo()
        }
        else
        {
            speak()
        }

    }

    override fun onAnimationRepeat() {

    }


    private lateinit var homeBinding: ActivityHomeBinding
    /**
     * True from the start of the falldown animation until its end. While it is set, slapF, slapL,
     * hithead, fly and comfortable ignore gestures.
     */
    private var isfalldown: Boolean = false

    private lateinit var homeUiModule: UiModule
    private lateinit var playerModule: PlayerModule
    private lateinit var playerBitmap: PlayerBitmap
    private lateinit var choseList: ChoseListBottom
    private lateinit var indicSeekBar: IndicatorSeekBar

    /**
     * Count of rapid gestures in the current run, kept by isNeedFalldown. At 3, the next slap or
     * head hit plays falldown instead.
     */
    private var clickCount = 0
    /**
     * Time in milliseconds of the last counted gesture; 0 means no run is in progress.
     */
    private var playerAnimationLastTime = 0L
    /**
     * Playback position taken from the player callback or the seek bar. onStopTrackingTouch
     * multiplies it by 1000 before calling seekTo.
     */
    private var musicTime = 0


    /**
     * Each animation is kept in a field so pauseAnimations can stop it before another one starts.
     * Each new run of the same kind replaces the field.
     */
    private var introFrameAnimation: FrameAnimation? = null
    private var slapFrameAnimation: FrameAnimation? = null
    private var defaultrameAnimation: FrameAnimation? = null
    private var flyFrameAnimation: FrameAnimation? = null
    private var falldownFrameAnimation: FrameAnimation? = null
    private var hitheadFrameAnimation: FrameAnimation? = null
    private var speakFrameAnimation: FrameAnimation? = null
    private var comfortableFrameAnimation: FrameAnimation? = null
    /**
     * Auto-stop length in minutes: -1 for an empty setting and 0 for a null or unmatched one. Only
     * a positive value schedules the alarm, and the value is also spoken in the stop message of
     * speakSomething.
     */
    var alarmMinute=0

     lateinit var synthesizerListener: SynthesizerListener
    /**
     * Set once the greeting has been started in initXunfeiSpeak. onResume restarts listening only
     * after that.
     */
    var isIntroEnd = false
    /**
     * Blocks a second translate session until the current one reports its result through
     * onTranslateFinishListener.
     */
    var translateBtnPressed = false

    lateinit var mIat: SpeechRecognizer
    lateinit var recognizerListener: RecognizerListener
    lateinit var translator: Translator
    lateinit var mTts: SpeechSynthesizer //合成
    /**
     * Setup order matters here. The view binding comes first, and propackMediaPlayer is assigned
     * before any listener that reads it can fire. SpeechUtility is set up before initXunfeiSpeak
     * creates the synthesizer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration lets speakSomething receive MessageEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        // Any earlier timer alarm is cancelled first, so at most one auto-stop alarm from this
        // screen stays pending.
        AlarmTimer.cancelAlarmTimer(this,GlobalValues.TIMER_ACTION)
        // For example, the setting "20分钟" gives alarmMinute 20 and an alarm at now + 20 * 60 *
        // 1000 = 1,200,000 ms. A string outside the listed cases leaves 0, so no alarm is set.
        var autostopSetting = UserSaveDate.getSaveDate().autostopSettingString
        if (autostopSetting != null) {
            when (autostopSetting) {
                "" -> alarmMinute = -1
                "10分钟" -> alarmMinute = 10
                "20分钟" -> alarmMinute = 20
                "30分钟" -> alarmMinute = 30
                "40分钟" -> alarmMinute = 40
            }
        }
        if(alarmMinute>0) {

            AlarmTimer.setAlarmTimer(this, System.currentTimeMillis() + alarmMinute * 60 * 1000, GlobalValues.TIMER_ACTION,AlarmManager.RTC_WAKEUP)
        }
        // An exception anywhere in this block is only logged, and the setup steps after it are
        // skipped.
        try {
            initDataBinding()
            initSeekBar()
            propackMediaPlayer = MediaPlayerSingle.getMediaPlayerSingle().mediaPlayer
            initEggEventAndData()
            initShareEvent()

            //语音听写配置
            SpeechUtility.createUtility(this, SpeechConstant.APPID + "=YOUR_IFLYTEK_APP_ID")

            //翻译配置
            YouDaoApplication.init(this, "YOUR_YOUDAO_APP_KEY");

            initXunfeiSpeak()

            // When a track is prepared, the character switches to the talking loop as playback
            // starts.
            propackMediaPlayer.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(mediaPlayer: MediaPlayer?) {
                    speak()
                    propackMediaPlayer.start()
                }
            })
            // Playing switches to the talking loop and, while the egg is hidden, goes on with the
            // egg minute counter. Stopping switches to idle and, while the egg is hidden, halts it.
            playerModule.setOnStatusChangeListener(object : PlayerModule.OnStatusChangeListener {
                override fun onStatusChange(isPlay: Boolean) {
                    if (isPlay) {
                        speak()
                        resumeEggCount()
                    } else
                    {   defaultDo()
                        if(egg.visibility==View.GONE)
                        {
                            stopcountEggMinute()
                        }
                    }
                }
            })

            // This registers the activity to receive progress, new-track, pause and finish
            // callbacks from the shared player.
            MediaPlayerSingle.getMediaPlayerSingle().setPlayerCallBack(this)

            //透明statusbar
            StatusBarUtil.setTranslucentForImageView(this, 0, bg2)

            // The intro has its own end listener, so the shared onAnimationEnd does not run for
            // it.
            intro()
            // A tap on the body plays the fly animation and stops the music.
            body.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {

                    fly()
                    playerModule.stopMusic()
                }

            })
            head.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    hithead()
                    playerModule.stopMusic()
                }

            })

            // Returning true consumes the long press, so the tap handler above does not also fire
            // on release.
            body.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View?): Boolean {
                    comfortable()
                    playerModule.stopMusic()
                    return true
                }
            })

            // A right swipe plays the left slap and a left swipe plays the other slap; both stop
            // the music, and vertical swipes only call the base class.
            bg2.setOnTouchListener(object : OnSwipeTouchListener(this) {
                override fun onSwipeRight() {
                    super.onSwipeRight()
                    slapL()
                    playerModule.stopMusic()
                }

                override fun onSwipeLeft() {
                    super.onSwipeLeft()
                    slapF()
                    playerModule.stopMusic()
                }

                override fun onSwipeTop() {
                    super.onSwipeTop()

                }

                override fun onSwipeBottom() {
                    super.onSwipeBottom()
                }
            })

            // One press starts a translate session. Voice-change listening stops, a centred toast
            // appears and the button animation starts. TranslateUtil then listens and translates,
            // and it is given mHandler.
            translateBtn.setOnClickListener {
                if (!translateBtnPressed) {
                    translateBtnPressed = true
                    ChangeSoundUtil.stopListen()
                    val toast = Toast.makeText(this, "我在听，请讲话", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                    playTranslateAnim()
                    TranslateUtil.startlistenAndTranslate(this, mHandler, object : TranslateUtil.Callback {
                        override fun onTranslateFinishListener(msg: String) {
                            // With false, the talking animation plays once and its end listener
                            // returns to the idle loop.
                            speak(false)
                            // The button animation is paused again until isPause reports it
                            // stopped, and then the button shows its normal image.
                            while (!translateBtnAnimation!!.isPause()) {
                                translateBtnAnimation!!.pauseAnimation()
                            }
                            translateBtn.setImageResource(R.drawable.btn_voice_normal)

                            // An empty result is neither shown nor spoken, but listening is still
                            // restarted and the button is released.
                            if (msg != "") {
                                //合成参数设置
                                mTts.setParameter(SpeechConstant.LANGUAGE, "zh_cn"); // 设置中文
                                mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan"); // 设置发音人
                                mTts.setParameter(SpeechConstant.SPEED, "100");//设置语速
                                mTts.setParameter(SpeechConstant.VOLUME, "100");//设置音量
                                val toast = Toast.makeText(this@HomeActivity, msg, Toast.LENGTH_SHORT)
                                toast.setGravity(Gravity.CENTER, 0, 0)
                                toast.show()
                                mTts.startSpeaking(msg, object : SynthesizerListener {
                                    override fun onSpeakBegin() {
                                    }

                                    override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {
                                    }

                                    override fun onSpeakPaused() {
                                    }

                                    override fun onSpeakResumed() {
                                    }

                                    override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
                                    }

                                    override fun onCompleted(error: SpeechError?) {
                                    }

                                    override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
                                    }

                                })

                            }
                            // Listening resumes 5000 ms later through handler. ChangeSoundUtil can
                            // then send message 1 back to playAudio.
                            handler.postDelayed(object : Runnable {
                                override fun run() {
                                    ChangeSoundUtil.startListen(handler)
                                }

                            }, 5000)

                            translateBtnPressed = false
                        }

                        // When the translated speech finishes, the character returns to the idle
                        // loop.
                        override fun onSpeakFinishListener(msg: String) {
                            defaultDo()
                        }

                    })
                }

            }

            // The activity is added to RxActivityTool only if it is not there yet, so the list
            // holds no duplicate for this screen.
            if (!RxActivityTool.isExistActivity(this, "com.velvono.tech.PopPark.home", "HomeActivity")) {
                RxActivityTool.addActivity(this)
            }

        } catch (e: Exception) {
            Log.i("home", e.message + "异常")

        }
    }

    private lateinit var seekTimeText: TextView
    var audioID=""
    var audioURL=""
    /**
     * The same ChanggeImae instance goes to both the binding and PlayerModule, so image changes
     * made by the player show up in the layout.
     */
    private val changeImae = ChanggeImae()
    /**
     * Builds the layout and its modules. playerBitmap must exist before UiModule, and the
     * bottom-sheet behaviour is set before playerModule.hide(bs) collapses it.
     */
    fun initDataBinding() {
        homeBinding = DataBindingUtil.setContentView<ActivityHomeBinding>(this, R.layout.activity_home)

        playerBitmap = PlayerBitmap(0, this)
        homeUiModule = UiModule(this, this, playerBitmap)
        homeBinding.image = changeImae
        homeBinding.uiModule = homeUiModule
        playerModule = PlayerModule(this, this, changeImae)
        homeBinding.playerModule = playerModule
        findViewById<View>(R.id.playernext).setOnClickListener { playerModule.toNext(it) }
        findViewById<View>(R.id.playerlast).setOnClickListener { playerModule.toLast(it) }

        playerModule.setBottomSheetBehavior(BottomSheetBehavior.from(bs))
        //初始化底部推荐列表
        choseList = ChoseListBottom(this, this)
        playerModule.hide(bs)


        //初始化play图片
        findViewById<ImageView>(R.id.appicon_player).setImageResource(R.mipmap.slapldft_0)
    }

    /**
     * Gives the bitmap animation server the character image view to draw on.
     */
    override fun SetImageView(): ImageView {
        return findViewById<ImageView>(R.id.appicon_player)
    }


    /**
     * The photo URL goes to playerModule. A null value throws at photo!!.
     */
    override fun updataPhoto(photo: String?) {
        playerModule.imageUrl = photo!!
    }

    override fun isPause(paused: Boolean) {
        playerModule.isPause(paused)
    }

    override fun playMusic() {

    }

    /**
     * Player progress moves the thumb and sets the left label to the formatted time. It also
     * stores the position so a later seek starts from it.
     */
    override fun setPlayMusicProgass(progass: Int) {
        musicTime = progass
        indicSeekBar.builder.setLeftEndText(Util.getUtil().getTimeString(progass)).apply()
        indicSeekBar.setProgress(progass.toFloat())
    }

    /**
     * The seek bar is built in code with max 100 and added to sb_layout; startNewMusic later sets
     * the max to the track length.
     */
    fun initSeekBar() {
        seekTimeText = layoutInflater.inflate(R.layout.seekbar_show, null, false).findViewById(R.id.isb_progress)
        indicSeekBar = IndicatorSeekBar.Builder(this) // 普通属性
                .setThumbDrawable(R.drawable.sb_ic)
                .setSeekBarType(1)
                .setMax(100f)
                .setMin(0f)
                .setLeftEndText("00:00")
                .setRightEndText("00:00")

                .setTextColor(Color.parseColor("#3F230F"))

                // 指示器属性
                .setIndicatorStay(true)
                .setProgress(0f)
                .setBackgroundTrackSize(2)
                .setBackgroundTrackColor(Color.parseColor("#E7E7E7"))
                .setProgressTrackSize(3)
                .setProgressTrackColor(Color.parseColor("#3F230F"))
                .showIndicator(true)
                .setIndicatorType(2)
                .setIndicatorColor(Color.parseColor("#FED20A"))
                .build()
        sb_layout.addView(indicSeekBar)
        indicSeekBar.setOnSeekChangeListener(object : IndicatorSeekBar.OnSeekBarChangeListener {
            // While the thumb is dragged, the play icon becomes the stop image and playerModule
            // receives status 10. Errors are only logged.
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?, thumbPosOnTick: Int) {
                try {
                    Log.i("home", "pust")
                    playerModule.changgeImae!!.setImageInt(R.drawable.isstop)
                    Log.i("home", "sss")
                    playerModule.pustStatus(10)
                } catch (e: Exception) {
                    Log.i("home", e.message)
                }

            }

            // On release, playback seeks to the dragged position, and then playerModule receives
            // status 12 and the play icon.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                Log.i("home", "stop")
                // For example, a thumb left at 75 seeks to 75 * 1000 = 75,000 ms.
                MediaPlayerSingle.getMediaPlayerSingle().mediaPlayer.seekTo(musicTime * 1000)
                playerModule.musicplayTime = musicTime
                playerModule.changgeImae!!.setImageInt(R.drawable.isplay_icon)
                playerModule.pustStatus(12)
                if (!playerModule.ispause) {

                }
            }

            // Each move stores the new position in musicTime, so onStopTrackingTouch seeks to the
            // last value reported here.
            override fun onProgressChanged(seekBar: IndicatorSeekBar?, progress: Int, progressFloat: Float, fromUserTouch: Boolean) {
                try {
                    musicTime = progress
                    Log.i("home", musicTime.toString())
                    seekTimeText.text = Util.getUtil().getTimeString(progress)
                } catch (e: Exception) {
                    Log.i("home", e.message)
                }

            }

            override fun onSectionChanged(seekBar: IndicatorSeekBar?, thumbPosOnTick: Int, textBelowTick: String?, fromUserTouch: Boolean) {

            }
        })


    }

    /**
     * Hiding other views dismisses the bottom recommendation list.
     */
    override fun hideSomeThingView() {
        choseList.dismiss()
    }

    override fun chose() {

    }

    override fun showList() {


        choseList.show()

    }

    override fun choseListDismiss() {
        choseList.dismiss()

    }

    /**
     * A new track resets the bar. For a length of 180, the max becomes 180, the left label reads
     * "00:00", the right label shows timeString and the thumb goes back to 0.
     */
    override fun startNewMusic(title: String, timeString: String, muiscLength: Int) {
        playerModule.startNew(timeString, title, muiscLength)
        indicSeekBar.setMax(muiscLength.toFloat())
        indicSeekBar.builder.setRightEndText(timeString).apply()
        indicSeekBar.builder.setLeftEndText("00:00").apply()
        indicSeekBar.setProgress(0f)
    }

    /**
     * When a track finishes, its index goes to the list, which moves to the next entry.
     */
    override fun finshPlayer(index: Int) {
        choseList.toNext(index)
    }

    /**
     * Time of the last back press that did not exit. It starts at 0, so the first press always
     * shows the warning.
     */
    internal var exitTime = 0L
    lateinit var propackMediaPlayer: MediaPlayer

    override fun finish() {

        super.finish()

    }

    override fun onStop() {
        super.onStop()

    }

    /**
     * Voice-change listening stops while the screen is not in front and restarts in onResume.
     */
    override fun onPause() {
        super.onPause()
        ChangeSoundUtil.stopListen()
    }

    override fun onResume() {
        super.onResume()
        if (isIntroEnd)
            ChangeSoundUtil.startListen(handler)
    }

    /**
     * The exit date is saved, so isTodayFirstLogin returns false for the rest of the same day.
     */
    override fun onDestroy() {
        super.onDestroy()
        saveExitTime()
        EventBus.getDefault().unregister(this)
        // The egg ticks and the delayed listening restart end with the screen, as do its players.
        mHandler.removeCallbacksAndMessages(null)
        handler.removeCallbacksAndMessages(null)
        // The recording player and the synthesizer are released here. Handler callbacks are
        // cleared before this, so no queued playAudio runs on a released player.
        player.release()
        mTts.destroy()
        RxActivityTool.removeActivity(this)
    }

    /**
     * Only an intent with a non-empty "s_id" has an effect. It opens the bottom sheet, reloads the
     * list for that id, stores the audio id and URL used by the share buttons, and resumes the egg
     * count.
     */
    override fun onNewIntent(intent: Intent?) {
        Log.i("home","nes")
        if (intent != null) {
            if (!TextUtils.isEmpty(intent.getStringExtra("s_id"))) {

                //点开lay
                playerModule.playerShow(bs)

                choseList.reSetData(intent.getStringExtra("s_id"))
                audioID=intent.getStringExtra("a_id")
                audioURL=intent.getStringExtra("a_url")
                resumeEggCount()
            }

        }

    }

    /**
     * Back goes through exitApp. Every key returns false, so other keys are left unhandled here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            exitApp()
        }
        return false
    }


    /**
     * Two back presses close the app. For example, a press at t followed by one at t + 1500 saves
     * the date, finishes all activities and throws ExitException. A second press at t + 2500 only
     * shows the toast again and restarts the 2000 ms window.
     */
    fun exitApp() {
        if (System.currentTimeMillis() - exitTime <= 2000) {
            //记录时间
            saveExitTime()
            ActivityCollector.finishAll()
            throw ExitException()
        } else {
            Util.showShortToast(this, "再按一次退出程序")
            exitTime = System.currentTimeMillis()
        }

    }

    /**
     * A slap counts toward falldown through isNeedFalldown. While fewer than 3 quick gestures are
     * recorded, it posts status 15 and plays the slap frames.
     */
    private fun slapF() {
        if (!isfalldown) {
            isNeedFalldown()
            if (clickCount >= 3) {
                falldown()
            } else {
                EventBus.getDefault().post(MusicPlayerSatus(15))
                // The typed array is copied into plain resource IDs, with -1 for an entry that has
                // none. It is then recycled, since it may not be used after recycle.
                var frames = resources.obtainTypedArray(R.array.slapright)
                val resIds = IntArray(frames.length())
                for (i in resIds.indices) {
                    resIds[i] = frames.getResourceId(i, -1)
                }
                frames.recycle()
                pauseAnimations()
                slapFrameAnimation = FrameAnimation(findViewById<ImageView>(R.id.appicon_player), resIds, 0, false)
                // The activity listens to this animation, so when it ends the shared
                // onAnimationEnd picks the next loop.
                slapFrameAnimation?.setAnimationListener(this)

            }
        }
    }

    /**
     * Same flow as slapF, but it uses the left-slap frame array.
     */
    private fun slapL() {
        if (!isfalldown) {
            isNeedFalldown()
            if (clickCount >= 3) {
                falldown()
            } else {
                EventBus.getDefault().post(MusicPlayerSatus(15))
                var frames = resources.obtainTypedArray(R.array.slapleft)
                val resIds = IntArray(frames.length())
                for (i in resIds.indices) {
                    resIds[i] = frames.getResourceId(i, -1)
                }
                frames.recycle()
                pauseAnimations()
                slapFrameAnimation = FrameAnimation(findViewById<ImageView>(R.id.appicon_player), resIds, 0, false)
                slapFrameAnimation?.setAnimationListener(this)

            }
        }
    }

    /**
     * A long press does not count toward falldown. It posts status 19 and plays the comfortable
     * frames unless the character is lying down.
     */
    private fun comfortable() {

        if (!isfalldown) {
            EventBus.getDefault().post(MusicPlayerSatus(19))
            var frames = resources.obtainTypedArray(R.array.comfortable)
            val resIds = IntArray(frames.length())
            for (i in resIds.indices) {
                resIds[i] = frames.getResourceId(i, -1)
            }
            frames.recycle()
            pauseAnimations()
            comfortableFrameAnimation = FrameAnimation(findViewById<ImageView>(R.id.appicon_player), resIds, 0, false)
            comfortableFrameAnimation?.setAnimationListener(this)
        }
    }

    /**
     * A head tap counts toward falldown like a slap. Here status 15 is posted after the animation
     * is built, not before.
     */
    private fun hithead() {

        if (!isfalldown) {
            isNeedFalldown()
            if (clickCount >= 3) {
                falldown()
            } else {
                var frames = resources.obtainTypedArray(R.array.hithead)
                val resIds = IntArray(frames.length())
                for (i in resIds.indices) {
                    resIds[i] = frames.getResourceId(i, -1)
                }
                frames.recycle()
                pauseAnimations()
                hitheadFrameAnimation = FrameAnimation(findViewById<ImageView>(R.id.appicon_player), resIds, 0, false)
                hitheadFrameAnimation?.setAnimationListener(this)
                EventBus.getDefault().post(MusicPlayerSatus(15))
            }
        }
    }

    /**
     * The intro uses its own listener, which runs speak and then defaultDo. Since defaultDo pauses
     * the talking animation, the idle loop is what keeps running.
     */
    private fun intro() {
        //播放短白介绍
        var frames = resources.obtainTypedArray(R.array.intro)
        val resIds = IntArray(frames.length())
        for (i in resIds.indices) {
            resIds[i] = frames.getResourceId(i, -1)
        }
        frames.recycle()
        pauseAnimations()
        introFrameAnimation = FrameAnimation(findViewById<ImageView>(R.id.appicon_player), resIds, 15, false)
        introFrameAnimation?.setAnimationListener(object : FrameAnimation.AnimationListener {
            override fun onAnimationStart() {


            }

            override fun onAnimationEnd() {
                speak()
                defaultDo()
            }

            override fun onAnimationRepeat() {

            }
        })

    }

    /**
     * isRepeat chooses a looping talking animation (the default) or a single run. A single run
     * returns to the idle loop when it ends.
     */
    fun speak(isRepeat:Boolean=true) {
        var frames = resources.obtainTypedArray(R.array.speak)
        val resIds = IntArray(frames.length())
        for (i in resIds.indices) {
            resIds[i] = frames.getResourceId(i, -1)
        }
        frames.recycle()
        pauseAnimations()
        speakFrameAnimation = FrameAnimation(findViewById<ImageView>(R.id.appicon_player), resIds, 0,isRepeat )
        speakFrameAnimation?.setAnimationListener(object : FrameAnimation.AnimationListener {
            override fun onAnimationStart() {

            }

            override fun onAnimationRepeat() {

            }

            override fun onAnimationEnd() {
                defaultDo()
            }
        })
    }


    /**
     * Fly does not count toward falldown. It posts status 18 and is skipped while the character is
     * lying down.
     */
    private fun fly() {
        if (!isfalldown) {
            EventBus.getDefault().post(MusicPlayerSatus(18))
            var frames = resources.obtainTypedArray(R.array.fly)
            val resIds = IntArray(frames.length())
            for (i in resIds.indices) {
                resIds[i] = frames.getResourceId(i, -1)
            }
            frames.recycle()
            pauseAnimations()
            flyFrameAnimation = FrameAnimation(findViewById<ImageView>(R.id.appicon_player), resIds, 0, false)

            flyFrameAnimation?.setAnimationListener(this)
        }

    }

    /**
     * Falldown is reached when the fourth quick slap or head hit comes in. Its listener sets
     * isfalldown and clears the gesture run at the start, so the counting begins again after the
     * character gets up.
     */
    private fun falldown() {
        EventBus.getDefault().post(MusicPlayerSatus(16))
        var frames = resources.obtainTypedArray(R.array.falldown)
        val resIds = IntArray(frames.length())
        for (i in resIds.indices) {
            resIds[i] = frames.getResourceId(i, -1)
        }
        frames.recycle()
        pauseAnimations()
        falldownFrameAnimation = FrameAnimation(findViewById<ImageView>(R.id.appicon_player), resIds, 0, false)

        falldownFrameAnimation?.setAnimationListener(object : FrameAnimation.AnimationListener {
            override fun onAnimationStart() {

                isfalldown = true
                clickCount = 0
                playerAnimationLastTime = 0

            }

            // Once the character is up, it returns to talking or idle depending on whether music
            // is playing.
            override fun onAnimationEnd() {
                isfalldown = false

                if(!propackMediaPlayer.isPlaying) {
                    defaultDo()
                }
                else
                {
                    speak()
                }

            }

            override fun onAnimationRepeat() {

            }
        })
    }

    /**
     * The idle animation loops until another animation pauses it, and its end listener does
     * nothing.
     */
    fun defaultDo() {
        var frames = resources.obtainTypedArray(R.array.default_ic)
        val resIds = IntArray(frames.length())
        for (i in resIds.indices) {
            resIds[i] = frames.getResourceId(i, -1)
        }
        frames.recycle()
        pauseAnimations()
        defaultrameAnimation = FrameAnimation(findViewById<ImageView>(R.id.appicon_player), resIds, 0, true)
        defaultrameAnimation?.setAnimationListener(object : FrameAnimation.AnimationListener {
            override fun onAnimationStart() {

            }

            override fun onAnimationRepeat() {

            }

            override fun onAnimationEnd() {

            }
        })
    }

    /**
     * Counts rapid taps and swipes. A gesture within 680 ms of the previous one raises clickCount.
     * A longer gap resets both fields to 0, and the next gesture then starts a fresh run. For
     * example, four gestures 500 ms apart give clickCount 0, 1, 2, 3, and the fourth one triggers
     * falldown.
     */
    private fun isNeedFalldown() {
        if (playerAnimationLastTime == 0L) {
            playerAnimationLastTime = System.currentTimeMillis()
        } else if (playerAnimationLastTime >= System.currentTimeMillis() - 680) {
            playerAnimationLastTime = System.currentTimeMillis()
            clickCount++

        } else {
            playerAnimationLastTime = 0;
            clickCount = 0
        }


    }


    /**
     * Pauses the eight character animations so that a new one has appicon_player to itself. The
     * translate button animation is not among them.
     */
    private fun pauseAnimations() {
        slapFrameAnimation?.pauseAnimation()
        defaultrameAnimation?.pauseAnimation()
        flyFrameAnimation?.pauseAnimation()
        falldownFrameAnimation?.pauseAnimation()
        hitheadFrameAnimation?.pauseAnimation()
        comfortableFrameAnimation?.pauseAnimation()
        speakFrameAnimation?.pauseAnimation()
        introFrameAnimation?.pauseAnimation()

    }

    /**
     * Sets up cloud speech synthesis. While synthesizerListener is speaking, voice-change
     * listening is off and the character talks. When it completes, the character goes to the right
     * loop and listening restarts.
     */
    fun initXunfeiSpeak() { //创建 SpeechSynthesizer 对象
        mTts = SpeechSynthesizer.createSynthesizer(this, null)
        mTts.setParameter(SpeechConstant.LANGUAGE, "zh_cn") // 设置中文
        mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan") // 设置发音人
        mTts.setParameter(SpeechConstant.SPEED, "100") //设置语速
        mTts.setParameter(SpeechConstant.VOLUME, "100") //设置音量
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD) //设置云端

        synthesizerListener=object :SynthesizerListener {
            override fun onSpeakBegin() {
                ChangeSoundUtil.stopListen()
                speak()
            }

            override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {
            }

            override fun onSpeakPaused() {
            }

            override fun onSpeakResumed() {
            }

            override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {

            }

            // This runs whether or not an error is reported, so listening always restarts after
            // speech.
            override fun onCompleted(error: SpeechError?) {
                if(!propackMediaPlayer.isPlaying) {
                    defaultDo()
                }
                else
                {
                    speak()
                }
                ChangeSoundUtil.startListen(handler)
            }

            override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {


            }

        }
        // The greeting is spoken only while isIntroEnd is false, which for a new activity means on
        // the first call.
        if (!isIntroEnd) {
            mTts.startSpeaking("你好，我是享宝鸡！", synthesizerListener)
            isIntroEnd = true

        }


    }

    /**
     * Starts a looping animation on the translate button. pauseAnimations does not touch it; the
     * translate result callback pauses it.
     */
    fun playTranslateAnim() {
        var frames = resources.obtainTypedArray(R.array.translate_anim)
        val resIds = IntArray(frames.length())
        for (i in resIds.indices) {
            resIds[i] = frames.getResourceId(i, -1)
        }
        frames.recycle()
        translateBtnAnimation = FrameAnimation(findViewById<ImageView>(R.id.translateBtn), resIds, 0, true)

    }

    private var translateBtnAnimation: FrameAnimation? = null
    /**
     * Posts the egg-minute ticks and is passed to TranslateUtil. onDestroy clears it.
     */
    var mHandler: Handler = Handler()

    /**
     * Plays the audio file that ChangeSoundUtil records.
     */
    var player: MediaPlayer = MediaPlayer()

    /**
     * Only message 1 is handled; it plays the recorded audio. ChangeSoundUtil.startListen receives
     * this handler, and other message codes are ignored.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> playAudio()
            }

        }

    }

    /**
     * reset puts the player back in the idle state so a new data source can be set. Preparing is
     * synchronous, and when playback completes, listening starts again for the next recording.
     */
    fun playAudio() {
        try {
            val path = ChangeSoundUtil.audioPath
            //重置多媒体
            player.reset()
            //设置听着听完后的监听事件
            player.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                override fun onCompletion(mediaPlayer: MediaPlayer?) {
                    ChangeSoundUtil.startListen(handler)
                }

            })
            player.setDataSource(path)
            player.prepare()
            player.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the main thread when a MessageEvent is posted. If music is playing, it posts status
     * 10 and speaks a stop message that includes alarmMinute; otherwise nothing happens.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    fun speakSomething(event: MessageEvent)
    {
        if(propackMediaPlayer.isPlaying) {
            EventBus.getDefault().post(MusicPlayerSatus(10))
            mTts.startSpeaking("小朋友，你已经连续使用" + alarmMinute + "分钟，享宝鸡为你停播啦", object : SynthesizerListener {
                override fun onSpeakBegin() {
                }

                override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {
                }

                override fun onSpeakPaused() {
                }

                override fun onSpeakResumed() {
                }

                override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
                }

                override fun onCompleted(error: SpeechError?) {

                }

                override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {


                }

            })
        }
    }

    /**
     * eggMinuteCount holds the minutes counted toward the next egg. isStopCount makes pending
     * ticks do nothing and ends their chain.
     */
    var eggMinuteCount=0
    var isStopCount=false
    /**
     * Each run counts one minute and posts itself again 60000 ms later through countEggMinute. On
     * the tenth run the count returns to 0, the egg is shown and saved as visible, and further
     * runs do nothing until a new story or a resumed play starts the count again. For example, a
     * count of 9 becomes 10, which shows the egg.
     */
    var timerRunnable: Runnable =object : Runnable {
        // While counting is stopped, the run neither counts nor reposts, so the chain ends until
        // resumeEggCount or onNewIntent starts it again.
        override fun run() {
            if (!isStopCount) {
                eggMinuteCount++
                if (eggMinuteCount >= 10) {
                    eggMinuteCount = 0

                        egg.visibility = View.VISIBLE
                        getSharedPreferences("eggData", Context.MODE_PRIVATE).edit().putInt("visible", View.VISIBLE)
                                .apply()
                        isStopCount = true
                    }

                countEggMinute(eggMinuteCount)
            }
        }

    }

    /**
     * A tap on the egg collects it: it plays the egg animation, hides and saves the egg as GONE,
     * and reports to the server. At startup, a saved VISIBLE shows the egg; otherwise the first
     * launch of the day shows it and saves it. The server counts are fetched last.
     */
    fun initEggEventAndData() {
        egg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                egg.startAnimation(AnimationUtils.loadAnimation(this@HomeActivity, R.anim.egg_anim))
                egg.visibility = View.GONE
                getSharedPreferences("eggData", Context.MODE_PRIVATE).edit().putInt("visible", View.GONE)
                        .apply()
                updateEggData()
            }
        })
        // For example, if GONE is saved and the last exit was on another day, the egg is shown and
        // VISIBLE is saved.
        if (getSharedPreferences("eggData", Context.MODE_PRIVATE)
                .getInt("visible", View.GONE) == View.VISIBLE) {
            egg.visibility = View.VISIBLE
        } else if (isTodayFirstLogin()) {
            getSharedPreferences("eggData", Context.MODE_PRIVATE).edit().putInt("visible", View.VISIBLE)
                    .apply()
            egg.visibility = View.VISIBLE
        }
        getEggData()

    }



    /**
     * Fetches the egg count and minutes. The shared Retrofit client is pointed at the v1 user base
     * first, because updateEggData switches it to v2.
     */
    fun getEggData()
    {
        AppNetClient.getNetClient().resetRetrofit("https://api.example/api/v1/user/");
        AppNetClient.getNetClient().serviceUserApi().autoLoginEmptyCall("application/json", UserSaveDate.getSaveDate().serviceToken).enqueue(object : Callback<AutoLoginEmpty> {
            override fun onResponse(call: Call<AutoLoginEmpty>?, response: Response<AutoLoginEmpty>) {
                //接收返回过来的数据
                if (AppNetClient.getNetClient().isNetSucessful(response)) {

                    if (response.body()!!.success) {

                        var eggData = response.body() as AutoLoginEmpty
                        // The minutes value is divided by 60 with integer division, so 330 gives
                        // 5.
                        applyEggData(eggData.data.eggNum,eggData.data.eggMinute/60)
                    }
                }
            }

            override fun onFailure(call: Call<AutoLoginEmpty>?, throwable: Throwable?) {
                Log.i("xiangbao", throwable!!.message)
            }
        })
    }

    /**
     * Reports a collected egg to the v2 endpoint and redraws the count from the reply, using the
     * same division by 60 as getEggData.
     */
    fun updateEggData()
    {
        AppNetClient.getNetClient().resetRetrofit("https://api.example/api/v2/user/");
        AppNetClient.getNetClient().serviceUserApi().updateEggData("application/json", UserSaveDate.getSaveDate().serviceToken).enqueue(object : Callback<EggData> {
            override fun onResponse(call: Call<EggData>?, response: Response<EggData>) {
                //接收返回过来的数据
                if (AppNetClient.getNetClient().isNetSucessful(response)) {

                    if (response.body()!!.success) {

                        var eggData = response.body()!!
                        applyEggData(eggData.data.egg_num,eggData.data.egg_time/60)
                    }
                }
            }

            override fun onFailure(call: Call<EggData>?, throwable: Throwable?) {
                Log.i("xiangbao", throwable!!.message)
            }
        })
    }

    /**
     * Writes the egg count and binds both bowls again; each call replaces their earlier listeners
     * and keeps this eggMinute. While the egg is hidden, a bowl tap shows and speaks the remaining
     * minutes. While it is visible, a bowl tap collects it as a tap on the egg does.
     */
    fun applyEggData(eggNum:Int,eggMinute:Int)
    {
        eggNumText.text=""+eggNum
        bowl1.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                if(egg.visibility==View.GONE) {
                    showCloudText("小朋友，再听"+eggMinute+"分钟故事，才能获得鸡蛋哦")
                    mTts.startSpeaking("小朋友，再听"+eggMinute+"分钟故事，才能获得鸡蛋哦", object : SynthesizerListener {
                        override fun onSpeakBegin() {
                        }

                        override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {
                        }

                        override fun onSpeakPaused() {
                        }

                        override fun onSpeakResumed() {
                        }

                        override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
                        }

                        override fun onCompleted(error: SpeechError?) {

                        }

                        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {


                        }

                    })
                }
                else
                {
                    egg.startAnimation(AnimationUtils.loadAnimation(this@HomeActivity, R.anim.egg_anim))
                    egg.visibility = View.GONE
                    getSharedPreferences("eggData", Context.MODE_PRIVATE).edit().putInt("visible", View.GONE)
                            .apply()
                    updateEggData()
                }
            }

        })

        // This bowl behaves the same as bowl1.
        bowl2.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                if(egg.visibility==View.GONE) {
                    showCloudText("小朋友，再听"+eggMinute+"分钟故事，才能获得鸡蛋哦")
                    mTts.startSpeaking("小朋友，再听"+eggMinute+"分钟故事，才能获得鸡蛋哦", object : SynthesizerListener {
                        override fun onSpeakBegin() {
                        }

                        override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {
                        }

                        override fun onSpeakPaused() {
                        }

                        override fun onSpeakResumed() {
                        }

                        override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
                        }

                        override fun onCompleted(error: SpeechError?) {

                        }

                        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {


                        }

                    })
                }
                else
                {
                    egg.startAnimation(AnimationUtils.loadAnimation(this@HomeActivity, R.anim.egg_anim))
                    egg.visibility = View.GONE
                    getSharedPreferences("eggData", Context.MODE_PRIVATE).edit().putInt("visible", View.GONE)
                            .apply()
                    updateEggData()
                }
            }

        })
    }

    /**
     * Shows the message bubble, and a new Handler hides it 4000 ms later.
     */
    fun showCloudText(msg:String)
    {
        cloudText.text=msg
        cloudText.visibility=View.VISIBLE
        Handler().postDelayed(object : Runnable {
            override fun run() {
                findViewById<TextView>(R.id.cloudText).visibility=View.GONE
            }
        }, 4000)
    }

    /**
     * Saves today's date as a yyyy-MM-dd string in the default time zone; isTodayFirstLogin
     * compares against it.
     */
    fun saveExitTime()
    {
        val df =  SimpleDateFormat ("yyyy-MM-dd")//设置日期格式
        var today_time= df.format( Date());
        getSharedPreferences("LastLoginTime", Context.MODE_PRIVATE).edit().putString("LoginTime",today_time).apply()
    }

    /**
     * Compares the saved date string with today's. If nothing is saved, the fixed default string
     * is used, which differs from today, so the method returns true.
     */
    fun isTodayFirstLogin():Boolean
    {
        var lastLoginDate= getSharedPreferences("LastLoginTime", Context.MODE_PRIVATE).getString("LoginTime","2017-04-08");
        val df =  SimpleDateFormat ("yyyy-MM-dd")//设置日期格式
        var today_time= df.format( Date());
        if(lastLoginDate!= today_time)
        {
            return  true;
        }else
        {
            return false
        }
    }

    /**
     * Stores the given count and schedules the next tick one minute later, using
     * DateUtils.MINUTE_IN_MILLIS (60000 ms).
     */
    fun countEggMinute(currentMinute:Int)
    {
        eggMinuteCount=currentMinute
        // A tick still pending is dropped, so only one chain of ticks counts.
        mHandler.removeCallbacks(timerRunnable)
        mHandler.postDelayed(timerRunnable,DateUtils.MINUTE_IN_MILLIS)
    }

    /**
     * While the egg is hidden, a stop (music paused, or the last egg shown) ends and the count goes
     * on from its current value.
     */
    fun resumeEggCount()
    {
        if (egg.visibility==View.GONE) {
            isStopCount=false
            countEggMinute(eggMinuteCount)
        }
    }

    /**
     * Only sets the flag, so the pending tick still fires but does nothing and does not repost.
     */
    fun stopcountEggMinute()
    {
        isStopCount=true
    }

    /**
     * The share icon opens the share panel, and a tap on its empty area closes it. The first
     * button shares a mini program using audioID and the current title. The second shares the
     * track using audioURL. Both ids stay empty until onNewIntent sets them.
     */
    fun initShareEvent()
    {
        share_ic.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                shareLayout.visibility=View.VISIBLE
            }

        })
        shareEmptyLayout.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                shareLayout.visibility=View.GONE
            }

        })
        share1Btn.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                shareLayout.visibility=View.GONE
                WXUtil.getWxUtil(this@HomeActivity).shareMiniProgram("http://sj.qq.com/myapp/detail.htm?apkName=com.velvono.tech.PopPark",audioID,playerModule.title,"")

            }

        })
        share2Btn.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                shareLayout.visibility=View.GONE
                WXUtil.getWxUtil(this@HomeActivity).shareMusic(WechatShareModel(audioURL,playerModule.title,"",null))
            }

        })

    }
}

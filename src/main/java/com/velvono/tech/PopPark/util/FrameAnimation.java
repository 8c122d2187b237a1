package com.velvono.tech.PopPark.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * 帧动画：把一组图片资源依次设置到 ImageView 上。
 * <p>
 * Playback starts as soon as the object is made. The first frame is posted rather than shown
 * inside the constructor, so a listener set right after construction still receives
 * onAnimationStart. Every frame stays for the given duration; a one-shot run calls
 * onAnimationEnd once its last frame has been shown for that long, and a repeating run goes back
 * to the first frame and calls onAnimationRepeat instead.
 * <p>
 * A paused animation never resumes and reports nothing more, so callers pause the old animation
 * of a view before making a new one for it.
 */
public class FrameAnimation {
    /**
     * The slowest rate a frame may change at: 60 ms, the same frame interval the animation service
     * uses. A duration below it (callers pass 0 and 15) is raised to it, because decoding a frame
     * resource on the main thread takes about that long anyway.
     */
    private static final int MIN_FRAME_DURATION = 60;

    private final ImageView mImageView;
    private final int[] mFrameRes;
    private final int mDuration; //每帧持续时间（毫秒）
    private final boolean mIsRepeat; //是否循环播放
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private AnimationListener mAnimationListener;
    private int mCurrentFrame = 0; //下一次要显示的帧
    private boolean mStarted = false; //onAnimationStart 已经回调过
    private boolean mPause = false;
    private boolean mFinished = false;

    /**
     * @param iv       the view the frames are shown in
     * @param frameRes drawable resource ids, in playing order
     * @param duration how long each frame stays, in milliseconds (at least MIN_FRAME_DURATION)
     * @param isRepeat true to loop until paused, false to play once
     */
    public FrameAnimation(ImageView iv, int[] frameRes, int duration, boolean isRepeat) {
        this.mImageView = iv;
        this.mFrameRes = frameRes;
        this.mDuration = Math.max(duration, MIN_FRAME_DURATION);
        this.mIsRepeat = isRepeat;
        mHandler.post(mFrameRunnable);
    }

    private final Runnable mFrameRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPause || mFinished) {
                return;
            }
            if (mCurrentFrame == 0) {
                if (!mStarted) {
                    notifyStart();
                } else if (mAnimationListener != null) {
                    mAnimationListener.onAnimationRepeat();
                }
                // A listener may have paused this animation.
                if (mPause) {
                    return;
                }
            }
            mImageView.setImageResource(mFrameRes[mCurrentFrame]);
            if (mCurrentFrame < mFrameRes.length - 1) {
                mCurrentFrame++;
                mHandler.postDelayed(this, mDuration);
            } else if (mIsRepeat) {
                mCurrentFrame = 0;
                mHandler.postDelayed(this, mDuration);
            } else {
                // The last frame stays for one duration before the end is reported.
                mHandler.postDelayed(mEndRunnable, mDuration);
            }
        }
    };

    private final Runnable mEndRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mPause && !mFinished) {
                finish();
            }
        }
    };

    private void notifyStart() {
        mStarted = true;
        if (mAnimationListener != null) {
            mAnimationListener.onAnimationStart();
        }
    }

    private void finish() {
        mFinished = true;
        if (mAnimationListener != null) {
            mAnimationListener.onAnimationEnd();
        }
    }

    public void setAnimationListener(AnimationListener listener) {
        this.mAnimationListener = listener;
    }

    /**
     * Stops on the frame now shown. No listener method is called for a pause, and calling it
     * again, or after the end, does nothing more.
     */
    public void pauseAnimation() {
        mPause = true;
        mHandler.removeCallbacks(mFrameRunnable);
        mHandler.removeCallbacks(mEndRunnable);
    }

    /**
     * True once pauseAnimation has been called.
     */
    public boolean isPause() {
        return mPause;
    }

    /**
     * 动画监听
     */
    public interface AnimationListener {
        /**
         * Called just before the first frame is shown.
         */
        void onAnimationStart();

        /**
         * Called when a one-shot animation has shown its last frame for one duration. It is not
         * called for a paused animation.
         */
        void onAnimationEnd();

        /**
         * Called each time a repeating animation goes back to its first frame.
         */
        void onAnimationRepeat();
    }
}

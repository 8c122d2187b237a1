package com.velvono.tech.PopPark.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns flings into swipe callbacks. Subclasses override the directions they
 * care about; the base methods do nothing.
 * <p>
 * A fling counts as a swipe when it travels at least 50 dp along its main axis at no less than
 * 100 dp per second. The longer axis decides the direction, so a diagonal fling reports one
 * swipe only. Every touch is consumed.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {
    private static final int SWIPE_DISTANCE_DP = 50;
    private static final int SWIPE_VELOCITY_DP = 100;

    private final GestureDetector gestureDetector;
    private final float swipeDistance;
    private final float swipeVelocity;

    public OnSwipeTouchListener(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        swipeDistance = SWIPE_DISTANCE_DP * density;
        swipeVelocity = SWIPE_VELOCITY_DP * density;
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning true here is what makes the detector see the rest of the gesture.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 == null || e2 == null) {
                return false;
            }
            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) >= swipeDistance && Math.abs(velocityX) >= swipeVelocity) {
                    if (diffX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }
            } else if (Math.abs(diffY) >= swipeDistance && Math.abs(velocityY) >= swipeVelocity) {
                if (diffY > 0) {
                    onSwipeBottom();
                } else {
                    onSwipeTop();
                }
                return true;
            }
            return false;
        }
    }

    /**
     * 向右滑动
     */
    public void onSwipeRight() {
    }

    /**
     * 向左滑动
     */
    public void onSwipeLeft() {
    }

    /**
     * 向上滑动
     */
    public void onSwipeTop() {
    }

    /**
     * 向下滑动
     */
    public void onSwipeBottom() {
    }
}

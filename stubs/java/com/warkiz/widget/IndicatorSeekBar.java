// Stand-in for the IndicatorSeekBar library 1.x (com.warkiz.widget): a float-range seek bar built
// from android.widget.SeekBar, with texts at both ends, coloured tracks of given thickness, a
// custom thumb and an indicator (the app's own view or a progress bubble) that follows the thumb.
// Configured through IndicatorSeekBar.Builder; getBuilder().setXxx(..).apply() changes a live bar.
// It has no ticks, so onSectionChanged is never called and thumbPosOnTick is always -1.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class IndicatorSeekBar extends LinearLayout {

    /** Callbacks for progress changes and touches; same order as a SeekBar's listener. */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch);

        /** Tick sections are not supported by this stand-in, so this is never called. */
        void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch);

        /** thumbPosOnTick is -1: there are no ticks. */
        void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick);

        void onStopTrackingTouch(IndicatorSeekBar seekBar);
    }

    private Builder builder;
    private int appliedThumbRes;
    private String appliedTrackKey;
    private final FrameLayout indicatorBox;
    private final TextView leftText;
    private final TextView rightText;
    private final SeekBar seekBar;
    private final TextView defaultIndicator;
    private View indicatorView;
    private OnSeekBarChangeListener listener;
    private boolean touching;
    private int steps = 1000;
    private boolean applying;
    /** Re-centres the indicator over the thumb when the bar or the indicator changes size. */
    private final OnLayoutChangeListener recentre = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
            updateIndicator();
        }
    };

    /** Used by Builder.build(): a full-width bar that keeps using that builder. */
    IndicatorSeekBar(Builder b) {
        // This package-private constructor is the only one. The bar can be made only through
        // Builder.build(), not inflated from layout XML as the library's bar can be with its own
        // attributes.
        super(b.context);
        Context context = b.context;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        builder = b;
        b.target = this;
        setOrientation(VERTICAL);
        setClipChildren(false);

        indicatorBox = new FrameLayout(context);
        indicatorBox.setClipChildren(false);
        addView(indicatorBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        defaultIndicator = new TextView(context);
        defaultIndicator.setTextColor(Color.WHITE);
        defaultIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        defaultIndicator.setGravity(Gravity.CENTER);
        defaultIndicator.setPadding(dp(6), dp(2), dp(6), dp(2));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        leftText = endText(context);
        rightText = endText(context);
        seekBar = new SeekBar(context);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            seekBar.setSplitTrack(false);
        }
        row.addView(leftText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        row.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(rightText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                if (applying) {
                    return;
                }
                builder.progress = toFloat(value);
                updateIndicator();
                if (listener != null) {
                    listener.onProgressChanged(IndicatorSeekBar.this, getProgress(), toFloat(value), fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                touching = true;
                updateIndicator();
                if (listener != null) {
                    listener.onStartTrackingTouch(IndicatorSeekBar.this, -1);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                touching = false;
                updateIndicator();
                if (listener != null) {
                    listener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
        seekBar.addOnLayoutChangeListener(recentre);
        applyBuilder();
    }

    /** The builder holding this bar's settings; call apply() after changing it. */
    public Builder getBuilder() {
        return builder;
    }

    public void setOnSeekChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the progress (clamped to min..max); a change is reported to the listener with
     * fromUserTouch false.
     */
    public void setProgress(float progress) {
        int value = toSteps(clamp(progress));
        seekBar.setProgress(value);
        builder.progress = toFloat(seekBar.getProgress());
    }

    /** The progress rounded to the nearest int. */
    public int getProgress() {
        return Math.round(toFloat(seekBar.getProgress()));
    }

    public void setMax(float max) {
        builder.max = max;
        applyBuilder();
    }

    // ---- internals ----

    private TextView endText(Context context) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setPadding(dp(4), 0, dp(4), 0);
        return tv;
    }

    private float clamp(float v) {
        float lo = Math.min(builder.min, builder.max), hi = Math.max(builder.min, builder.max);
        return Math.max(lo, Math.min(hi, v));
    }

    private float range() {
        return Math.max(0f, builder.max - builder.min);
    }

    private int toSteps(float value) {
        float range = range();
        return range == 0f ? 0 : Math.round((value - builder.min) * steps / range);
    }

    private float toFloat(int value) {
        return builder.min + range() * value / steps;
    }

    /** Pushes every builder setting into the child views, keeping the progress value. */
    void applyBuilder() {
        Builder b = builder;
        applying = true;
        try {
            float range = range();
            steps = range >= 100f ? Math.round(range) : 1000;
            seekBar.setMax(steps);
            seekBar.setProgress(toSteps(clamp(b.progress)));
            b.progress = toFloat(seekBar.getProgress());
        } finally {
            applying = false;
        }
        leftText.setText(b.leftEndText);
        rightText.setText(b.rightEndText);
        leftText.setVisibility(b.leftEndText == null ? GONE : VISIBLE);
        rightText.setVisibility(b.rightEndText == null ? GONE : VISIBLE);
        leftText.setTextColor(b.textColor);
        rightText.setTextColor(b.textColor);

        String trackKey = b.backgroundTrackColor + "/" + b.backgroundTrackSize + "/"
                + b.progressTrackColor + "/" + b.progressTrackSize;
        if (!trackKey.equals(appliedTrackKey)) {
            LayerDrawable track = new LayerDrawable(new Drawable[]{
                    new LineDrawable(b.backgroundTrackColor, dp(b.backgroundTrackSize)),
                    new ClipDrawable(new LineDrawable(b.progressTrackColor, dp(b.progressTrackSize)),
                            Gravity.START, ClipDrawable.HORIZONTAL)});
            track.setId(0, android.R.id.background);
            track.setId(1, android.R.id.progress);
            seekBar.setProgressDrawable(track);
            appliedTrackKey = trackKey;
        }
        if (b.thumbDrawableRes != 0 && b.thumbDrawableRes != appliedThumbRes) {
            Drawable thumb = ContextCompat.getDrawable(getContext(), b.thumbDrawableRes);
            if (thumb != null) {
                seekBar.setThumb(thumb);
                appliedThumbRes = b.thumbDrawableRes;
            }
        }

        View wanted = b.indicatorContentView != null ? b.indicatorContentView : defaultIndicator;
        if (wanted != indicatorView) {
            indicatorBox.removeAllViews();
            ViewParent parent = wanted.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(wanted);
            }
            indicatorBox.addView(wanted, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            if (indicatorView != null) {
                indicatorView.removeOnLayoutChangeListener(recentre);
            }
            wanted.addOnLayoutChangeListener(recentre);
            indicatorView = wanted;
        }
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(b.indicatorColor);
        bubble.setCornerRadius(b.indicatorType == 0 ? dp(4) : dp(12));
        defaultIndicator.setBackground(bubble);
        indicatorBox.setVisibility(b.showIndicator ? VISIBLE : GONE);
        updateIndicator();
    }

    private void updateIndicator() {
        if (indicatorView == null) {
            return;
        }
        if (indicatorView == defaultIndicator) {
            defaultIndicator.setText(String.valueOf(getProgress()));
        }
        indicatorView.setVisibility(builder.indicatorStay || touching ? VISIBLE : INVISIBLE);
        int width = seekBar.getWidth();
        if (width == 0) {
            return;
        }
        float fraction = steps == 0 ? 0f : (float) seekBar.getProgress() / steps;
        int trackWidth = width - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        float thumbX = seekBar.getLeft() + ((View) seekBar.getParent()).getLeft()
                + seekBar.getPaddingLeft() + trackWidth * fraction;
        indicatorView.setTranslationX(thumbX - indicatorView.getWidth() / 2f);
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A horizontal line of the given thickness, centred vertically in its bounds. */
    private static final class LineDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int thickness;
        private final RectF rect = new RectF();

        LineDrawable(int color, int thickness) {
            paint.setColor(color);
            this.thickness = Math.max(1, thickness);
        }

        @Override
        public void draw(Canvas canvas) {
            float cy = getBounds().exactCenterY();
            rect.set(getBounds().left, cy - thickness / 2f, getBounds().right, cy + thickness / 2f);
            canvas.drawRoundRect(rect, thickness / 2f, thickness / 2f, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public int getIntrinsicHeight() {
            return thickness;
        }
    }

    /**
     * Settings of an IndicatorSeekBar. build() makes a new bar; on the builder of a live bar
     * (getBuilder()), apply() pushes the changed settings into it.
     */
    public static class Builder {
        final Context context;
        IndicatorSeekBar target;
        float max = 100f;
        float min = 0f;
        float progress = 0f;
        int thumbDrawableRes = 0;
        String leftEndText;
        String rightEndText;
        int textColor = Color.parseColor("#FF4081");
        int backgroundTrackSize = 2;
        int backgroundTrackColor = Color.parseColor("#D7D7D7");
        int progressTrackSize = 2;
        int progressTrackColor = Color.parseColor("#FF4081");
        boolean showIndicator = true;
        boolean indicatorStay = false;
        int indicatorType = 0;
        int indicatorColor = Color.parseColor("#FF4081");
        View indicatorContentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMax(float max) {
            this.max = max;
            return this;
        }

        public Builder setMin(float min) {
            this.min = min;
            return this;
        }

        public Builder setProgress(float progress) {
            this.progress = progress;
            return this;
        }

        /** Kept for callers; this stand-in always draws a continuous bar with end texts. */
        public Builder setSeekBarType(int seekBarType) {
            return this;
        }

        public Builder setThumbDrawable(int drawableRes) {
            this.thumbDrawableRes = drawableRes;
            return this;
        }

        public Builder setLeftEndText(String text) {
            this.leftEndText = text;
            return this;
        }

        public Builder setRightEndText(String text) {
            this.rightEndText = text;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        /** Track thickness in dp. */
        public Builder setBackgroundTrackSize(int dp) {
            this.backgroundTrackSize = dp;
            return this;
        }

        public Builder setBackgroundTrackColor(int color) {
            this.backgroundTrackColor = color;
            return this;
        }

        /** Track thickness in dp. */
        public Builder setProgressTrackSize(int dp) {
            this.progressTrackSize = dp;
            return this;
        }

        public Builder setProgressTrackColor(int color) {
            this.progressTrackColor = color;
            return this;
        }

        public Builder showIndicator(boolean show) {
            this.showIndicator = show;
            return this;
        }

        /** true: the indicator is always shown; false: only while the thumb is dragged. */
        public Builder setIndicatorStay(boolean stay) {
            this.indicatorStay = stay;
            return this;
        }

        /** 0 gives the default bubble square corners, other values round ones. */
        public Builder setIndicatorType(int type) {
            this.indicatorType = type;
            return this;
        }

        public Builder setIndicatorColor(int color) {
            this.indicatorColor = color;
            return this;
        }

        /** The caller's view shown above the thumb instead of the default progress bubble. */
        public Builder setIndicatorCustomTopContentView(View view) {
            this.indicatorContentView = view;
            return this;
        }

        public IndicatorSeekBar build() {
            return new IndicatorSeekBar(this);
        }

        /** Pushes these settings into the bar this builder belongs to. */
        public void apply() {
            target.applyBuilder();
        }
    }
}

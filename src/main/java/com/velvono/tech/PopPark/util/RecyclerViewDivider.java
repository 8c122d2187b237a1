package com.velvono.tech.PopPark.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：在每一项后面（最后一项除外）画一条分割线。
 * <p>
 * The line runs across a vertical list below each item. The two-argument form draws the theme's
 * android:listDivider drawable (a 2 px light grey line when the theme has none); the
 * four-argument form draws a solid line of the given thickness in pixels and colour.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private static final int DEFAULT_HEIGHT = 2; //px
    private static final int DEFAULT_COLOR = 0xFFE7E7E7;

    private Drawable mDivider;
    private Paint mPaint;
    private int mDividerHeight = DEFAULT_HEIGHT;

    /**
     * @param orientation LinearLayoutManager.VERTICAL
     */
    public RecyclerViewDivider(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        if (mDivider != null) {
            if (mDivider.getIntrinsicHeight() > 0) {
                mDividerHeight = mDivider.getIntrinsicHeight();
            }
        } else {
            mPaint = newPaint(DEFAULT_COLOR);
        }
    }

    /**
     * @param dividerHeight the line thickness in pixels
     * @param dividerColor  the line colour, e.g. Color.BLACK
     */
    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mDividerHeight = dividerHeight;
        mPaint = newPaint(dividerColor);
    }

    private static Paint newPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLastItem(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, mDividerHeight);
        }
    }

    /**
     * Lines below the items, between the list's side paddings.
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLastItem(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            int bottom = top + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            } else {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    private static boolean isLastItem(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
    }
}

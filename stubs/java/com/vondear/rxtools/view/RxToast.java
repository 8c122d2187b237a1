// Stand-in for the RxTools library's RxToast: builds coloured toasts (error/warning/success)
// that the callers show with .show().
package com.vondear.rxtools.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Each toast is only white text on a rounded coloured box, whereas the library's error, warning
 * and success toasts also carry an icon by default.
 */
public final class RxToast {
    private static final int COLOR_ERROR = 0xFFD50000;
    private static final int COLOR_WARNING = 0xFFFFA900;
    private static final int COLOR_SUCCESS = 0xFF388E3C;

    private RxToast() {
    }

    public static Toast error(Context context, String message) {
        return error(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast error(Context context, String message, int duration) {
        return custom(context, message, COLOR_ERROR, duration);
    }

    public static Toast warning(Context context, String message) {
        return custom(context, message, COLOR_WARNING, Toast.LENGTH_SHORT);
    }


    public static Toast success(Context context, String message) {
        return custom(context, message, COLOR_SUCCESS, Toast.LENGTH_SHORT);
    }






    /** A toast (not yet shown) whose view is the message in white on a rounded coloured box. */
    private static Toast custom(Context context, String message, int backgroundColor, int duration) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        float density = app.getResources().getDisplayMetrics().density;
        TextView text = new TextView(app);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(15);
        text.setGravity(Gravity.CENTER);
        int h = (int) (16 * density), v = (int) (10 * density);
        text.setPadding(h, v, h, v);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(backgroundColor);
        bg.setCornerRadius(24 * density);
        text.setBackground(bg);
        Toast toast = new Toast(app);
        toast.setView(text);
        toast.setDuration(duration);
        return toast;
    }
}

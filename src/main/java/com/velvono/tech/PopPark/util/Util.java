package com.velvono.tech.PopPark.util;

import android.content.Context;
import android.widget.Toast;

import java.util.Locale;

/**
 * 通用工具类
 */
public class Util {
    private static final Util util = new Util();

    private Util() {
    }

    public static Util getUtil() {
        return util;
    }

    /**
     * Formats whole seconds as "mm:ss"; e.g. 75 gives "01:15". Minutes are not wrapped into
     * hours, so 3725 gives "62:05". A negative value counts as 0.
     */
    public String getTimeString(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Returns the text itself, or "" for null, so bound views never show "null".
     */
    public String safeString(String text) {
        return text == null ? "" : text;
    }

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

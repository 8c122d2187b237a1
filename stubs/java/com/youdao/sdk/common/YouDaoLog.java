// Stand-in for the Youdao translation SDK's YouDaoLog: android.util.Log under one tag.
package com.youdao.sdk.common;

import android.util.Log;

public final class YouDaoLog {
    private static final String TAG = "YouDaoSDK";

    private YouDaoLog() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void w(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void e(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}

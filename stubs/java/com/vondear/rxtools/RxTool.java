// Stand-in for the RxTools library's RxTool: remembers the application context that the other
// Rx* helpers use (RxImageTool.dip2px needs it for display metrics).
package com.vondear.rxtools;

import android.content.Context;

public final class RxTool {
    private static Context context;

    private RxTool() {
    }

    /** Keeps the application context of the given context. */
    public static void init(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
    }

    /** The context passed to init; throws if init was never called. */
    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("RxTool.init(Context) has not been called");
        }
        return context;
    }
}

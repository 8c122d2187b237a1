// Stand-in for the Youdao translation SDK's YouDaoApplication: process-wide setup keeping the
// application context.
package com.youdao.sdk.app;

import android.content.Context;

public final class YouDaoApplication {
    private static Context context;

    private YouDaoApplication() {
    }

    public static synchronized void init(Context ctx, String key) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
    }

    /** The context given to init, or null before init. */
    public static synchronized Context getApplicationContext() {
        return context;
    }
}

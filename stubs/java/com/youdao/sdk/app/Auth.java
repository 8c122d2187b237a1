// Stand-in for the Youdao translation SDK's Auth: offline use counts as authorised once
// YouDaoApplication.init has been called with a non-empty app key (no licence server is asked).
package com.youdao.sdk.app;

import android.text.TextUtils;

public final class Auth {
    private Auth() {
    }

    public static boolean isOfflineAuth() {
        return YouDaoApplication.getApplicationContext() != null
                && !TextUtils.isEmpty(YouDaoApplication.getAppKey());
    }
}

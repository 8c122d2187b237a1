// Stand-in for the Youdao translation SDK's Auth. No licence server is built into this app, so the
// offline licence check always refuses.
package com.youdao.sdk.app;

public final class Auth {
    private Auth() {
    }

    public static boolean isOfflineAuth() {
        return false;
    }
}

// Stand-in for the RxTools library's RxAppTool: reads this app's version code from the
// PackageManager.
package com.vondear.rxtools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class RxAppTool {
    private RxAppTool() {
    }

    /** The installed version code of the context's package, or -1 when it cannot be read. */
    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}

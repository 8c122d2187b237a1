// Stand-in for the RxTools library's RxPermissionsTool: collects permissions and asks for the ones
// not yet granted with ActivityCompat.requestPermissions (request code 1).
package com.vondear.rxtools;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class RxPermissionsTool {
    private RxPermissionsTool() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity activity;
        private final List<String> permissions = new ArrayList<>();

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addPermission(String permission) {
            if (permission != null && !permissions.contains(permission)) {
                permissions.add(permission);
            }
            return this;
        }

        /** Requests the missing permissions (code 1) and returns them; empty when all are granted. */
        public List<String> initPermission() {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            if (!missing.isEmpty()) {
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
            }
            return missing;
        }
    }
}

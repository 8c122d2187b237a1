package com.velvono.tech.PopPark.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 解锁广播：用户解锁屏幕后通知 UnlockMonitor。
 * <p>
 * Registered at run time by LockActivity with a filter for ACTION_USER_PRESENT; any other action
 * is ignored.
 */
public class UnlockBroadcastReceiver extends BroadcastReceiver {
    private final UnlockMonitor unlockMonitor;

    public UnlockBroadcastReceiver(UnlockMonitor unlockMonitor) {
        this.unlockMonitor = unlockMonitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            unlockMonitor.unLock();
        }
    }
}

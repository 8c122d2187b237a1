package com.velvono.tech.PopPark.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.velvono.tech.PopPark.AlarmReceiver;

/**
 * 定时广播：到点时把 action 广播给 AlarmReceiver。
 * <p>
 * The intent names AlarmReceiver explicitly and carries the action, so it reaches the receiver on
 * any Android version and AlarmReceiver can still check the action. One PendingIntent exists per
 * action (request code 0), so setting the same action again replaces the earlier alarm, and
 * cancelAlarmTimer with that action removes it.
 */
public class AlarmTimer {

    private AlarmTimer() {
    }

    /**
     * @param triggerAtMillis when to fire, on the clock that type names
     * @param action          the broadcast action, e.g. GlobalValues.TIMER_ACTION
     * @param type            an AlarmManager type; callers pass RTC_WAKEUP, so
     *                        triggerAtMillis is wall-clock time and the alarm wakes the device
     */
    public static void setAlarmTimer(Context context, long triggerAtMillis, String action, int type) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, buildIntent(context, action),
                PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.setExact(type, triggerAtMillis, sender);
    }

    /**
     * Cancels the alarm set for this action, if there is one.
     */
    public static void cancelAlarmTimer(Context context, String action) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, buildIntent(context, action),
                PendingIntent.FLAG_NO_CREATE);
        if (sender == null) {
            return;
        }
        alarmManager.cancel(sender);
        sender.cancel();
    }

    private static Intent buildIntent(Context context, String action) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction(action);
        return intent;
    }
}

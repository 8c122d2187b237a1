/*
 * Turns a broadcast whose action is the timer action into a MessageEvent posted on the default
 * EventBus; broadcasts with other actions are only logged.
 */
package com.velvono.tech.PopPark;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.velvono.tech.PopPark.util.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class AlarmReceiver extends BroadcastReceiver {
    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("AlarmDebug", "alarm received");

        this.mContext = context;
        if (intent.getAction().equals(
                GlobalValues.TIMER_ACTION)) {
            // Subscribers for MessageEvent receive this as the timer signal; the empty string
            // carries no data.
            EventBus.getDefault().post(new MessageEvent(""));
        }
    }
}

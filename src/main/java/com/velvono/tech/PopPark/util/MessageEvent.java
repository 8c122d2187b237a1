package com.velvono.tech.PopPark.util;

/**
 * EventBus event posted by AlarmReceiver when the auto-stop timer fires. Subscribers act on the
 * event type alone.
 */
public class MessageEvent {
    public MessageEvent(String message) {
    }
}

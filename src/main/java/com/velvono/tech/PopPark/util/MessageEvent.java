package com.velvono.tech.PopPark.util;

/**
 * EventBus event posted by AlarmReceiver when the auto-stop timer fires. Subscribers act on the
 * event type; the message is whatever text the poster attached.
 */
public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

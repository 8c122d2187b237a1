package com.velvono.tech.PopPark;

public class GlobalValues {
    public static final String TIMER_ACTION = "com.velvono.tech.PopPark.TIMER_ACTION";
    /**
     * No dot joins the parts, so the value is com.velvono.tech.PopParkTIMER_ACTION_REPEATING.
     */
    public static final String TIMER_ACTION_REPEATING = "com.velvono.tech.PopPark" + "TIMER_ACTION_REPEATING";

}

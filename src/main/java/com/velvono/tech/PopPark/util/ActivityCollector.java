package com.velvono.tech.PopPark.util;

import com.vondear.rxtools.RxActivityTool;

/**
 * The activities register with RxActivityTool's stack; finishing all of them goes through it.
 */
public class ActivityCollector {

    public static void finishAll() {
        RxActivityTool.finishAllActivity();
    }
}

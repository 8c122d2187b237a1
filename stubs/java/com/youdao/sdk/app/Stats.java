// Stand-in for the Youdao translation SDK's Stats: usage statistics are only written to the log
// (there is no statistics server).
package com.youdao.sdk.app;

import com.youdao.sdk.common.YouDaoLog;

public final class Stats {
    private Stats() {
    }

    public static void doOtherStatistics(String type, String input, String result, String from, String to) {
        int length = input == null ? 0 : input.length();
        YouDaoLog.d(type + ": " + result + " " + from + "->" + to + " (" + length + " chars)");
    }
}

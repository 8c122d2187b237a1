// Stand-in for the iFlytek speech SDK's SpeechUtility: the process-wide setup with the
// "key=value" parameters (e.g. appid=...). There is no speech service to log in to.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility();
        return utility;
    }
}

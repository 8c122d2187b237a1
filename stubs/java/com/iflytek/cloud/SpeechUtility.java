// Stand-in for the iFlytek speech SDK's SpeechUtility: the process-wide setup, keeping the
// application context and the "key=value,key=value" parameters (e.g. appid=...).
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechUtility {
    private static SpeechUtility utility;

    private final Context context;
    private final Map<String, String> params = new HashMap<>();

    private SpeechUtility(Context context, String params) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (params != null) {
            for (String pair : params.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    this.params.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(context, params);
        return utility;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public Context getContext() {
        return context;
    }

    public boolean destroy() {
        synchronized (SpeechUtility.class) {
            if (utility == this) {
                utility = null;
            }
        }
        return true;
    }
}

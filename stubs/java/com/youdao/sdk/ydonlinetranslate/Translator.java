// Stand-in for the Youdao translation SDK's online Translator. No online translation service is
// built into this app, so every lookup fails: the listener's onError gets
// TranslateErrorCode.HTTP_REQUEST_ERROR, on the main looper.
package com.youdao.sdk.ydonlinetranslate;

import android.os.Handler;
import android.os.Looper;

import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

public class Translator {
    private final Handler main = new Handler(Looper.getMainLooper());

    public static Translator getInstance(TranslateParameters parameters) {
        return new Translator();
    }

    public void lookup(String input, final String requestId, final TranslateListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(TranslateErrorCode.HTTP_REQUEST_ERROR, requestId);
            }
        });
    }
}

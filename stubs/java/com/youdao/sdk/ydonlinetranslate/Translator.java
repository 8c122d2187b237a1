// Stand-in for the Youdao translation SDK's online Translator. No online translation service is
// built into this app, so every lookup fails: the listener's onError gets
// TranslateErrorCode.HTTP_REQUEST_ERROR (INPUT_PARAM_ILLEGAL for empty input), on the main looper.
package com.youdao.sdk.ydonlinetranslate;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

public class Translator {
    private final Handler main = new Handler(Looper.getMainLooper());


    public static Translator getInstance(TranslateParameters parameters) {
        return new Translator();
    }

    public void lookup(String input, final String requestId, final TranslateListener listener) {
        final TranslateErrorCode code;
        if (TextUtils.isEmpty(input)) {
            code = TranslateErrorCode.INPUT_PARAM_ILLEGAL;
        } else {
            code = TranslateErrorCode.HTTP_REQUEST_ERROR;
        }
        if (listener == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(code, requestId);
            }
        });
    }
}

// Stand-in for the iFlytek speech SDK's SpeechRecognizer (cloud dictation). There is no
// recognition service behind it, so nothing is ever heard: startListening reports, on the main
// looper, onBeginOfSpeech, onEndOfSpeech and then one empty final result
// (onResult(RecognizerResult with "" as its string, true)).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {
    private static SpeechRecognizer instance;

    private final Handler main = new Handler(Looper.getMainLooper());

    private SpeechRecognizer() {
    }

    /** The one recognizer. */
    public static synchronized SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        if (instance == null) {
            instance = new SpeechRecognizer();
        }
        return instance;
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    /** Returns 0, success. */
    public int startListening(final RecognizerListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onBeginOfSpeech();
                listener.onEndOfSpeech();
                listener.onResult(new RecognizerResult(""), true);
            }
        });
        return 0;
    }
}

// Stand-in for the iFlytek speech SDK's SpeechRecognizer (cloud dictation). There is no
// recognition service behind it, so nothing is ever heard: startListening reports, on the main
// looper, onBeginOfSpeech, onEndOfSpeech and then one empty final result
// (onResult(RecognizerResult with "" as its string, true)).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private static SpeechRecognizer instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private int session;

    private SpeechRecognizer() {
    }

    /** The one recognizer; initListener (may be null) hears onInit(ErrorCode.SUCCESS). */
    public static synchronized SpeechRecognizer createRecognizer(Context context, final InitListener initListener) {
        if (instance == null) {
            instance = new SpeechRecognizer();
        }
        if (initListener != null) {
            instance.main.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return instance;
    }

    public boolean setParameter(String key, String value) {
        if (key == null) {
            return false;
        }
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    /** Starts a session (ending any earlier one) and returns ErrorCode.SUCCESS. */
    public synchronized int startListening(final RecognizerListener listener) {
        final int id = ++session;
        if (listener == null) {
            return ErrorCode.SUCCESS;
        }
        post(id, new Runnable() {
            @Override
            public void run() {
                listener.onBeginOfSpeech();
            }
        });
        post(id, new Runnable() {
            @Override
            public void run() {
                listener.onEndOfSpeech();
            }
        });
        post(id, new Runnable() {
            @Override
            public void run() {
                listener.onResult(new RecognizerResult(""), true);
            }
        });
        return ErrorCode.SUCCESS;
    }

    /**
     * Ends listening. The session still delivers its (empty) result, as a real recognizer does
     * after stopListening.
     */
    public synchronized void stopListening() {
        // The pending callbacks of the session already end it with the empty final result.
    }

    /** Ends the session; its remaining callbacks are dropped. */
    public synchronized void cancel() {
        session++;
    }

    public synchronized boolean destroy() {
        cancel();
        synchronized (SpeechRecognizer.class) {
            if (instance == this) {
                instance = null;
            }
        }
        return true;
    }

    private void post(final int id, final Runnable r) {
        main.post(new Runnable() {
            @Override
            public void run() {
                boolean current;
                synchronized (SpeechRecognizer.this) {
                    current = id == session;
                }
                if (current) {
                    r.run();
                }
            }
        });
    }
}

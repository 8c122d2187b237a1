// Stand-in for the iFlytek speech SDK's SpeechSynthesizer (cloud text-to-speech). There is no
// speech service behind it: startSpeaking produces no audio, it only runs the listener's
// callbacks in order on the main looper, timed as a cloud synthesizer would: onSpeakBegin after
// LATENCY_MS (the first audio arrives), then onBufferProgress and onSpeakProgress, and
// onCompleted(null) once the text has been "spoken" at MS_PER_CHAR per character.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static SpeechSynthesizer instance;

    /** Time from startSpeaking until the first audio plays. */
    static final long LATENCY_MS = 300;
    /** Speaking time per character of text. */
    static final long MS_PER_CHAR = 200;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    /** Bumped on every start/stop; callbacks of an older session are dropped. */
    private int session;
    private boolean speaking;

    private SpeechSynthesizer() {
    }

    /** The one synthesizer; initListener (may be null) hears onInit(ErrorCode.SUCCESS). */
    public static synchronized SpeechSynthesizer createSynthesizer(Context context, final InitListener initListener) {
        if (instance == null) {
            instance = new SpeechSynthesizer();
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

    public static synchronized SpeechSynthesizer getSynthesizer() {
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

    /**
     * Stops any earlier session and runs the callbacks for text. Empty text completes with a
     * SpeechError (ErrorCode.ERROR_EMPTY_UTTERANCE). Returns ErrorCode.SUCCESS.
     */
    public synchronized int startSpeaking(final String text, final SynthesizerListener listener) {
        final int id = ++session;
        speaking = true;
        final int length = text == null ? 0 : text.length();
        if (length == 0) {
            post(id, 0, new Runnable() {
                @Override
                public void run() {
                    finish(id);
                    if (listener != null) {
                        listener.onCompleted(new SpeechError(ErrorCode.ERROR_EMPTY_UTTERANCE, "empty text"));
                    }
                }
            });
            return ErrorCode.SUCCESS;
        }
        if (listener == null) {
            post(id, LATENCY_MS + length * MS_PER_CHAR, new Runnable() {
                @Override
                public void run() {
                    finish(id);
                }
            });
            return ErrorCode.SUCCESS;
        }
        post(id, LATENCY_MS, new Runnable() {
            @Override
            public void run() {
                listener.onSpeakBegin();
                listener.onBufferProgress(100, 0, length, null);
            }
        });
        post(id, LATENCY_MS + length * MS_PER_CHAR, new Runnable() {
            @Override
            public void run() {
                listener.onSpeakProgress(100, 0, length);
                finish(id);
                listener.onCompleted(null);
            }
        });
        return ErrorCode.SUCCESS;
    }

    /** Ends the current session; its remaining callbacks (including onCompleted) are dropped. */
    public synchronized void stopSpeaking() {
        session++;
        speaking = false;
    }

    public synchronized boolean isSpeaking() {
        return speaking;
    }

    public synchronized boolean destroy() {
        stopSpeaking();
        synchronized (SpeechSynthesizer.class) {
            if (instance == this) {
                instance = null;
            }
        }
        return true;
    }

    private synchronized void finish(int id) {
        if (id == session) {
            speaking = false;
            }
    }

    /** Posts r to run after delayMs, only while session id is still the current one. */
    private void post(final int id, long delayMs, final Runnable r) {
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean current;
                synchronized (SpeechSynthesizer.this) {
                    current = id == session;
                }
                if (current) {
                    r.run();
                }
            }
        }, delayMs);
    }
}

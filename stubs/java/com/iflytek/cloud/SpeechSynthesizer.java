// Stand-in for the iFlytek speech SDK's SpeechSynthesizer (cloud text-to-speech). There is no
// speech service behind it: startSpeaking produces no audio, it only runs the listener's
// callbacks in order (onSpeakBegin, onBufferProgress, onSpeakProgress, onCompleted(null)) on the
// main looper, one message each, so callers' begin/complete logic runs as with the real engine.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private static SpeechSynthesizer instance;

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
            post(id, new Runnable() {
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
            post(id, new Runnable() {
                @Override
                public void run() {
                    finish(id);
                }
            });
            return ErrorCode.SUCCESS;
        }
        post(id, new Runnable() {
            @Override
            public void run() {
                listener.onSpeakBegin();
            }
        });
        post(id, new Runnable() {
            @Override
            public void run() {
                listener.onBufferProgress(100, 0, length, null);
            }
        });
        post(id, new Runnable() {
            @Override
            public void run() {
                listener.onSpeakProgress(100, 0, length);
            }
        });
        post(id, new Runnable() {
            @Override
            public void run() {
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

    /** Posts r to run only while session id is still the current one. */
    private void post(final int id, final Runnable r) {
        main.post(new Runnable() {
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
        });
    }
}

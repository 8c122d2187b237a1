// Stand-in for the iFlytek speech SDK's SpeechSynthesizer (cloud text-to-speech). There is no
// speech service behind it: startSpeaking produces no audio, it only runs the listener's
// callbacks in order on the main looper, timed as a cloud synthesizer would: onSpeakBegin after
// LATENCY_MS (the first audio arrives), then onBufferProgress and onSpeakProgress, and
// onCompleted(null) once the text has been "spoken" at MS_PER_CHAR per character.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    private static SpeechSynthesizer instance;

    /** Time from startSpeaking until the first audio plays. */
    static final long LATENCY_MS = 300;
    /** Speaking time per character of text. */
    static final long MS_PER_CHAR = 200;

    private final Handler main = new Handler(Looper.getMainLooper());
    /** Bumped on every start; callbacks of an older session are dropped. */
    private int session;

    private SpeechSynthesizer() {
    }

    /** The one synthesizer. */
    public static synchronized SpeechSynthesizer createSynthesizer(Context context, InitListener initListener) {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    /** Stops any earlier session and runs the callbacks for text. Returns 0, success. */
    public int startSpeaking(String text, final SynthesizerListener listener) {
        final int id = ++session;
        final int length = text.length();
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
                listener.onCompleted(null);
            }
        });
        return 0;
    }

    /** Drops the pending callbacks. */
    public boolean destroy() {
        session++;
        return true;
    }

    /** Posts r to run after delayMs, only while session id is still the current one. */
    private void post(final int id, long delayMs, final Runnable r) {
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (id == session) {
                    r.run();
                }
            }
        }, delayMs);
    }
}

package com.velvono.tech.PopPark.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

/**
 * 听写并翻译：听一句中文（讯飞听写），翻译成英文（有道翻译），把结果交回调用方。
 * <p>
 * Each run calls the callback exactly twice, both on the given handler's thread and in this
 * order: onSpeakFinishListener with the heard text once the speaker has finished, then
 * onTranslateFinishListener with the translation. Nothing heard, a recognition error or a failed
 * translation give "" for the text concerned. Speaking the translation is left to the caller,
 * which has its own synthesizer.
 */
public class TranslateUtil {
    private static final String TAG = "TranslateUtil";

    public interface Callback {
        /**
         * The translation of what was heard, or "" when there is none.
         */
        void onTranslateFinishListener(String msg);

        /**
         * The speaker has finished; msg is the heard text, or "" when nothing was heard.
         */
        void onSpeakFinishListener(String msg);
    }

    private TranslateUtil() {
    }

    public static void startlistenAndTranslate(Context context, Handler handler, Callback callback) {
        new Session(context.getApplicationContext(), handler, callback).start();
    }

    /**
     * One listen-and-translate run. All its state is touched on the handler's thread only.
     */
    private static final class Session {
        private final Context context;
        private final Handler handler;
        private final Callback callback;
        private final StringBuilder heard = new StringBuilder();
        private boolean speakReported = false;

        Session(Context context, Handler handler, Callback callback) {
            this.context = context;
            this.handler = handler;
            this.callback = callback;
        }

        void start() {
            SpeechRecognizer recognizer = SpeechRecognizer.createRecognizer(context, null);
            recognizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            recognizer.setParameter(SpeechConstant.RESULT_TYPE, "plain");
            recognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            recognizer.setParameter(SpeechConstant.ACCENT, "mandarin");
            // Up to 4 s of silence before speech starts, 1 s of silence to end it.
            recognizer.setParameter(SpeechConstant.VAD_BOS, "4000");
            recognizer.setParameter(SpeechConstant.VAD_EOS, "1000");
            recognizer.startListening(recognizerListener);
        }

        /**
         * Listener callbacks may come on any thread; each hops to the handler.
         */
        private final RecognizerListener recognizerListener = new RecognizerListener() {
            @Override
            public void onVolumeChanged(int volume, byte[] data) {
            }

            @Override
            public void onBeginOfSpeech() {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onResult(final RecognizerResult results, final boolean isLast) {
                final String text = results.getResultString();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        heard.append(text);
                        if (isLast) {
                            finishListening();
                        }
                    }
                });
            }

            @Override
            public void onError(SpeechError error) {
                Log.i(TAG, "recognizer error: " + error);
                postFinishListening();
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        };

        private void postFinishListening() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    finishListening();
                }
            });
        }

        /**
         * Reports the heard text and translates it; with nothing heard the translation is "".
         */
        private void finishListening() {
            if (speakReported) {
                return;
            }
            speakReported = true;
            String text = heard.toString().trim();
            callback.onSpeakFinishListener(text);
            if (TextUtils.isEmpty(text)) {
                callback.onTranslateFinishListener("");
            } else {
                translate(text);
            }
        }

        private void translate(final String text) {
            Language from = LanguageUtils.getLangByName("中文");
            Language to = LanguageUtils.getLangByName("英文");
            TranslateParameters parameters = new TranslateParameters.Builder()
                    .from(from)
                    .to(to)
                    .build();
            Translator.getInstance(parameters).lookup(text, String.valueOf(System.currentTimeMillis()),
                    new TranslateListener() {
                        @Override
                        public void onError(TranslateErrorCode code, String requestId) {
                            Log.i(TAG, "translate error: " + code);
                            postTranslate("");
                        }

                        @Override
                        public void onResult(Translate result, String input, String requestId) {
                            postTranslate(firstTranslation(result));
                        }
                    });
        }

        private void postTranslate(final String msg) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onTranslateFinishListener(msg);
                }
            });
        }
    }

    /**
     * The first non-empty translation, trimmed, or "".
     */
    private static String firstTranslation(Translate result) {
        for (String translation : result.getTranslations()) {
            if (translation.trim().length() > 0) {
                return translation.trim();
            }
        }
        return "";
    }
}

// Stand-in for the Youdao translation SDK's TranslateListener: the outcome of one lookup.
package com.youdao.sdk.ydtranslate;

public interface TranslateListener {
    void onError(TranslateErrorCode code, String requestId);

    void onResult(Translate result, String input, String requestId);
}

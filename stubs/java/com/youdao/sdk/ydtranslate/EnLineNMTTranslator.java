// Stand-in for the Youdao translation SDK's EnLineNMTTranslator: only its EnLineInitListener is
// used (by YoudaoNMT.initLang, which loads an offline translation direction).
package com.youdao.sdk.ydtranslate;

public final class EnLineNMTTranslator {
    private EnLineNMTTranslator() {
    }

    /** Told once whether the offline direction could be loaded. */
    public interface EnLineInitListener {
        void success();

        void fail(TranslateErrorCode code);
    }
}

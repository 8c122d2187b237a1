// Stand-in for the Youdao translation SDK's TranslateErrorCode: why a translation failed.
package com.youdao.sdk.ydtranslate;

public enum TranslateErrorCode {
    UN_SPECIFIC_ERROR,
    /** The online translation service cannot be reached (none is built into this app). */
    HTTP_REQUEST_ERROR
}

// Stand-in for the Youdao translation SDK's TranslateErrorCode: why a translation failed.
package com.youdao.sdk.ydtranslate;

public enum TranslateErrorCode {
    UN_SPECIFIC_ERROR(1, "unspecified error"),
    INPUT_PARAM_ILLEGAL(2, "illegal input"),
    /** The online translation service cannot be reached (none is built into this app). */
    HTTP_REQUEST_ERROR(4, "no network translation service");

    private final int code;
    private final String description;

    TranslateErrorCode(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return name() + "(" + code + ": " + description + ")";
    }
}

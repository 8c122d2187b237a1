// Stand-in for the iFlytek speech SDK's ErrorCode: the result codes this stand-in reports.
package com.iflytek.cloud;

public final class ErrorCode {
    private ErrorCode() {
    }

    public static final int SUCCESS = 0;
    /** No speech engine / service is available on this device. */
    public static final int ERROR_ENGINE_INIT_FAIL = 21001;
    /** Nothing was heard. */
    public static final int MSP_ERROR_NO_DATA = 10118;
    /** The text to speak was empty. */
    public static final int ERROR_EMPTY_UTTERANCE = 20009;
}

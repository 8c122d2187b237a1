// Stand-in for the iFlytek speech SDK's SpeechError: why speaking or listening failed. This
// stand-in never fails, so none is made.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private static final long serialVersionUID = 1L;
}

// Stand-in for the iFlytek speech SDK's InitListener: told when an engine is ready (ErrorCode).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}

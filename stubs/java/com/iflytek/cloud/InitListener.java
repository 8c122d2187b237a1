// Stand-in for the iFlytek speech SDK's InitListener: told when an engine is ready (the app
// passes none, so this stand-in tells none).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}

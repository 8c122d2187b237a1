// IMyAidlInterface.aidl
package com.velvono.tech.PopPark;

// Binder interface of BitmapFraneAnimationServer.
interface IMyAidlInterface {
    /**
     * Starts the frame animation of the given type; only type 1 plays anything.
     */
    void playerType(int type);
}

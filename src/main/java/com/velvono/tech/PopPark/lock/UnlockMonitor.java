/*
 * Declares a single unLock callback for code that reacts to an unlock.
 */
package com.velvono.tech.PopPark.lock;

public interface UnlockMonitor {
    /**
     * 解锁接口
     */
    void unLock();
}

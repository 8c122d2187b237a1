/*
 * Callback through which a finished decode hands back a bitmap and its integer key.
 */
package com.velvono.tech.PopPark.servers;

import android.graphics.Bitmap;

public interface BitmapCallBack {

    void saveLru(int key, Bitmap bitmap);
}

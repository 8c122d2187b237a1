/*
 * Holds one mutable static ImageView, readable and writable anywhere in the process.
 */
package com.velvono.tech.PopPark.servers;

import android.widget.ImageView;

public class PlayerData {

    public static ImageView imageView;
}

// Stand-in for the Banner library's ImageLoader (com.youth.banner.loader): the app subclasses it
// to load one banner image (a URL, resource id, ...) into an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /** Loads path into imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

package com.vondear.rxtools.qrcode;

import android.graphics.Bitmap;

/**
 * An implementation may draw into the source and return that same object, as CenterImageProcessor
 * does.
 */
public interface BitmapProcessor {
	/**
	 * Process the bitmap and return the processed bitmap
	 * 
	 * @param source
	 *            The source bitmap
	 * @return The processed bitmap
	 */
	Bitmap process(Bitmap source);

}

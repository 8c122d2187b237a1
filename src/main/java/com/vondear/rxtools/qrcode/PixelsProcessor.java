package com.vondear.rxtools.qrcode;

import android.graphics.Bitmap;

/**
 * Process all pixels in source bitmap
 */
public interface PixelsProcessor {

	/**
	 * @param pixels
	 *            The pixels of BitMatrix, store color value of two colors
	 * @param width
	 *            The width of BitMatrix
	 * @param height
	 *            The height of BitMatrix
	 */
	Bitmap create(int[] pixels, int width, int height);

}

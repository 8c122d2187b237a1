package com.vondear.rxtools.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Process the bitmap and return the processed bitmap when specifies center
 * image.
 */
class CenterImageProcessor implements BitmapProcessor {
	private final Bitmap mCenterImage;
	private final float mRatio;

	/**
	 * Constructor
	 * 
	 * @param centerImage
	 *            The bitmap of center image
	 * @param ratio
	 *            The rate of centerImage to source bitmap
	 */
	CenterImageProcessor(Bitmap centerImage, float ratio) {
		mCenterImage = centerImage;
		mRatio = ratio;
	}

	@Override
	public Bitmap process(Bitmap src) {
		// The overlay is sized from the source. For example, ratio 0.2 on a 500x400 source gives
		// 100x80, drawn at (200,160).
		int resizeW = (int) (src.getWidth() * mRatio);
		int resizeH = (int) (src.getHeight() * mRatio);
		Bitmap newCenterImage = Bitmap.createScaledBitmap(mCenterImage, resizeW, resizeH, true);
		int x = (src.getWidth() - resizeW) / 2;
		int y = (src.getHeight() - resizeH) / 2;
		// Draws into src in place, so src must be mutable. The returned bitmap is the input
		// object.
		Canvas canvas = new Canvas(src);
		canvas.drawBitmap(newCenterImage, x, y, null);
		return src;
	}
}

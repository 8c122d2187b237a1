package com.vondear.rxtools.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws text as a QR code bitmap.
 * <p>
 * zxing makes the module matrix at the size asked for, with marginPt quiet-zone modules on each
 * side; a PixelsProcessor turns it, inside paddingPx of white border, into a bitmap of black
 * modules on white; and a CenterImageProcessor draws the center image over the middle, a fifth of the bitmap's side across. Error correction is level H, so the
 * covered modules can be recovered.
 * <p>
 * Use the Builder: {@code new QRCodeEncoder.Builder().width(w).height(h).build().encode(text)}.
 */
public class QRCodeEncoder {
    private static final int CODE_COLOR = Color.BLACK;
    private static final int BACKGROUND_COLOR = Color.WHITE;
    /**
     * Side of the center image as a share of the bitmap's side. 0.2 covers 4% of the area, well
     * within what level H (about 30%) can restore.
     */
    private static final float CENTER_IMAGE_RATIO = 0.2f;

    private final int mWidth;
    private final int mHeight;
    private final int mPaddingPx;
    private final int mMarginPt;
    private final Bitmap mCenterImage;

    private QRCodeEncoder(Builder builder) {
        mWidth = builder.width;
        mHeight = builder.height;
        mPaddingPx = builder.paddingPx;
        mMarginPt = builder.marginPt;
        mCenterImage = builder.centerImage;
    }

    /**
     * @param content the text to encode, as UTF-8
     * @return a mutable ARGB_8888 bitmap of width x height pixels, or null when the text is too
     * long for a QR code
     */
    public Bitmap encode(String content) {
        int codeWidth = mWidth - 2 * mPaddingPx;
        int codeHeight = mHeight - 2 * mPaddingPx;

        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, mMarginPt);

        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, codeWidth, codeHeight, hints);
        } catch (WriterException e) {
            return null;
        }

        // The matrix is at least as large as the code needs, so it can come out larger than asked
        // for; each pixel of the content area takes the module under it, which scales it back.
        Bitmap result = DEFAULT_PIXELS_PROCESSOR.create(toPixels(matrix, mWidth, mHeight, mPaddingPx), mWidth, mHeight);

        return new CenterImageProcessor(mCenterImage, CENTER_IMAGE_RATIO).process(result);
    }

    /**
     * One colour per pixel of the whole bitmap, row by row: background in the padding, and in the
     * content area the colour of the module that the pixel falls on.
     */
    private static int[] toPixels(BitMatrix matrix, int width, int height, int padding) {
        int codeWidth = width - 2 * padding;
        int codeHeight = height - 2 * padding;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean inCode = x >= padding && x < padding + codeWidth && y >= padding && y < padding + codeHeight;
                pixels[y * width + x] = inCode && matrix.get((x - padding) * matrix.getWidth() / codeWidth,
                        (y - padding) * matrix.getHeight() / codeHeight) ? CODE_COLOR : BACKGROUND_COLOR;
            }
        }
        return pixels;
    }

    /**
     * Copies the pixels into a new mutable bitmap of the given size.
     */
    private static final PixelsProcessor DEFAULT_PIXELS_PROCESSOR = new PixelsProcessor() {
        @Override
        public Bitmap create(int[] pixels, int width, int height) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        }
    };

    public static class Builder {
        private int width = 400;
        private int height = 400;
        private int paddingPx = 0;
        private int marginPt = 0;
        private Bitmap centerImage;

        /**
         * Width of the whole bitmap in pixels, padding included.
         */
        public Builder width(int width) {
            this.width = width;
            return this;
        }

        /**
         * Height of the whole bitmap in pixels, padding included.
         */
        public Builder height(int height) {
            this.height = height;
            return this;
        }

        /**
         * White border in pixels on every side, outside the code.
         */
        public Builder paddingPx(int paddingPx) {
            this.paddingPx = paddingPx;
            return this;
        }

        /**
         * Quiet zone in modules on every side, part of the code itself (zxing's MARGIN hint).
         */
        public Builder marginPt(int marginPt) {
            this.marginPt = marginPt;
            return this;
        }

        /**
         * Image drawn over the middle of the code, scaled to a fifth of the bitmap's side.
         */
        public Builder centerImage(Bitmap centerImage) {
            this.centerImage = centerImage;
            return this;
        }

        public QRCodeEncoder build() {
            return new QRCodeEncoder(this);
        }
    }
}

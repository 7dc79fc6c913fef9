package com.hc.chretiensetcomplementaires3.Models;

import android.graphics.Bitmap;

/**
 * Shrinks a picture before it is uploaded.
 */
public class ImageResizer {

    /**
     * Scales the bitmap down, keeping its proportions, until it holds at most maxSize pixels.
     * A smaller bitmap is returned as it is.
     */
    public static Bitmap reduceBitmapSize(Bitmap bitmap, int maxSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        double ratio = Math.sqrt((double) maxSize / ((double) width * height));
        if (ratio >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (width * ratio)), Math.max(1, (int) (height * ratio)), true);
    }
}

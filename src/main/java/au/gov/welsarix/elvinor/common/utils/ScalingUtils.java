/*
 * Decodes image files at a reduced size and then scales the decoded bitmaps to an exact target
 * box, either filling the box by centre-cropping (CROP) or fitting the whole image inside it
 * (FIT). getImageBounds reads only the header dimensions, and decodeScaledFile uses them with
 * calculateInSampleSize to decode a subsampled bitmap. createScaledBitmap then draws a source
 * rectangle from calculateSrcRect into a destination rectangle from calculateDestRect on a new
 * ARGB_8888 bitmap.
 */
package au.gov.welsarix.elvinor.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Utility class that deals with decoding and scaling operations on bitmaps.
 */
public class ScalingUtils {

    // scaling type enum
    public enum ScalingLogic {
        /**
         * CROP fills the whole destination and trims the overflow from the centre of the source;
         * FIT keeps the whole source visible, so one output side may be shorter than requested.
         */
        CROP, FIT
    }

    /* gets the bounds of the image file */
    public Rect getImageBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
        // outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        return new Rect(0, 0, options.outWidth, options.outHeight);
    }

    /* decodes the picture and scales it in one operation */
    public Bitmap decodeScaledFile(String path, int dstWidth, int dstHeight, ScalingLogic scalingLogic) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        Rect bounds = getImageBounds(path);
        // Example: a 4000x3000 file with a 800x800 target gives 5 for FIT and 3 for CROP, so the
        // decoded bitmap is roughly that factor smaller than the file.
        options.inSampleSize = calculateInSampleSize(bounds.width(), bounds.height(), dstWidth, dstHeight, scalingLogic);
        Bitmap unscaledBitmap = BitmapFactory.decodeFile(path, options);
        return unscaledBitmap;
    }

    public Bitmap createScaledBitmap(Bitmap unscaledBitmap, int dstWidth, int dstHeight,
                                     ScalingLogic scalingLogic) {
        Rect srcRect = calculateSrcRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(), dstWidth, dstHeight,
                scalingLogic);
        Rect dstRect = calculateDestRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(), dstWidth, dstHeight,
                scalingLogic);
        // With FIT the new bitmap takes the destination rect's size, not the requested size; with
        // CROP it is exactly dstWidth by dstHeight.
        Bitmap scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        // FILTER_BITMAP_FLAG turns on bitmap filtering so downscaled pixels are smoothed rather
        // than simply dropped.
        canvas.drawBitmap(unscaledBitmap, srcRect, dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaledBitmap;
    }

    /* calculates the needed sizes */
    public int calculateInSampleSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight,
                                     ScalingLogic scalingLogic) {
        int inSampleSize = 1;
        float srcRatio = (float) srcWidth / (float) srcHeight;
        float destRatio = (float) dstWidth / (float) dstHeight;
        // FIT divides along the side that is relatively longer than the target, and CROP along the
        // relatively shorter side, so the subsampled image still covers the target on that side.
        if (scalingLogic == ScalingLogic.FIT) {
            if (srcRatio > destRatio) {
                // Integer division truncates, for example 4000 / 800 = 5 and 4000 / 900 = 4.
                inSampleSize = srcWidth / dstWidth;
            } else {
                inSampleSize = srcHeight / dstHeight;
            }
        } else {
            if (srcRatio > destRatio) {
                inSampleSize = srcHeight / dstHeight;
            } else {
                inSampleSize = srcWidth / dstWidth;
            }
        }
        return inSampleSize;
    }

    public final Rect calculateSrcRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight,
                                       ScalingLogic scalingLogic) {
        if (scalingLogic == ScalingLogic.CROP) {
            float srcRatio = (float) srcWidth / (float) srcHeight;
            float dstRatio = (float) dstWidth / (float) dstHeight;
            if (srcRatio > dstRatio) {
                // Source is wider than the target shape, so full height is kept and a centred
                // strip is taken. Example: 4000x3000 into 800x800 gives width 3000, left 500,
                // Rect(500, 0, 3500, 3000).
                int srcRectWidth = (int) (srcHeight * dstRatio);
                int srcRectLeft = (srcWidth - srcRectWidth) / 2;
                return new Rect(srcRectLeft, 0, srcRectWidth + srcRectLeft, srcHeight);
            } else {
                // Source is taller than the target shape, so full width is kept and a centred band
                // of matching aspect is taken.
                int srcRectHeight = (int) (srcWidth / dstRatio);
                int scrRectTop = (srcHeight - srcRectHeight) / 2;
                return new Rect(0, scrRectTop, srcWidth, srcRectHeight + scrRectTop);
            }
        } else {
            return new Rect(0, 0, srcWidth, srcHeight);
        }
    }

    public final Rect calculateDestRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight,
                                        ScalingLogic scalingLogic) {
        if (scalingLogic == ScalingLogic.FIT) {
            final float srcRatio = (float) srcWidth / (float) srcHeight;
            final float dstRatio = (float) dstWidth / (float) dstHeight;
            if (srcRatio > dstRatio) {
                // Example: a 4000x3000 source into 800x800 has srcRatio 1.333, giving Rect(0, 0,
                // 800, 600).
                return new Rect(0, 0, dstWidth, (int) (dstWidth / srcRatio));
            } else {
                // Height is kept and width shrinks by the source aspect, for example 3000x4000
                // into 800x800 gives Rect(0, 0, 600, 800).
                return new Rect(0, 0, (int) (dstHeight * srcRatio), dstHeight);
            }
        } else {
            return new Rect(0, 0, dstWidth, dstHeight);
        }
    }
}

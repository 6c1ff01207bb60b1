package au.gov.welsarix.elvinor.dls.imaging.crop

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * A bitmap with the rotation (degrees, a multiple of 90) it is shown at. Width and height are
 * those of the rotated image.
 */
class RotateBitmap(private var bitmap: Bitmap?, rotation: Int) {

    private var rotation: Int = rotation % 360

    fun getBitmap(): Bitmap? = bitmap

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun getRotation(): Int = rotation

    fun setRotation(rotation: Int) {
        this.rotation = rotation % 360
    }

    /**
     * Turns the bitmap about its centre and moves it back into the positive quadrant.
     */
    fun getRotateMatrix(): Matrix {
        val matrix = Matrix()
        val b = bitmap
        if (b != null && rotation != 0) {
            matrix.preTranslate(-b.width / 2f, -b.height / 2f)
            matrix.postRotate(rotation.toFloat())
            matrix.postTranslate(getWidth() / 2f, getHeight() / 2f)
        }
        return matrix
    }

    fun isOrientationChanged(): Boolean = (rotation / 90) % 2 != 0

    fun getWidth(): Int {
        val b = bitmap ?: return 0
        return if (isOrientationChanged()) b.height else b.width
    }

    fun getHeight(): Int {
        val b = bitmap ?: return 0
        return if (isOrientationChanged()) b.width else b.height
    }

    fun recycle() {
        bitmap?.recycle()
        bitmap = null
    }
}

package au.gov.welsarix.elvinor.dls.activities.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import au.gov.welsarix.elvinor.dls.imaging.crop.RotateBitmap

/**
 * An image view that fits a rotated bitmap into itself (the base matrix) and lets the user zoom
 * and pan it (the supplementary matrix).
 */
abstract class ImageViewTouchBase(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /** Told about each bitmap that the view no longer shows. */
    interface Recycler {
        fun recycle(b: Bitmap)
    }

    protected val baseMatrix = Matrix()
    protected val suppMatrix = Matrix()
    private val displayMatrix = Matrix()
    private val matrixValues = FloatArray(9)

    val bitmapDisplayed = RotateBitmap(null, 0)

    private var maxZoom = 1f
    private var recycler: Recycler? = null
    private var onLayoutRunnable: Runnable? = null

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setRecycler(recycler: Recycler?) {
        this.recycler = recycler
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        onLayoutRunnable?.let {
            onLayoutRunnable = null
            it.run()
        }
        if (bitmapDisplayed.getBitmap() != null) {
            getProperBaseMatrix(bitmapDisplayed, baseMatrix, true)
            imageMatrix = getImageViewMatrix()
        }
    }

    private fun setImageBitmap(bitmap: Bitmap?, rotation: Int) {
        super.setImageBitmap(bitmap)
        drawable?.setDither(true)
        val old = bitmapDisplayed.getBitmap()
        bitmapDisplayed.setBitmap(bitmap)
        bitmapDisplayed.setRotation(rotation)
        if (old != null && old !== bitmap) {
            recycler?.recycle(old)
        }
    }

    /** Shows nothing, dropping the zoom. */
    fun clear() {
        setImageRotateBitmap(RotateBitmap(null, 0), true)
    }

    /**
     * Shows the bitmap fitted to the view; resetSupp drops the user's zoom and pan. Before the
     * view is laid out, this waits for the layout.
     */
    fun setImageRotateBitmap(bitmap: RotateBitmap?, resetSupp: Boolean) {
        if (width <= 0) {
            onLayoutRunnable = Runnable { setImageRotateBitmap(bitmap, resetSupp) }
            return
        }
        if (bitmap?.getBitmap() != null) {
            getProperBaseMatrix(bitmap, baseMatrix, true)
            setImageBitmap(bitmap.getBitmap(), bitmap.getRotation())
        } else {
            baseMatrix.reset()
            setImageBitmap(null, 0)
        }
        if (resetSupp) {
            suppMatrix.reset()
        }
        imageMatrix = getImageViewMatrix()
        maxZoom = calculateMaxZoom()
    }

    /** Moves the image so that it fills the view where it can and is centred where it can't. */
    fun center() {
        if (bitmapDisplayed.getBitmap() == null) return
        val rect = RectF(0f, 0f, bitmapDisplayed.getBitmap()!!.width.toFloat(), bitmapDisplayed.getBitmap()!!.height.toFloat())
        getImageViewMatrix().mapRect(rect)
        val viewHeight = height
        val deltaY = when {
            rect.height() < viewHeight -> (viewHeight - rect.height()) / 2 - rect.top
            rect.top > 0 -> -rect.top
            rect.bottom < viewHeight -> viewHeight - rect.bottom
            else -> 0f
        }
        val viewWidth = width
        val deltaX = when {
            rect.width() < viewWidth -> (viewWidth - rect.width()) / 2 - rect.left
            rect.left > 0 -> -rect.left
            rect.right < viewWidth -> viewWidth - rect.right
            else -> 0f
        }
        postTranslate(deltaX, deltaY)
        imageMatrix = getImageViewMatrix()
    }

    /** The user's zoom. */
    val scale: Float
        get() {
            suppMatrix.getValues(matrixValues)
            return matrixValues[Matrix.MSCALE_X]
        }

    /** The fitted image matrix without the bitmap's rotation, with the user's zoom and pan. */
    val unrotatedMatrix: Matrix
        get() {
            val unrotated = Matrix()
            getProperBaseMatrix(bitmapDisplayed, unrotated, false)
            unrotated.postConcat(suppMatrix)
            return unrotated
        }

    // Fits the bitmap into the view, enlarging it at most three times.
    private fun getProperBaseMatrix(bitmap: RotateBitmap, matrix: Matrix, includeRotation: Boolean) {
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val w = bitmap.getWidth().toFloat()
        val h = bitmap.getHeight().toFloat()
        matrix.reset()
        if (w <= 0f || h <= 0f) return
        val scale = Math.min(Math.min(viewWidth / w, 3f), Math.min(viewHeight / h, 3f))
        if (includeRotation) {
            matrix.postConcat(bitmap.getRotateMatrix())
        }
        matrix.postScale(scale, scale)
        matrix.postTranslate((viewWidth - w * scale) / 2f, (viewHeight - h * scale) / 2f)
    }

    protected fun getImageViewMatrix(): Matrix {
        displayMatrix.set(baseMatrix)
        displayMatrix.postConcat(suppMatrix)
        return displayMatrix
    }

    // Up to four times the size at which the bitmap shows pixel for pixel.
    private fun calculateMaxZoom(): Float {
        if (bitmapDisplayed.getBitmap() == null || width <= 0 || height <= 0) return 1f
        val fw = bitmapDisplayed.getWidth().toFloat() / width
        val fh = bitmapDisplayed.getHeight().toFloat() / height
        return Math.max(fw, fh) * 4
    }

    protected open fun zoomTo(scaleP: Float, centerX: Float, centerY: Float) {
        val newScale = Math.min(scaleP, maxZoom)
        val deltaScale = newScale / scale
        suppMatrix.postScale(deltaScale, deltaScale, centerX, centerY)
        imageMatrix = getImageViewMatrix()
        center()
    }

    protected open fun postTranslate(dx: Float, dy: Float) {
        suppMatrix.postTranslate(dx, dy)
    }

    protected fun panBy(dx: Float, dy: Float) {
        postTranslate(dx, dy)
        imageMatrix = getImageViewMatrix()
    }
}

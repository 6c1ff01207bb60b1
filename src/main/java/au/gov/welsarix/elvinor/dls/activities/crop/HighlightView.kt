package au.gov.welsarix.elvinor.dls.activities.crop

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.view.View

/**
 * The crop rectangle drawn over the picture. The rectangle is kept in image coordinates
 * (cropRect) and drawn through the view's image matrix (drawRect). Touches on its edges resize
 * it; touches inside move it.
 */
class HighlightView(private val viewContext: View) {

    enum class ModifyMode { None, Move, Grow }

    private var matrix = Matrix()
    private var cropRect = RectF()
    private var imageRect = RectF()
    private var drawRect = Rect()
    private var mode = ModifyMode.None
    private var focused = false

    private val outsidePaint = Paint().apply { color = Color.argb(125, 50, 50, 50) }
    private val outlinePaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        color = Color.WHITE
    }
    private val handlePaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = Color.WHITE
    }
    private val density = viewContext.resources.displayMetrics.density
    private val handleRadius = HANDLE_RADIUS_DP * density

    fun setup(m: Matrix, imageRect: Rect, cropRect: RectF) {
        matrix = Matrix(m)
        this.cropRect = cropRect
        this.imageRect = RectF(imageRect)
        outlinePaint.strokeWidth = OUTLINE_DP * density
        drawRect = computeLayout()
    }

    fun getMatrix(): Matrix = matrix

    fun getCropRect(): RectF = cropRect

    fun getDrawRect(): Rect = drawRect

    fun hasFocus(): Boolean = focused

    fun focus() {
        focused = true
    }

    fun setMode(mode: ModifyMode) {
        if (mode != this.mode) {
            this.mode = mode
            viewContext.invalidate()
        }
    }

    /** Recomputes the drawn rectangle after the matrix changed. */
    fun invalidate() {
        drawRect = computeLayout()
    }

    fun draw(canvas: Canvas) {
        canvas.save()
        val path = android.graphics.Path()
        path.addRect(RectF(drawRect), android.graphics.Path.Direction.CW)
        val viewDrawingRect = Rect()
        viewContext.getDrawingRect(viewDrawingRect)
        if (focused) {
            canvas.clipPath(path, Region.Op.DIFFERENCE)
            canvas.drawRect(viewDrawingRect, outsidePaint)
        }
        canvas.restore()
        canvas.drawPath(path, outlinePaint)
        if (focused) {
            val xMiddle = drawRect.left + drawRect.width() / 2f
            val yMiddle = drawRect.top + drawRect.height() / 2f
            canvas.drawCircle(drawRect.left.toFloat(), yMiddle, handleRadius, handlePaint)
            canvas.drawCircle(xMiddle, drawRect.top.toFloat(), handleRadius, handlePaint)
            canvas.drawCircle(drawRect.right.toFloat(), yMiddle, handleRadius, handlePaint)
            canvas.drawCircle(xMiddle, drawRect.bottom.toFloat(), handleRadius, handlePaint)
        }
    }

    /**
     * Which part of the rectangle (x, y) touches: GROW_NONE outside it, a combination of the edge
     * flags near its edges, MOVE inside it.
     */
    fun getHit(x: Float, y: Float): Int {
        val r = computeLayout()
        val hysteresis = 20f
        var retval = GROW_NONE
        val verticalCheck = y >= r.top - hysteresis && y < r.bottom + hysteresis
        val horizCheck = x >= r.left - hysteresis && x < r.right + hysteresis
        if (Math.abs(r.left - x) < hysteresis && verticalCheck) retval = retval or GROW_LEFT_EDGE
        if (Math.abs(r.right - x) < hysteresis && verticalCheck) retval = retval or GROW_RIGHT_EDGE
        if (Math.abs(r.top - y) < hysteresis && horizCheck) retval = retval or GROW_TOP_EDGE
        if (Math.abs(r.bottom - y) < hysteresis && horizCheck) retval = retval or GROW_BOTTOM_EDGE
        if (retval == GROW_NONE && r.contains(x.toInt(), y.toInt())) retval = MOVE
        return retval
    }

    /** Moves or resizes the rectangle by a drag of (dx, dy) screen pixels. */
    fun handleMotion(edge: Int, dx: Float, dy: Float) {
        val r = computeLayout()
        if (r.width() == 0 || r.height() == 0) return
        if (edge == MOVE) {
            moveBy(dx * (cropRect.width() / r.width()), dy * (cropRect.height() / r.height()))
        } else {
            val hdx = if (((GROW_LEFT_EDGE or GROW_RIGHT_EDGE) and edge) == 0) 0f else dx
            val hdy = if (((GROW_TOP_EDGE or GROW_BOTTOM_EDGE) and edge) == 0) 0f else dy
            val xDelta = hdx * (cropRect.width() / r.width())
            val yDelta = hdy * (cropRect.height() / r.height())
            growBy((if ((edge and GROW_LEFT_EDGE) != 0) -1 else 1) * xDelta,
                (if ((edge and GROW_TOP_EDGE) != 0) -1 else 1) * yDelta)
        }
    }

    private fun moveBy(dx: Float, dy: Float) {
        cropRect.offset(dx, dy)
        // Keeps the rectangle on the image.
        cropRect.offset(Math.max(0f, imageRect.left - cropRect.left), Math.max(0f, imageRect.top - cropRect.top))
        cropRect.offset(Math.min(0f, imageRect.right - cropRect.right), Math.min(0f, imageRect.bottom - cropRect.bottom))
        drawRect = computeLayout()
        viewContext.invalidate()
    }

    private fun growBy(dxP: Float, dyP: Float) {
        var dx = dxP
        var dy = dyP
        val r = RectF(cropRect)
        if (dx > 0f && r.width() + 2 * dx > imageRect.width()) dx = (imageRect.width() - r.width()) / 2f
        if (dy > 0f && r.height() + 2 * dy > imageRect.height()) dy = (imageRect.height() - r.height()) / 2f
        r.inset(-dx, -dy)
        // Never smaller than 25 image pixels a side.
        val widthCap = 25f
        if (r.width() < widthCap) r.inset(-(widthCap - r.width()) / 2f, 0f)
        if (r.height() < widthCap) r.inset(0f, -(widthCap - r.height()) / 2f)
        if (r.left < imageRect.left) r.offset(imageRect.left - r.left, 0f)
        else if (r.right > imageRect.right) r.offset(-(r.right - imageRect.right), 0f)
        if (r.top < imageRect.top) r.offset(0f, imageRect.top - r.top)
        else if (r.bottom > imageRect.bottom) r.offset(0f, -(r.bottom - imageRect.bottom))
        cropRect.set(r)
        drawRect = computeLayout()
        viewContext.invalidate()
    }

    /** The crop rectangle in the coordinates of the picture decoded at 1/scale of its size. */
    fun getScaledCropRect(scale: Int): Rect {
        return Rect((cropRect.left * scale).toInt(), (cropRect.top * scale).toInt(),
            (cropRect.right * scale).toInt(), (cropRect.bottom * scale).toInt())
    }

    private fun computeLayout(): Rect {
        val r = RectF(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom)
        matrix.mapRect(r)
        return Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom))
    }

    companion object {
        const val GROW_NONE = 1
        const val GROW_LEFT_EDGE = 1 shl 1
        const val GROW_RIGHT_EDGE = 1 shl 2
        const val GROW_TOP_EDGE = 1 shl 3
        const val GROW_BOTTOM_EDGE = 1 shl 4
        const val MOVE = 1 shl 5
        private const val HANDLE_RADIUS_DP = 12f
        private const val OUTLINE_DP = 2f
    }
}

/*
 * Keeps a list of crop highlights drawn over a zoomable image in step with that image. Each pan or
 * zoom is applied to every highlight's matrix, layout resets them to the image's unrotated matrix,
 * and drawing paints them after the image. A press picks the first highlight it hits. Dragging
 * moves or resizes that highlight and pans the image to keep it visible, and release zooms toward
 * it and recenters the image.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities.crop

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent

import au.gov.welsarix.elvinor.dls.activities.crop.HighlightView
import imagezoom.ZoomableImageView

/** A [ZoomableImageView] specialized for cropping. It includes a ArrayList of [HighlightView] objects that can be drawn on the Canvas. */
open internal class CropImageView : ZoomableImageView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    /**
     * Order matters for touches: on press, the first entry whose hit code is not 1 takes the
     * gesture.
     */
    val highlightViews: ArrayList<HighlightView> = ArrayList()
    private var activeHighlight: HighlightView? = null
    /**
     * Hit code from getHit at press time, passed unchanged to handleMotion on every move.
     */
    private var touchMode = 0
    /**
     * Previous touch position, so each move passes only the change since the last event.
     */
    private var lastX: Float = 0.toFloat()
    private var lastY: Float = 0.toFloat()

    /**
     * Shifts every highlight's matrix by the same offset as the image, so each box stays over the
     * same image pixels.
     */
    override fun postTranslate(dx: Float, dy: Float) {
        super.postTranslate(dx, dy)

        for (hv in highlightViews) {
            hv.getMatrix().postTranslate(dx, dy)
            hv.invalidate()
        }

    }

    /**
     * After a zoom, each highlight's matrix is replaced with the image's unrotated matrix rather
     * than scaled on its own.
     */
    override fun zoomTo(scaleP: Float, centerX: Float, centerY: Float) {
        super.zoomTo(scaleP, centerX, centerY)

        for (hv in highlightViews) {
            hv.getMatrix().set(unrotatedMatrix)
            hv.invalidate()
        }

    }

    fun addHighlightView(hv: HighlightView) {
        highlightViews.add(hv)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (hv in highlightViews) {
            hv.draw(canvas)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // With no bitmap there is nothing to align highlights to.
        if (bitmapDisplayed.getBitmap() == null) {
            return
        }

        for (hv in highlightViews) {
            hv.getMatrix().set(unrotatedMatrix)
            hv.invalidate()
            // A focused highlight is zoomed to once layout has sized the view.
            if (hv.hasFocus()) {
                zoomToHighlight(hv)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {

            MotionEvent.ACTION_DOWN -> {
                for (hv in highlightViews) {
                    val edge = hv.getHit(event.x, event.y)
                    // 1: the touch missed this highlight
                    if (edge != 1) {
                        touchMode = edge
                        activeHighlight = hv
                        lastX = event.x
                        lastY = event.y
                        // 32: the touch is inside the highlight, so it is moved instead of resized
                        activeHighlight?.setMode(if (edge == 32)
                            HighlightView.ModifyMode.Move
                        else
                            HighlightView.ModifyMode.Grow)
                        // Stopping here means overlapping highlights never share one gesture.
                        break
                    }
                }

            }
            MotionEvent.ACTION_UP -> {
                activeHighlight?.let {
                    zoomToHighlight(it)
                    it.setMode(HighlightView.ModifyMode.None)
                }
                activeHighlight = null
            }
            MotionEvent.ACTION_MOVE -> {
                activeHighlight?.let {
                    it.handleMotion(touchMode, event.x - lastX, event.y - lastY)
                    lastX = event.x
                    lastY = event.y
                    activeHighlight?.let {
                        keepHighlightInView(it)
                    }
                }
            }
        }

        // The second pass recenters the image: on move only while unzoomed (scale 1), and always
        // on release, after zoomToHighlight.
        when (event.action) {

            MotionEvent.ACTION_MOVE -> if (scale == 1F) {
                center()
            }

            MotionEvent.ACTION_UP -> center()
        }

        return true
    }

    /*
     * If the cropping rectangle's size changed significantly, change the view's center and scale according to the cropping rectangle.
     */
    private fun zoomToHighlight(hv: HighlightView) {
        val r = hv.getDrawRect()
        val width = r.width().toFloat()
        val height = r.height().toFloat()

        // Targets the box at 60% of the tighter view dimension, never below scale 1. For example,
        // with a 1000x800 view, a 200x200 box and scale 1, min(3.0, 2.4) gives 2.4.
        var newScale = Math.max(1.0f, Math.min(this.width.toFloat() / width * .6f, this.height.toFloat() / height * .6f) * this.scale)
        // Zooms only when the relative change exceeds 10%. In the example, |2.4-1|/2.4 ≈ 0.58, so
        // it zooms.
        if (Math.abs(newScale - scale) / newScale > .1) {
            val cropCenter = floatArrayOf(hv.getCropRect().centerX(), hv.getCropRect().centerY())
            // The crop rect is in image coordinates, so the matrix maps its center to the screen
            // point to zoom around.
            unrotatedMatrix.mapPoints(cropCenter)
            zoomTo(newScale, cropCenter[0], cropCenter[1])
        }
        keepHighlightInView(hv)

    }

    // Pan the displayed image to make sure the cropping rectangle is visible.
    private fun keepHighlightInView(hv: HighlightView) {
        val r = hv.getDrawRect()
        var panDeltaX1 = Math.max(0, this.left - r.left)
        val panDeltaX2 = Math.min(0, this.right - r.right)

        var panDeltaY1 = Math.max(0, this.top - r.top)
        val panDeltaY2 = Math.min(0, this.bottom - r.bottom)

        // Overflow past the left or top is preferred. For example, a box at left -30 against left
        // 0 gives +30, which pans right by 30.
        val panDeltaX = if (panDeltaX1 != 0) panDeltaX1 else panDeltaX2
        val panDeltaY = if (panDeltaY1 != 0) panDeltaY1 else panDeltaY2

        if (panDeltaX != 0 || panDeltaY != 0) {
            panBy(panDeltaX.toFloat(), panDeltaY.toFloat())
        }
    }

    fun clearHighlightViews() {
        highlightViews.clear()
    }

}

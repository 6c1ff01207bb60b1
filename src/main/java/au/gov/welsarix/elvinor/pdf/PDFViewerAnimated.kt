/*
 * Zooms this layout between a page image's size and its parent's full size, centred on that image.
 * animateScale cancels any running animation, then builds a paired scaleX/scaleY set. The set is
 * kept in currentAnimator until the expand or collapse listener clears it, and the collapse
 * listener also hides the view when the set ends.
 */
package au.gov.welsarix.elvinor.pdf

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

class PDFViewerAnimated protected constructor() : LinearLayout(null) {

    private var pageImage: ImageView? = null
    private var duration: Long = 0
    private var parentWidth: Int = 0
    private var parentHeight: Int = 0
    var currentAnimator: Animator? = null

    private val expandListener = LetterExpandAnimationListener(this)
    private val collapseListener = LetterCollapseAnimationListener(this)

    fun animateScale(expand: Boolean) {
        // Cancelling runs the listener, so an interrupted collapse sets the view to GONE before
        // the expand branch below makes it visible again.
        currentAnimator?.cancel()

        val loc = IntArray(2)
        pageImage?.getLocationOnScreen(loc)

        val pageImageWidth = pageImage?.measuredWidth
        val pageImageHeight = pageImage?.measuredHeight

        // Parent size is read once and then cached, and a zero width means it has not been read
        // yet.
        if (parentWidth == 0) {
            parentWidth = (parent as View).measuredWidth
            parentHeight = (parent as View).measuredHeight
        }

        // Start scale is image size over parent size, e.g. 270 / 1080 gives 0.25, and with no
        // image it is 0.
        val startScaleX = (pageImageWidth ?: 0).toFloat() / parentWidth
        val startScaleY = (pageImageHeight ?: 0).toFloat() / parentHeight

        // The pivot is the image's centre on screen, e.g. an image at (100, 200) sized 270x400
        // gives (235, 400).
        pivotX = loc[0] + (pageImageWidth ?: 0) / 2.0f
        pivotY = loc[1] + (pageImageHeight ?: 0) / 2.0f

        if (expand) {
            visibility = View.VISIBLE

            val set = AnimatorSet()
            set.playTogether(
                    ObjectAnimator.ofFloat(this, "scaleX", startScaleX, 1.0f),
                    ObjectAnimator.ofFloat(this, "scaleY", startScaleY, 1.0f)
            )
            set.addListener(expandListener)
            set.duration = duration
            set.interpolator = AccelerateInterpolator()
            set.start()
            currentAnimator = set
        } else {

            val set = AnimatorSet()
            set.playTogether(
                    ObjectAnimator.ofFloat(this, "scaleX", 1.0f, startScaleX),
                    ObjectAnimator.ofFloat(this, "scaleY", 1.0f, startScaleY)
            )
            set.addListener(collapseListener)
            set.duration = duration
            set.interpolator = DecelerateInterpolator()
            set.start()
            currentAnimator = set
        }
    }
}

/*
 * Finishes a collapse by hiding the owning view and clearing its current animator; a cancel takes
 * the same path, so an interrupted collapse still hides the view.
 */
package au.gov.welsarix.elvinor.pdf

import android.animation.Animator
import android.view.View

class LetterCollapseAnimationListener(private val owner: PDFViewerAnimated) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        owner.visibility = View.GONE
        owner.currentAnimator = null
    }

    override fun onAnimationCancel(animation: Animator) {
        onAnimationEnd(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {}
}

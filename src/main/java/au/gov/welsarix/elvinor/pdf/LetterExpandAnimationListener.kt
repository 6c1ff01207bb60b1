/*
 * Clears the owner's current animator when an expand finishes or is cancelled, and leaves
 * visibility alone so the view stays shown.
 */
package au.gov.welsarix.elvinor.pdf

import android.animation.Animator

class LetterExpandAnimationListener(private val owner: PDFViewerAnimated) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        owner.currentAnimator = null
    }

    override fun onAnimationCancel(animation: Animator) {
        onAnimationEnd(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {}
}

package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * An animator listener with empty callbacks that knows the view its animator animates (the
 * object animator's target, taken when the animation starts).
 */
public abstract class AnimatorListenerBase implements Animator.AnimatorListener {

    private View targetView;

    public View getTargetView() {
        return targetView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (animation instanceof ObjectAnimator && ((ObjectAnimator) animation).getTarget() instanceof View) {
            targetView = (View) ((ObjectAnimator) animation).getTarget();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}

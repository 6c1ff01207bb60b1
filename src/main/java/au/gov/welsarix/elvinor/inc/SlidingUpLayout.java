/*
 * Supplies the slide animation for a vertically sliding layout: a 300 ms linear animator on the y
 * property, from startValue to 0 when opening and from 0 back to startValue when closing.
 */
package au.gov.welsarix.elvinor.inc;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

public class SlidingUpLayout extends SlidingLayout {

    public SlidingUpLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Animator createSlideAnimator(boolean open, int startValue) {

        // No target is given, so this animator moves nothing until a target view is set on it.
        ObjectAnimator anim = ObjectAnimator.ofFloat(null, "y", open ? startValue : 0, open ? 0 : startValue);
        anim.setDuration(300L);
        anim.setInterpolator(new LinearInterpolator());
        return anim;
    }
}

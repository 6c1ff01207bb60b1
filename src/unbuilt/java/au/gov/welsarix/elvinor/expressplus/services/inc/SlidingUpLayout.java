/*
 * Variant of SlidingLayout whose children slide vertically. It reuses the base setup but animates
 * y, using the window width the base measures as the distance.
 */
package au.gov.welsarix.elvinor.expressplus.services.inc;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

public class SlidingUpLayout extends SlidingLayout {
    public SlidingUpLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Trace with distance 1080: sliding in moves y from 1080 to 0, and sliding out from 0 to 1080.
     * This runs from the base constructor and uses no fields of this class.
     */
    @Override public Animator createSlideAnimator(boolean slideIn, int distance) {
        float fromYValue = slideIn ? distance : 0;
        float toYValue = slideIn ? 0 : distance;

        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(null, "y", new float[]{fromYValue, toYValue});
        slideAnimator.setDuration(300);
        slideAnimator.setInterpolator(new LinearInterpolator());
        return slideAnimator;
    }
}

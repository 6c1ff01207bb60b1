package core.app.base.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Animations of the review-form question widgets, under the names their code uses. */
public final class AnimationResIds {
    public static final int errorShake = R.anim.wobble;

    private AnimationResIds() {
    }
}

package mobile.app.base.forms;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Animations of the review-form question widgets. */
public final class AnimationResIds {
    public static final int errorShake = R.anim.wobble;

    private AnimationResIds() {
    }
}

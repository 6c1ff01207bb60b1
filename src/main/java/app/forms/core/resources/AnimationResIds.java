package app.forms.core.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Animations of the review-form text questions. */
public final class AnimationResIds {
    public static final int error = R.anim.wobble;

    private AnimationResIds() {
    }
}

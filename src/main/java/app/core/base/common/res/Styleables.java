package app.core.base.common.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Styleables read by the common views. */
public final class Styleables {
    public static final int[] CardLayout = R.styleable.CardLayout;
    public static final int CardLayout_transition = R.styleable.CardLayout_transition;
    public static final int CardLayout_animateBackground = R.styleable.CardLayout_animateBackground;

    private Styleables() {
    }
}

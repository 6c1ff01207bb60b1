package core.base.lib.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Styleable of the card layout. */
public final class ParallaxStyleables {
    public static final int[] CardLayout = R.styleable.CardLayout;
    public static final int CardLayout_transitionType = R.styleable.CardLayout_transitionType;
    public static final int CardLayout_animateBackground = R.styleable.CardLayout_animateBackground;

    private ParallaxStyleables() {
    }
}

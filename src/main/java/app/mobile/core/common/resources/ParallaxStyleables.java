package app.mobile.core.common.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Styleable of the bindable parallax layout. */
public final class ParallaxStyleables {
    public static final int[] ParallaxLayoutBindable = R.styleable.ParallaxLayoutBindable;
    public static final int minHeight = R.styleable.ParallaxLayoutBindable_minHeight;
    public static final int maxHeight = R.styleable.ParallaxLayoutBindable_maxHeight;
    public static final int parallaxLayoutId = R.styleable.ParallaxLayoutBindable_parallaxLayoutId;
    public static final int contentLayoutId = R.styleable.ParallaxLayoutBindable_contentLayoutId;

    private ParallaxStyleables() {
    }
}

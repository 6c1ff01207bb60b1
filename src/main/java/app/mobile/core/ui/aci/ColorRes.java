package app.mobile.core.ui.aci;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Backgrounds of the navigation buttons (drawables, read with Resources.getDrawable).
 */
public final class ColorRes {
    public static final int defaultBackground = R.drawable.navigation_blue_circle;
    public static final int crossBackground = R.drawable.navigation_red_circle;
}

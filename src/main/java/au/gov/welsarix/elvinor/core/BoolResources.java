package au.gov.welsarix.elvinor.core;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Boolean resources of the widget module, under the names its code uses. */
public final class BoolResources {
    public static final int use_dark_theme = R.bool.use_dark_theme;
    private BoolResources() {
    }
}

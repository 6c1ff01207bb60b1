package app.common.core.feature.pch;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Drawable ids the payment choices screens read under these names; each equals its R field.
 */
public final class DrawableIds {
    public static final int help_background = R.drawable.pch_help_background;
}

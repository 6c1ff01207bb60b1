package app.common.core.feature.pch;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * View ids the payment choices screens read under these names; each equals its R field.
 */
public final class ViewIds {
    public static final int help_web_view = R.id.pch_help_web_view;
    public static final int back_button = R.id.pch_help_back_button;
}

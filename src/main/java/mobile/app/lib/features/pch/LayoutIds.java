package mobile.app.lib.features.pch;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids the payment choices screens read under these names; each equals its R field.
 */
public final class LayoutIds {
    public static final int activityPch = R.layout.pch_activity_main;
}

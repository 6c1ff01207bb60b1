package app.main.shared.features.pch;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids the payment choices screens read under these names; each equals its R field.
 */
public final class LayoutIds {
    public static final int pch_view_ccb_reason_list = R.layout.pch_view_ccb_reason_list;
    public static final int pch_view_ccb_reason_item = R.layout.pch_view_ccb_reason_item;
}

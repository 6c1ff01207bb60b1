package app.main.shared.features.pch;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids the payment choices screens read under these names; each equals its R field.
 */
public final class ViewIds {
    public static final int ccb_reason_recycler_view = R.id.pch_ccb_reason_list;
}

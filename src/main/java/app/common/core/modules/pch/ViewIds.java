package app.common.core.modules.pch;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids the payment choices screens read under these names; each equals its R field.
 */
public final class ViewIds {
    public static final int recyclerView = R.id.pch_payment_types_list;
    public static final int container = R.id.pch_container;
}

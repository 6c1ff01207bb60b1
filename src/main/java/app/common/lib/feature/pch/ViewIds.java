package app.common.lib.feature.pch;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids the payment choices screens read under these names; each equals its R field.
 */
public final class ViewIds {
    public static final int optionsList = R.id.pch_options_list;
}

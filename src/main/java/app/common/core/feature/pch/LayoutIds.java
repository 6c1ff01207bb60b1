package app.common.core.feature.pch;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids the payment choices screens read under these names; each equals its R field.
 */
public final class LayoutIds {
    public static final int important_information_view = R.layout.pch_view_important_information;
    public static final int financial_years_view = R.layout.pch_view_financial_years;
    public static final int help_view = R.layout.pch_help_view;
}

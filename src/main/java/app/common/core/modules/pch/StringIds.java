package app.common.core.modules.pch;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids the payment choices screens read under these names; each equals its R field.
 */
public final class StringIds {
    public static final int paymentTypesHeading = R.string.pch_payment_types_heading;
    public static final int paymentTypesHeadingForYear = R.string.pch_payment_types_heading_for_year;
}

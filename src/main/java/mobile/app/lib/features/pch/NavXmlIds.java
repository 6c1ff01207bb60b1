package mobile.app.lib.features.pch;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids the payment choices screens read under these names; each equals its R field.
 */
public final class NavXmlIds {
    public static final int navigationDefault = R.xml.pch_navigation_default;
    public static final int navigationReceipt = R.xml.pch_navigation_receipt;
    public static final int navigationCancelAndDone = R.xml.pch_navigation_cancel_and_done;
    public static final int navigationCancelOrDone = R.xml.pch_navigation_cancel_or_done;
}

package lib.core.app.modules.ipp;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * String resources of the card payment view.
 */
public final class IppStrings {
    public static final int loading_msg = R.string.loading_msg;
    public static final int ipp_url = R.string.ipp_url;
    public static final int ipp_url_production = R.string.ipp_url_production;

    private IppStrings() {
    }
}

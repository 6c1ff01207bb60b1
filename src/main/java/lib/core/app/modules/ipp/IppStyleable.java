package lib.core.app.modules.ipp;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * The card payment view's layout attributes.
 */
public final class IppStyleable {
    public static final int[] IPPView = R.styleable.IPPView;
    public static final int IPPView_crn = R.styleable.IPPView_crn;
    public static final int IPPView_amountInCents = R.styleable.IPPView_amountInCents;
    public static final int IPPView_baseUrl = R.styleable.IPPView_baseUrl;
    public static final int IPPView_gsk = R.styleable.IPPView_gsk;

    private IppStyleable() {
    }
}

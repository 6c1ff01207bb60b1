package au.gov.welsarix.elvinor.dortavan;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layouts of the payment destination flow.
 */
public final class Layouts {
    public static final int pay_dest_activity = R.layout.pay_dest_activity;
    public static final int bank_details_view = R.layout.dortavan_bank_details_view;
    public static final int receipt_view = R.layout.dortavan_reseipt_view;
    public static final int verify_view = R.layout.dortavan_verify_view;

    private Layouts() {
    }
}

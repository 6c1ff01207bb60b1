package app.shared.base.views.cards;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Card layout ids of the income management summary and add-payment states; each equals the R field it names. */
public final class LayoutIdConstants {
    public static final int addPaymentRootCard = R.layout.inm_card_title;
    public static final int addPaymentsCard = R.layout.inm_add_payment_dashboard;
    public static final int addPaymentWhoCard = R.layout.inm_card_dashboard_who;
    public static final int addPaymentWhatCard = R.layout.inm_card_dashboard_what;
    public static final int addPaymentInmCard = R.layout.inm_card_payment_receipt;
    public static final int summaryRootCard = R.layout.inm_view_content;
    public static final int summaryHeaderCard = R.layout.inm_view_header;
    public static final int summaryCard = R.layout.inm_view_summary;

    private LayoutIdConstants() {
    }
}

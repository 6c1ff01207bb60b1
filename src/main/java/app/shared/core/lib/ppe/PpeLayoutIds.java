package app.shared.core.lib.ppe;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layouts of the partner permitted to enquire (PPE) flow that its activity and screens inflate.
 */
public final class PpeLayoutIds {
    public static final int activity_partner_permitted_enquiry = R.layout.activity_partner_permitted_enquiry;
    public static final int beforeYouBegin = R.layout.ppe_fragment_before_you_begin;
    public static final int receipt = R.layout.ppe_fragment_receipt;

    private PpeLayoutIds() {
    }
}

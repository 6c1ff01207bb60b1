package shared.common.core.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the address, accommodation and contact details receipt. */
public final class IdResources {
    public static final int receipt_fragment_details_items = R.id.receipt_fragment_details_items;
    private IdResources() {
    }
}

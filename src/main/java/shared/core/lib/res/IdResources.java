package shared.core.lib.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the address, accommodation and contact details screens. */
public final class IdResources {
    public static final int net_amount_view = R.id.aac_net_amount;
    public static final int spinner = R.id.aac_drop_down_spinner;
    public static final int tiet_text_field_id = R.id.tiet_text_field_id;
    private IdResources() {
    }
}

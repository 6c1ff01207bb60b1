package shared.app.base.feature.inm;

import au.gov.welsarix.centrelinkexpressplus.R;

/** History layout ids of the income management presentation model; each equals the R field it names. */
public final class InmLayouts {
    public static final int history_header_basics_card = R.layout.inm_bc_history_header;
    public static final int history_header_income_management = R.layout.inm_im_history_header;
    public static final int history_list_header = R.layout.inm_history_list_view_header;
    public static final int history_list_item = R.layout.inm_history_list_view_item;

    private InmLayouts() {
    }
}

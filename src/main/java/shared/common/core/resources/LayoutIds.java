package shared.common.core.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the address, accommodation and contact details receipt and return home screen. */
public final class LayoutIds {
    public static final int receipt_fragment = R.layout.receipt_fragment;
    public static final int label_text_list_item = R.layout.label_text_list_item;
    public static final int return_home_fragment = R.layout.aac_return_home_fragment;
    private LayoutIds() {
    }
}

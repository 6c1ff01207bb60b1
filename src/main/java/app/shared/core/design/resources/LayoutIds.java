package app.shared.core.design.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (layout) read by the advances, income management and income estimate features and
 * the review information view (its rows).
 */
public final class LayoutIds {
    public static final int PAYMENT_OPTIONS_LIST_ITEM = R.layout.adv_list_view_item_payment_option;
    public static final int headingLabelLayout = R.layout.dhs_editable_review_heading_label;
    public static final int fieldLabelLayout = R.layout.dhs_editable_review_field_label;
    public static final int bindableTextLayout = R.layout.dhs_text_view_bindable;
    public static final int dataRowLayout = R.layout.dhs_label_text_item_horizontal_bt;
    public static final int summaryCellsLayout = R.layout.dhs_label_text_item_horizontal_bt_bold;
    public static final int summaryRowLayout = R.layout.dhs_divider_line_4dp_margin_top;
    private LayoutIds() {
    }
}

package app.core.base.resources.generated;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layout ids read by the A drop-down {@code au.gov.welsarix.widget.ui.DhsSpinner} and label/text list {@code LabelTextListView}. */
public final class LayoutIds {
    public static final int dhsSpinner = R.layout.dhs_spinner;
    public static final int labelTextItem = R.layout.label_text_list_item;
    private LayoutIds() {
    }
}

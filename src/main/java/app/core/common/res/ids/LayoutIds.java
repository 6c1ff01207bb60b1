package app.core.common.res.ids;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class LayoutIds {
    public static final int INDEX_OPTION_NO_TITLE = R.layout.item_index_option_no_title;
    public static final int INDEX_OPTION_QUESTION = R.layout.item_index_optionslistview;
    public static final int INDEX_OPTION_QUESTION_BT_TEXT = R.layout.item_index_optionslistview_bt;
    public static final int SEARCH_ITEM = R.layout.ucd_search_item;
    private LayoutIds() {
    }
}

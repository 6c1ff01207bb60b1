package au.gov.welsarix.lib.sellanor;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Theme attributes of the child care add-child screens.
 */
public final class AttrIds {
    public static final int message_box_color = R.attr.message_box_color;

    private AttrIds() {
    }
}

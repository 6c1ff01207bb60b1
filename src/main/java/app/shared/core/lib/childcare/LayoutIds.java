package app.shared.core.lib.childcare;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the add-child session details screen and its rows. */
public final class LayoutIds {
    public static final int sessionDetailsLayout = R.layout.ccs_add_child_fragment_session_details;
    public static final int topLayout = R.layout.ccs_add_child_view_session_details_header;
    public static final int weekHeaderLayout = R.layout.ccs_add_child_view_session_details_heading_1;
    public static final int casualHeaderLayout = R.layout.ccs_add_child_view_session_details_heading_2;
    public static final int weekTitleLayout = R.layout.ccs_add_child_view_session_details_sub_heading;
    public static final int sessionItemLayout = R.layout.ccs_add_child_view_session_details_data;
    public static final int bottomLayout = R.layout.ccs_add_child_view_session_details_footer;
    private LayoutIds() {
    }
}

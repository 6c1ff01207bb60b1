package app.core.common.ui.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the date-time picker. */
public final class LayoutIds {
    public static final int date_item = R.layout.date_item;
    public static final int date_time_picker = R.layout.date_time_picker;

    private LayoutIds() {
    }
}

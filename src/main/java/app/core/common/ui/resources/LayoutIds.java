package app.core.common.ui.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the date-time picker. */
public final class LayoutIds {
    public static final int date_item = R.layout.date_item;

    private LayoutIds() {
    }
}

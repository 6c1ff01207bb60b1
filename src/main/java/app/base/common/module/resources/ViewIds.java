package app.base.common.module.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Views of the income report's hours worked screen. */
public final class ViewIds {
    public static final int tiet_hours_worked = R.id.tiet_hours_worked;

    private ViewIds() {
    }
}

package app.core.base.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Views of income report screens. */
public final class ViewIds {
    public static final int tiet_hours_worked = R.id.tiet_hours_worked;

    private ViewIds() {
    }
}

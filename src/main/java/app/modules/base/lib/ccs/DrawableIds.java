package app.modules.base.lib.ccs;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Drawables of the child care subsidy dashboard.
 */
public final class DrawableIds {
    public static final int covidExtraHours = R.drawable.cdb_covid_extra_hours;

    private DrawableIds() {
    }
}

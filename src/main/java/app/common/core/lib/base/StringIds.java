package app.common.core.lib.base;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the child care dashboard's extra hours screens. */
public final class StringIds {
    public static final int extraHoursParagraphSingle = R.string.cdb_covid_extra_hours_paragraph_single;
    public static final int extraHoursParagraphPartnered = R.string.cdb_covid_extra_hours_paragraph_partnered;

    private StringIds() {
    }
}

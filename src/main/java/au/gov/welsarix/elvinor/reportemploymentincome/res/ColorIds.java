package au.gov.welsarix.elvinor.reportemploymentincome.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Colours of the income report's screens. */
public final class ColorIds {
    public static final int employerAbn = R.color.p08_employer_abn;
    public static final int employerActivityType = R.color.p08_employer_activity_type;
    public static final int employerName = R.color.p08_employer_name;
    public static final int titleText = R.color.p08_title_text;

    private ColorIds() {
    }
}

package au.gov.welsarix.elvinor.reportemploymentincome.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Colours of the income report's screens. */
public final class ColorIds {
    public static final int employerAbn = R.color.rei_employer_abn;
    public static final int employerActivityType = R.color.rei_employer_activity_type;
    public static final int employerName = R.color.rei_employer_name;
    public static final int titleText = R.color.rei_title_text;

    private ColorIds() {
    }
}

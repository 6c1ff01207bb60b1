package app.core.common.report.res;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class StringIds {
    public static final int declarationAccept = R.string.rei_declaration_accept;
    public static final int declarationDecline = R.string.rei_declaration_decline;
    public static final int employmentDiaryTitle = R.string.rei_diary_title;
    public static final int ineligibleTitle = R.string.rei_income_title;
    public static final int close = R.string.close;
}

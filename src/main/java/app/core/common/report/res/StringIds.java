package app.core.common.report.res;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class StringIds {
    public static final int declarationAccept = R.string.rei_declaration_accept;
    public static final int declarationDecline = R.string.rei_declaration_decline;
    public static final int employmentDiaryTitle = R.string.rei_diary_title;
    public static final int ineligibleTitle = R.string.rei_income_title;
    public static final int close = R.string.close;
    public static final int employmentDiaryHeading = R.string.rei_diary_heading;
    public static final int employmentDiaryMessageFirst = R.string.rei_diary_message_1;
    public static final int employmentDiaryMessageSecond = R.string.rei_diary_message_2;
    public static final int employmentDiaryMessageThird = R.string.rei_diary_message_3;
    public static final int employmentDiaryMessageFourth = R.string.rei_diary_message_4;
}

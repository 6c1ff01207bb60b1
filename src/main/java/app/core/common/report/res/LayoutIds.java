package app.core.common.report.res;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class LayoutIds {
    public static final int fragmentEmploymentDiaryMessage = R.layout.rei_fragment_employment_diary_message;
    public static final int fragmentDeclaration = R.layout.rei_fragment_declaration;
    public static final int fragmentIneligible = R.layout.rei_fragment_ineligible;
}

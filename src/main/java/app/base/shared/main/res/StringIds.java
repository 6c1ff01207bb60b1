package app.base.shared.main.res;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class StringIds {
    public static final int progressMessage = R.string.progress_message;
    public static final int jspTitleFirstPage = R.string.jsp_title_first_page;
    public static final int jspTitleSecondPage = R.string.jsp_title_second_page;
    public static final int jspTitleThirdPage = R.string.jsp_title_third_page;
    public static final int jspTitleFourthPage = R.string.jsp_title_fourth_page;
    public static final int jspTitleFifthPage = R.string.jsp_title_fifth_page;
    public static final int jspTitleSixthPage = R.string.jsp_title_sixth_page;
    public static final int jspTitleSeventhPage = R.string.jsp_title_seventh_page;
    public static final int jspTitleEighthPage = R.string.jsp_title_eighth_page;
}

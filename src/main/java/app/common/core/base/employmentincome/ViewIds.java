package app.common.core.base.employmentincome;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class ViewIds {
    public static final int toolbar = R.id.toolbar;
    public static final int navHostFragment = R.id.miraVikNavHostFragment;
    public static final int helpMenuItem = R.id.miraVikHelpMenuItem;
    public static final int startDestination = R.id.miravik_income_initial_view;
    public static final int topLevelOne = R.id.miravik_income_ineligible_view;
    public static final int topLevelTwo = R.id.employment_income_report_summary_view;
    public static final int topLevelThree = R.id.miravik_income_receipt_view;
    public static final int exitOne = R.id.miravik_income_previous_reports_view;
    public static final int exitTwo = R.id.miravik_income_infomsg_view;
    public static final int exitThree = R.id.miravik_income_declaration_view;
}

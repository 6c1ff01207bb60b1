package app.common.core.base.employmentincome;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class LayoutIds {
    public static final int miraVikIncome = R.layout.activity_report_employment_income;
}

package app.common.core.base.employmentincome;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class MenuIds {
    public static final int miraVikIncome = R.menu.mira_vik_income;
}

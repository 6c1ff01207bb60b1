package g.a.b.d.k;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Text appearances of the vault's date headers: the day, then the month and year. */
public final class TextStyles {
    public static final int dateDay = R.style.CareVaultDateDay;
    public static final int dateMonthYear = R.style.CareVaultDateMonthYear;
    private TextStyles() {
    }
}

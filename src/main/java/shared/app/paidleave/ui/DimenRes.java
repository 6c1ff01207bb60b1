package shared.app.paidleave.ui;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Spacing of the Paid Parental Leave screens' rows and cards. */
public final class DimenRes {
    public static final int itemSpacing = R.dimen.cardMargin;
    public static final int itemTopMargin = R.dimen.cardMargin;

    private DimenRes() {
    }
}

package shared.app.base.data.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * String resource ids read by the income estimate models.
 */
public final class StringResources {
    public static final int partneredIncomeFormat = R.string.partneredIncomeFormat;

    private StringResources() {
    }
}

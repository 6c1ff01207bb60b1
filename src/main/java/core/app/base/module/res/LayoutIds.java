package core.app.base.module.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layout of the income report's receipt. */
public final class LayoutIds {
    public static final int receipt = R.layout.rei_fragment_receipt;

    private LayoutIds() {
    }
}

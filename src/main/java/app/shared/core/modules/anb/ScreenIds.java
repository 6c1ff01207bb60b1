package app.shared.core.modules.anb;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layouts of the add-newborn screens: a question form, and the receipt.
 */
public final class ScreenIds {
    public static final int form = R.layout.anb_form;
    public static final int receipt = R.layout.anb_receipt;
}

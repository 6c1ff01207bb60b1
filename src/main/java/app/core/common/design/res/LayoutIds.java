package app.core.common.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of dialogs and list items. */
public final class LayoutIds {
    public static final int dialogDefault = R.layout.dhs_dialog_default;
    public static final int dialogCustom = R.layout.dhs_dialog_custom;
    public static final int keyItem = R.layout.key_item;
    public static final int termsAndConditions = R.layout.terms_and_conditions;

    private LayoutIds() {
    }
}

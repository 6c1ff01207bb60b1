package generated.app.base.module.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the income calculator's input, income types and help screens. */
public final class LayoutIds {
    public static final int inputView = R.layout.inc_input_view;
    public static final int incomeTypesView = R.layout.inc_incometypes_view;
    public static final int helpView = R.layout.inc_help_view;

    private LayoutIds() {
    }
}

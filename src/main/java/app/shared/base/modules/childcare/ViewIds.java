package app.shared.base.modules.childcare;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * View and destination ids of the child care add-child screens.
 */
public final class ViewIds {
    public static final int navHostFragment = R.id.navHostFragment;
    public static final int addChildFragment = R.id.addChildFragment;
    public static final int load = R.id.load;
    public static final int confirmDeclineDeclarationFragment = R.id.confirmDeclineDeclarationFragment;
    public static final int optionsMenuHelpBtn = R.id.optionsMenuHelpBtn;

    private ViewIds() {
    }
}

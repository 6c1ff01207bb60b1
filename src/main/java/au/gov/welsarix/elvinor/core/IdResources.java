package au.gov.welsarix.elvinor.core;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the widget module's dialogs, under the names their code uses. */
public final class IdResources {
    public static final int declarationTextView = R.id.declarationTextView;
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    public static final int bottomSheet = R.id.design_bottom_sheet;
    public static final int webView = R.id.webView;
    public static final int declarationFrameLayout = R.id.declarationFrameLayout;
    private IdResources() {
    }
}

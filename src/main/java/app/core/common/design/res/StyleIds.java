package app.core.common.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Styles of dialogs and their buttons. */
public final class StyleIds {
    public static final int titleTextAppearance = R.style.DialogTitleTextAppearance;
    public static final int buttonPrimary = R.style.DialogButton;
    public static final int buttonSecondary = R.style.DialogButton_Secondary;
    public static final int buttonError = R.style.DialogButton_Error;
    public static final int buttonWarning = R.style.DialogButton_Warning;
    public static final int buttonSuccess = R.style.DialogButton_Success;

    private StyleIds() {
    }
}

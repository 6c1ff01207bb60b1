package app.core.common.report.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Dimensions of the income report's employment diary message. */
public final class DimenIds {
    public static final int messageSpacing = R.dimen.rei_message_spacing;

    private DimenIds() {
    }
}

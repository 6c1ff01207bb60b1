package shared.app.core.modules.frd;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Messages of the future reporting dates summary. */
public final class StringRes {
    public static final int notEligibleMessage = R.string.frd_not_eligible_message;
    public static final int suspendedMessage = R.string.frd_suspended_message;
    public static final int cancelledMessage = R.string.frd_cancelled_message;
    public static final int on4Or12Message = R.string.frd_on_4_or_12_message;

    private StringRes() {
    }
}

package shared.app.core.childcare.attendance;

import app.common.core.childcare.subsidy.BR;

/**
 * Binding property ids of the attendance details and receipt screens.
 */
public final class BindingIds {
    public static final int CHILD_NAME = BR.childName;
    public static final int CHILD_CARE_NAME = BR.childCareName;
    public static final int CHILD_CARE_TYPE = BR.childCareType;
    public static final int CHILD_CARE_ADDRESS = BR.childCareAddress;
    public static final int WEEK = BR.week;
    /** Every value of the receipt screen is read from the script's receipt, so its change refreshes them all. */
    public static final int receiptData = BR._all;

    private BindingIds() {
    }
}

package shared.mobile.core.feature.base;

import app.common.core.childcare.subsidy.BR;

/**
 * Binding property ids of the withholding update form.
 */
public final class BindingIds {
    public static final int showEndDate = BR.showEndDate;
    public static final int previousPercent = BR.previousPercent;
    public static final int newPercent = BR.newPercent;
    public static final int startDate = BR.startDate;
    public static final int endDate = BR.endDate;

    private BindingIds() {
    }
}

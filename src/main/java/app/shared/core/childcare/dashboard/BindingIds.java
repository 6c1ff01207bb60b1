package app.shared.core.childcare.dashboard;

import app.common.core.childcare.subsidy.BR;

/**
 * Binding property ids of the dashboard's child details screen.
 */
public final class BindingIds {
    public static final int name = BR.name;
    public static final int age = BR.age;
    public static final int crn = BR.crn;
    public static final int subsidyLabel = BR.subsidyLabel;
    public static final int subsidyAmount = BR.subsidyAmount;
    public static final int subsidyWeek = BR.subsidyWeek;
    public static final int attendanceHidden = BR.attendanceHidden;
    public static final int attendanceLabel = BR.attendanceLabel;
    public static final int schoolingDetailsHidden = BR.schoolingDetailsHidden;
    public static final int schoolingDetailsLabel = BR.schoolingDetailsLabel;
    public static final int schoolingDetailsSubLabel = BR.schoolingDetailsSubLabel;

    private BindingIds() {
    }
}

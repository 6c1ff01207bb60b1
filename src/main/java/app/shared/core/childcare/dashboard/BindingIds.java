package app.shared.core.childcare.dashboard;

import app.common.core.childcare.subsidy.BR;

/**
 * Binding property ids of the dashboard's child details screen.
 */
public final class BindingIds {
    public static final int name = BR.name;
    public static final int age = BR.age;
    public static final int crn = BR.crn;

    private BindingIds() {
    }
}

package app.shared.core.module.res;

import app.common.core.childcare.subsidy.BR;

/**
 * Binding property ids of the enrolment screen.
 */
public final class BindingIds {
    public static final int busy = BR.busy;
    public static final int heading = BR.heading;
    public static final int navigationXml = BR.navigationXml;

    private BindingIds() {
    }
}

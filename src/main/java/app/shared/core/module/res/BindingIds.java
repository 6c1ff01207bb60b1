package app.shared.core.module.res;

import app.common.core.childcare.subsidy.BR;

/**
 * Binding property ids of the enrolment screens.
 */
public final class BindingIds {
    public static final int busy = BR.busy;
    public static final int heading = BR.heading;
    public static final int navigationXml = BR.navigationXml;
    public static final int hasChildren = BR.hasChildren;
    public static final int hasSessionData = BR.hasSessionData;
    public static final int hasRegularSessions = BR.hasRegularSessions;
    public static final int hasCasualSessions = BR.hasCasualSessions;
    public static final int enrolmentStatus = BR.enrolmentStatus;
    public static final int childName = BR.childName;
    public static final int enrolmentDetails = BR.enrolmentDetails;
    public static final int casualLabel = BR.casualLabel;
    public static final int label = BR.label;
    public static final int messages = BR.messages;
    public static final int _all = BR._all;
    public static final int viewModel = BR.viewModel;

    private BindingIds() {
    }
}

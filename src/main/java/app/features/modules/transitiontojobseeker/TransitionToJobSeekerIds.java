package app.features.modules.transitiontojobseeker;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the transition-to-jobseeker screens. */
public final class TransitionToJobSeekerIds {
    public static final int information = R.layout.transition_to_jobseeker_fragment_information;
    public static final int quabeZa = R.layout.transition_to_jobseeker_fragment_optionlist_primary;
    public static final int bookAppointment = R.layout.transition_to_jobseeker_fragment_markdown_primary;
    public static final int nextSteps = R.layout.transition_to_jobseeker_fragment_markdown_primary;
    public static final int jobseekerPayment = R.layout.transition_to_jobseeker_fragment_newstart_allowance;
    public static final int noFurtherAssistance = R.layout.transition_to_jobseeker_fragment_no_further_assistance;
    public static final int paymentFinderLayout = R.layout.transition_to_jobseeker_fragment_payment_finder;
    public static final int receiptLayout = R.layout.transition_to_jobseeker_fragment_receipt;
    public static final int relationshipStatusLayout = R.layout.transition_to_jobseeker_fragment_relationship_status;

    private TransitionToJobSeekerIds() {
    }
}

package app.shared.base.views.cards;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Navigation of the income management summary and add-payment states (the navigation xml each state shows); each equals the R field it names. */
public final class ChoreographerStates {
    public static final int complete = R.xml.inm_summary_navigation;
    public static final int readyToSubmit = R.xml.inm_ready_to_submit_navigation;
    public static final int notReadyToSubmit = R.xml.inm_not_ready_to_submit_navigation;

    private ChoreographerStates() {
    }
}

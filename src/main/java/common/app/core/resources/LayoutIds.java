package common.app.core.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the review and submit, name on rental contract and primary tenant screens (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int reviewAndSubmitFragment = R.layout.aac_fragment_review_and_submit;
    public static final int singleSelectInput = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int extremeCircumstances = R.layout.aac_fragment_optionlist_next_cancel;
    public static final int extremeCircumstancesStatement = R.layout.aac_fragment_text_input;
    public static final int extremeCircumstancesDetails = R.layout.aac_fragment_date_picker;
    public static final int typeOfAccommodation = R.layout.aac_fragment_optionlist_next_cancel;
    private LayoutIds() {
    }
}

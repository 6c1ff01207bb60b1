package common.app.core.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the review and submit screen (address, accommodation and contact details). */
public final class IdResources {
    public static final int reviewInformationView = R.id.aac_fragment_review_information_view;
    public static final int extremeCircumstancesContainer = R.id.aac_text_input_container;
    public static final int tietTextFieldId = R.id.tiet_text_field_id;
    private IdResources() {
    }
}

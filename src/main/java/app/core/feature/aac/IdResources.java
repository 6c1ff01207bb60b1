package app.core.feature.aac;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the address, accommodation and contact details screens. */
public final class IdResources {
    public static final int reviewInformationView = R.id.aac_fragment_review_information_view;
    private IdResources() {
    }
}

package common.app.core.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the review and submit screen (address, accommodation and contact details). */
public final class LayoutIds {
    public static final int reviewAndSubmitFragment = R.layout.aac_fragment_review_and_submit;
    private LayoutIds() {
    }
}

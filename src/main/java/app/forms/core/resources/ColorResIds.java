package app.forms.core.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Colours of the review-form text questions. */
public final class ColorResIds {
    public static final int hint_text = R.color.ccr_primary_text_color;

    private ColorResIds() {
    }
}

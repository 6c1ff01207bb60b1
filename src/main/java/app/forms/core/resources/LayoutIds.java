package app.forms.core.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the review-form text questions. */
public final class LayoutIds {
    public static final int text_question = R.layout.ccr_view_text_question;
    public static final int text_question_multi_line = R.layout.ccr_view_multiline_text_input;

    private LayoutIds() {
    }
}

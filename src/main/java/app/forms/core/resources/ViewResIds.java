package app.forms.core.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Views the review-form text questions look up. */
public final class ViewResIds {
    public static final int text_question_input = R.id.text_input_layout;
    public static final int text_question_edit_text = R.id.edit_text;
    public static final int edit_text = R.id.text_input;
    public static final int label_small = R.id.hint_label_small;
    public static final int label_large = R.id.hint_label_large;
    public static final int error_text = R.id.error;

    private ViewResIds() {
    }
}

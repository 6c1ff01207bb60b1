package mobile.app.base.forms;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the review-form question widgets. */
public final class LayoutIds {
    public static final int spinnerQuestion = R.layout.ccr_view_spinner_question;
    public static final int spinnerItem = R.layout.ccr_spinner_textview;
    public static final int spinnerDropDownItem = R.layout.ccr_spinner_textview;
    public static final int singleChoiceItem = R.layout.rf_list_item_single_choice;

    private LayoutIds() {
    }
}

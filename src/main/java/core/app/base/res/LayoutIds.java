package core.app.base.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layouts of the review-form question widgets, under the names their code uses: the same question
 * rows the ccr widgets inflate.
 */
public final class LayoutIds {
    public static final int yesNoQuestion = R.layout.ccr_view_single_yes_no_question;
    public static final int segmentedQuestion = R.layout.ccr_view_segmented_question;
    public static final int optionItem = R.layout.ccr_textview_segmented_question;

    private LayoutIds() {
    }
}

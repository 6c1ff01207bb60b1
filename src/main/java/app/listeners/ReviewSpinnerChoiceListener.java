/*
 * Turns each spinner question choice into a call on a shared handler, passing the index fixed at
 * construction so one handler knows which spinner produced the string.
 */
package app.listeners;

import au.gov.welsarix.elvinor.reviewforms.widgets.SpinnerQuestionView;

public final class ReviewSpinnerChoiceListener implements SpinnerQuestionView.SpinnerQuestionListener {
    public final int index;
    public final ReviewSpinnerChoiceHandler target;

    public interface ReviewSpinnerChoiceHandler {
        void handleReviewSpinnerChoice(int index, String value);
    }

    public ReviewSpinnerChoiceListener(ReviewSpinnerChoiceHandler target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onChoiceMade(String choice) {
        target.handleReviewSpinnerChoice(index, choice);
    }
}

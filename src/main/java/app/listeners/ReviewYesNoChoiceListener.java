/*
 * Relays each yes/no answer as a boolean to a shared handler, together with the index fixed at
 * construction, so several questions can share one handler.
 */
package app.listeners;

import au.gov.welsarix.elvinor.reviewforms.widgets.yesnoque.YesNoQuestionView;

public final class ReviewYesNoChoiceListener implements YesNoQuestionView.YesNoListener {
    public final int index;
    public final ReviewYesNoChoiceHandler target;

    public interface ReviewYesNoChoiceHandler {
        void handleReviewYesNoChoice(int index, boolean value);
    }

    public ReviewYesNoChoiceListener(ReviewYesNoChoiceHandler target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onChoiceMade(boolean value) {
        target.handleReviewYesNoChoice(index, value);
    }
}

/*
 * Forwards each segmented question choice to handleReviewSegmentedChoice, passing the index fixed
 * at construction so one handler can serve many segmented questions.
 */
package app.listeners;

import au.gov.welsarix.elvinor.reviewforms.widgets.segmentedque.SegmentedQuestionView;

public final class SegmentedChoiceListener implements SegmentedQuestionView.SegmentedQuestionListener {
    public final int index;
    public final SegmentedChoiceHandler target;

    public interface SegmentedChoiceHandler {
        void handleReviewSegmentedChoice(int index, String value);
    }

    public SegmentedChoiceListener(SegmentedChoiceHandler target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onChoiceMade(String choice) {
        target.handleReviewSegmentedChoice(index, choice);
    }
}

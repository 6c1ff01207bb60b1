/*
 * Adapts a segmented question's onChoiceMade callback into one call on a shared handler, tagging
 * each choice with the fixed index given at construction so one handler can tell many question
 * views apart.
 */
package app.listeners;

import au.gov.welsarix.elvinor.ccr.widgets.segmentedque.SegmentedQuestionView;

public final class CcrSegmentedChoiceListener implements SegmentedQuestionView.SegmentedQuestionListener {
    public final int index;
    public final CcrSegmentedChoiceHandler target;

    public interface CcrSegmentedChoiceHandler {
        void handleCcrSegmentedChoice(int index, String value);
    }

    public CcrSegmentedChoiceListener(CcrSegmentedChoiceHandler target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onChoiceMade(String choice) {
        target.handleCcrSegmentedChoice(index, choice);
    }
}

/*
 * Adapts the segmented question choice callback into one call on a shared handler, adding the
 * index fixed at construction so answers from several questions can be told apart.
 */
package app.listeners;

import au.gov.welsarix.elvinor.prao.widgets.segmentedque.SegmentedQuestionView;

public final class PraoSegmentedChoiceListener implements SegmentedQuestionView.ChoiceListener {
    public final int index;
    public final PraoSegmentedChoiceHandler target;

    public interface PraoSegmentedChoiceHandler {
        void handlePraoSegmentedChoice(int index, String value);
    }

    public PraoSegmentedChoiceListener(PraoSegmentedChoiceHandler target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onChoiceMade(String choice) {
        target.handlePraoSegmentedChoice(index, choice);
    }
}

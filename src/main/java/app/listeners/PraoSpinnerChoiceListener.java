/*
 * Forwards each spinner choice string to a shared handler with the index fixed at construction, so
 * a single handler can serve several spinner questions.
 */
package app.listeners;

import au.gov.welsarix.elvinor.prao.widgets.SpinnerQuestionView;

public final class PraoSpinnerChoiceListener implements SpinnerQuestionView.ChoiceListener {
    public final int index;
    public final PraoSpinnerChoiceHandler target;

    public interface PraoSpinnerChoiceHandler {
        void handlePraoSpinnerChoice(int index, String value);
    }

    public PraoSpinnerChoiceListener(PraoSpinnerChoiceHandler target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onChoiceMade(String choice) {
        target.handlePraoSpinnerChoice(index, choice);
    }
}

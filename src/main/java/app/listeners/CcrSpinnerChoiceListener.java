/*
 * Turns each spinner question choice into a handler call that carries the index fixed at
 * construction, so one handler can serve several spinner questions and know which one fired.
 */
package app.listeners;

import au.gov.welsarix.elvinor.ccr.widgets.SpinnerQuestionView;

public final class CcrSpinnerChoiceListener implements SpinnerQuestionView.SpinnerQuestionListener {
    public final int index;
    public final CcrSpinnerChoiceHandler target;

    public interface CcrSpinnerChoiceHandler {
        void handleCcrSpinnerChoice(int index, String value);
    }

    public CcrSpinnerChoiceListener(CcrSpinnerChoiceHandler target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onChoiceMade(String choice) {
        target.handleCcrSpinnerChoice(index, choice);
    }
}

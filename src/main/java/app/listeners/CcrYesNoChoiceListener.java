/*
 * Passes each yes/no answer to a shared handler with the index fixed at construction, letting one
 * handler receive boolean answers from several questions and tell them apart.
 */
package app.listeners;

import au.gov.welsarix.elvinor.ccr.widgets.yesnoque.YesNoQuestionView;

public final class CcrYesNoChoiceListener implements YesNoQuestionView.YesNoListener {
    public final int index;
    public final CcrYesNoChoiceHandler target;

    public interface CcrYesNoChoiceHandler {
        void handleCcrYesNoChoice(int index, boolean value);
    }

    public CcrYesNoChoiceListener(CcrYesNoChoiceHandler target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onChoiceMade(boolean value) {
        target.handleCcrYesNoChoice(index, value);
    }
}

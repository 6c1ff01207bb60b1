/*
 * Forwards each yes/no answer to the handler's handleChoice with the index fixed at construction,
 * so one handler can tell several questions apart.
 */
package app.listeners;

import au.gov.welsarix.elvinor.expressplus.services.prao.widgets.yesnoque.YesNoQuestionView;

public final class PraoYesNoChoiceListener implements YesNoQuestionView.ChoiceListener {
    public final int index;
    public final PraoYesNoChoiceHandler target;

    public interface PraoYesNoChoiceHandler {
        void handleChoice(int index, boolean value);
    }

    public PraoYesNoChoiceListener(PraoYesNoChoiceHandler target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onChoiceMade(boolean value) {
        target.handleChoice(index, value);
    }
}

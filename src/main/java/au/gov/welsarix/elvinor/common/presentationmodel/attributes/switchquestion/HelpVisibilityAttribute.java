package au.gov.welsarix.elvinor.common.presentationmodel.attributes.switchquestion;

import android.view.View;

import au.gov.welsarix.elvinor.common.views.SwitchQuestion;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

/**
 * One-way binding of help visibility. It works by clicking the help button rather than setting
 * visibility directly.
 */
public class HelpVisibilityAttribute implements OneWayPropertyViewAttribute<SwitchQuestion, Boolean> {

    @Override
    public void updateView(SwitchQuestion switchQuestion, Boolean showHelpText) {

        /**
         * If the help is supposed to be visible, but the text view isn't visible, or
         * If the help is supposed to be invisible, but the text view is visible
         * CLICK!
         */
        if ((Boolean.TRUE.equals(showHelpText) && switchQuestion.getHelpText().getVisibility() != View.VISIBLE)) {
            // Clicking flips the help text's visibility, so it runs only when the current state
            // differs from the requested one. Otherwise a click would undo a state that is already
            // correct.
            switchQuestion.getHelpButton().performClick();
        } else if (!Boolean.TRUE.equals(showHelpText) && switchQuestion.getHelpText().getVisibility() == View.VISIBLE) {
            switchQuestion.getHelpButton().performClick();
        }

    }
}

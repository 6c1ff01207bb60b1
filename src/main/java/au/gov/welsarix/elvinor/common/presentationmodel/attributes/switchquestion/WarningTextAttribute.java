/*
 * One-way binding that passes a CharSequence warning text from the presentation model, unchanged
 * and including null, to the SwitchQuestion's setWarningText.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.switchquestion;

import au.gov.welsarix.elvinor.common.views.SwitchQuestion;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class WarningTextAttribute implements
        OneWayPropertyViewAttribute<SwitchQuestion, CharSequence> {

    @Override
    public void updateView(SwitchQuestion view, CharSequence warningText) {
        view.setWarningText(warningText);
    }

}

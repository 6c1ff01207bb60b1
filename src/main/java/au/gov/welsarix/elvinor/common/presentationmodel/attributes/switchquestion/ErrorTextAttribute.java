/*
 * One-way binding that passes a CharSequence error text from the presentation model, unchanged and
 * including null, to the SwitchQuestion's setErrorText.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.switchquestion;

import au.gov.welsarix.elvinor.common.views.SwitchQuestion;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class ErrorTextAttribute implements
        OneWayPropertyViewAttribute<SwitchQuestion, CharSequence> {

    @Override
    public void updateView(SwitchQuestion spinner, CharSequence errorText) {
        spinner.setErrorText(errorText);
    }

}

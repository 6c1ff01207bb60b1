/*
 * One-way binding of a CharSequence property to the SwitchQuestion's help text and to whether that
 * help is shown.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.switchquestion;

import au.gov.welsarix.elvinor.common.views.SwitchQuestion;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class HelpTextAttribute implements OneWayPropertyViewAttribute<SwitchQuestion, CharSequence> {


    @Override
    public void updateView(SwitchQuestion beneficiaryEditText, CharSequence helpText) {
        // A null value is shown as an empty string and hides the help. Any non-null text, even
        // empty text, makes the help visible.
        beneficiaryEditText.setHelpText(helpText == null ? "" : helpText.toString());
        beneficiaryEditText.setHelpVisibility(helpText != null);
    }
}

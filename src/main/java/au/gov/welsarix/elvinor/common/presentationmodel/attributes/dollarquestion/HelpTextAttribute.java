/*
 * One-way binding that copies the bound CharSequence from the presentation model into a
 * DollarQuestion's help text each time the property changes.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.dollarquestion;

import au.gov.welsarix.elvinor.common.views.DollarQuestion;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class HelpTextAttribute implements OneWayPropertyViewAttribute<DollarQuestion, CharSequence> {
    @Override
    public void updateView(DollarQuestion dollarQuestion, CharSequence value) {
        dollarQuestion.setHelpText(value);
    }
}

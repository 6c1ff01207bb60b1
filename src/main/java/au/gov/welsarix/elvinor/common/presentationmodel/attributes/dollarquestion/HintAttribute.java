/*
 * One-way binding that pushes the bound CharSequence into a DollarQuestion as its hint whenever
 * the model property changes; nothing flows back to the model.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.dollarquestion;

import au.gov.welsarix.elvinor.common.views.DollarQuestion;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class HintAttribute implements OneWayPropertyViewAttribute<DollarQuestion, CharSequence> {
    @Override
    public void updateView(DollarQuestion dollarQuestion, CharSequence hint) {
        dollarQuestion.setHint(hint);
    }
}

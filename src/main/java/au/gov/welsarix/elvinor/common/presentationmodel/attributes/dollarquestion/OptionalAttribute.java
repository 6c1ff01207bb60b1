/*
 * One-way binding that hands the bound Boolean to a DollarQuestion's setOptional; unlike the focus
 * and selectable bindings, a null value is not filtered here.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.dollarquestion;

import au.gov.welsarix.elvinor.common.views.DollarQuestion;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class OptionalAttribute implements OneWayPropertyViewAttribute<DollarQuestion, Boolean> {
    @Override
    public void updateView(DollarQuestion dollarQuestion, Boolean value) {
        dollarQuestion.setOptional(value);
    }
}

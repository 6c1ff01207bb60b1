/*
 * One-way binding that passes the bound Double straight to a DollarQuestion's maximum amount; this
 * class does no null check or range check of its own.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.dollarquestion;

import au.gov.welsarix.elvinor.common.views.DollarQuestion;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class MaxAmountAttribute implements OneWayPropertyViewAttribute<DollarQuestion, Double> {
    @Override
    public void updateView(DollarQuestion dollarQuestion, Double value) {
        dollarQuestion.setMaxAmount(value);
    }
}

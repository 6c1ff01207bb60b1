/*
 * One-way binding that hands the bound Integer to a DollarQuestion as its precision, without
 * checking first for null or negative values.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.dollarquestion;

import au.gov.welsarix.elvinor.common.views.DollarQuestion;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class PrecisionAttribute implements OneWayPropertyViewAttribute<DollarQuestion, Integer> {
    @Override
    public void updateView(DollarQuestion dollarQuestion, Integer value) {
        dollarQuestion.setPrecision(value);
    }
}

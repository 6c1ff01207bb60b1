/*
 * One-way binding that forwards the bound error text to the DateQuestion's setError unchanged,
 * null included.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion;

import au.gov.welsarix.elvinor.common.views.DateQuestion;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class ErrorAttribute implements OneWayPropertyViewAttribute<DateQuestion, CharSequence> {
    @Override
    public void updateView(DateQuestion view, CharSequence value) {
        view.setError(value);
    }
}

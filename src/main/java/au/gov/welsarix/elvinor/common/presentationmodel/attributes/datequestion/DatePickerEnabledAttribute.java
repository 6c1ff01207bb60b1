/*
 * One-way binding that switches the DateQuestion's date picker on or off from a bound Boolean.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion;

import au.gov.welsarix.elvinor.common.views.DateQuestion;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class DatePickerEnabledAttribute implements OneWayPropertyViewAttribute<DateQuestion, Boolean> {
    @Override
    public void updateView(final DateQuestion view, final Boolean value) {
        // A null value counts as enabled, so the picker is turned off only by an explicit false.
        view.setDatePickerEnabled(value == null || value);
    }
}

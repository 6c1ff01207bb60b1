/*
 * One-way binding that passes bound text to the DateTimePicker, shown for an empty list of
 * timeslots.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.datetimepicker;

import au.gov.welsarix.elvinor.common.views.datetimepicker.DateTimePicker;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class EmptyTimeslotsTextAttribute implements OneWayPropertyViewAttribute<DateTimePicker, CharSequence> {
    @Override
    public void updateView(final DateTimePicker view, final CharSequence value) {
        view.setEmptyTimeslotsText(value);
    }
}

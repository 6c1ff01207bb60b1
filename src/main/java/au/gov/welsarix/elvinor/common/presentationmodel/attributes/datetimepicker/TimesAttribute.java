/*
 * One-way binding that hands the bound list of time strings to the DateTimePicker, null included.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.datetimepicker;

import au.gov.welsarix.elvinor.common.views.datetimepicker.DateTimePicker;

import java.util.List;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class TimesAttribute implements OneWayPropertyViewAttribute<DateTimePicker, List<String>> {
    @Override
    public void updateView(final DateTimePicker view, final List<String> value) {
        view.setTimes(value);
    }
}

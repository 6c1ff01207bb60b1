/*
 * One-way binding that hands the bound list of dates to the DateTimePicker, null included.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.datetimepicker;

import au.gov.welsarix.elvinor.common.views.datetimepicker.DateTimePicker;

import java.util.Date;
import java.util.List;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class DatesAttribute implements OneWayPropertyViewAttribute<DateTimePicker, List<Date>> {
    @Override
    public void updateView(final DateTimePicker view, final List<Date> value) {
        view.setDates(value);
    }
}

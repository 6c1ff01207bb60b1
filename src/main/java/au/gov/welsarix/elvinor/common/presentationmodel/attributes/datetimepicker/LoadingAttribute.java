/*
 * One-way binding that sets the DateTimePicker's loading state from a bound Boolean.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.datetimepicker;

import au.gov.welsarix.elvinor.common.views.datetimepicker.DateTimePicker;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class LoadingAttribute implements OneWayPropertyViewAttribute<DateTimePicker, Boolean> {
    @Override
    public void updateView(final DateTimePicker view, final Boolean value) {
        // Null counts as false, so loading is shown only when the model sends true.
        view.setLoading(value == null ? false : value);
    }
}

/*
 * Two-way binding between the DateTimePicker's selected time and a String model property. Model
 * values set the selection, and each time string the picker reports is written back unchanged.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.datetimepicker;

import au.gov.welsarix.elvinor.common.views.datetimepicker.DateTimePicker;

import org.robobinding.property.ValueModel;
import org.robobinding.viewattribute.property.TwoWayPropertyViewAttribute;
import org.robobinding.widgetaddon.ViewAddOn;

public class TimeAttribute implements TwoWayPropertyViewAttribute<DateTimePicker, ViewAddOn, String> {
    @Override
    public void updateView(final DateTimePicker view, final String value, final ViewAddOn viewAddOn) {
        // Times are plain strings here, so they are passed on without any parsing.
        view.setSelectedTime(value);
    }

    @Override
    public void observeChangesOnTheView(final ViewAddOn viewAddOn, final ValueModel<String> valueModel, final DateTimePicker dateTimePicker) {
        dateTimePicker.setOnTimeChangedListener(new DateTimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(String time) {
                // The reported time string goes to the model as is, without formatting or checks.
                valueModel.setValue(time);
            }
        });
    }
}

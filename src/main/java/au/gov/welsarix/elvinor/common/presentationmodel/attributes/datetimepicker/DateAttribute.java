/*
 * Two-way binding that keeps a DateTimePicker's selected date and a Date model property in step.
 * Model updates set the selection, and each date the picker reports is written back unchanged.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.datetimepicker;

import au.gov.welsarix.elvinor.common.views.datetimepicker.DateTimePicker;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import java.util.Date;

import org.robobinding.property.ValueModel;
import org.robobinding.viewattribute.property.TwoWayPropertyViewAttribute;
import org.robobinding.widgetaddon.ViewAddOn;

public class DateAttribute implements TwoWayPropertyViewAttribute<DateTimePicker, ViewAddOn, Date> {
    @Override
    public void updateView(final DateTimePicker view, final Date value, final ViewAddOn viewAddOn) {
        // The model's Date goes to the picker as is, with no null check.
        view.setSelectedDate(value);
    }

    @Override
    public void observeChangesOnTheView(final ViewAddOn viewAddOn, final ValueModel<Date> valueModel, final DateTimePicker dateTimePicker) {
        dateTimePicker.setOnDateChangedListener(new DateTimePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(Date date) {
                // Logs the reported date before the model is updated.
                Logger.tag("DateAttribute").log("onDateChanged " + date);
                // The model receives the picker's Date object itself, with no formatting.
                valueModel.setValue(date);
            }
        });
    }
}

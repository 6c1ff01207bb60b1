/*
 * Event binding that connects a DateQuestion's date-change callback to a presentation-model
 * command. Each reported date is wrapped in a DateChangedEvent and passed to that command.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion;

import au.gov.welsarix.elvinor.common.views.DateQuestion;

import java.util.Date;

import org.robobinding.attribute.Command;
import org.robobinding.viewattribute.event.EventViewAttribute;
import org.robobinding.widgetaddon.ViewAddOn;

public class OnDateChangedEventAttribute implements EventViewAttribute<DateQuestion, ViewAddOn> {

    /**
     * Tells the binding framework which event type the bound command receives.
     */
    @Override
    public Class<DateChangedEvent> getEventType() {
        return DateChangedEvent.class;
    }

    @Override
    public void bind(final ViewAddOn viewAddOn, final Command command, final DateQuestion dateQuestion) {
        dateQuestion.setOnDateChangedListener(new OnDateChangedListener() {
            @Override
            public void onDateChanged(Date date) {
                // A fresh event is created for every change, and its source view is null.
                command.invoke(new DateChangedEvent(date));
            }
        });
    }
}

/*
 * Event binding that turns a DateQuestion's picker toggle callback into a command call with an
 * OnDatePickerClickedEvent.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion;

import au.gov.welsarix.elvinor.common.views.DateQuestion;

import org.robobinding.attribute.Command;
import org.robobinding.viewattribute.event.EventViewAttribute;
import org.robobinding.widgetaddon.ViewAddOn;

public class OnDatePickerClickedEventAttribute implements EventViewAttribute<DateQuestion, ViewAddOn> {

    @Override
    public Class<OnDatePickerClickedEvent> getEventType() {
        return OnDatePickerClickedEvent.class;
    }

    @Override
    public void bind(final ViewAddOn viewAddOn, final Command command, final DateQuestion dateQuestion) {
        // The listener is the DateQuestion's own OnDatePickerClickListener type, which reports the
        // new shown state rather than a raw click.
        dateQuestion.setOnClickListener(new DateQuestion.OnDatePickerClickListener() {
            @Override
            public void onPickerToggled(boolean show) {
                // The event's source is the bound DateQuestion, and show is passed through
                // unchanged.
                OnDatePickerClickedEvent event = new OnDatePickerClickedEvent(dateQuestion, show);
                command.invoke(event);
            }
        });
    }
}

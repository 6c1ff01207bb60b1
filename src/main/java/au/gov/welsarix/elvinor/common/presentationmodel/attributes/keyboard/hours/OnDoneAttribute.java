/*
 * Bridges the hours keyboard's done callback to a bound command: bind registers a listener on the
 * view, and each done callback wraps the minute count in a DoneEvent and invokes the handler with
 * it.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard.hours;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard.DoneEvent;
import au.gov.welsarix.elvinor.common.views.keyboard.HoursKeyboard;

import org.robobinding.attribute.Command;
import org.robobinding.viewattribute.event.EventViewAttribute;
import org.robobinding.widgetaddon.ViewAddOn;

/**
 * Invokes the bound handler with a DoneEvent carrying the entered minutes as text.
 */
public class OnDoneAttribute implements EventViewAttribute<HoursKeyboard, ViewAddOn> {
    @Override
    public void bind(ViewAddOn viewAddOns, final Command handler, HoursKeyboard view) {
        view.setOnDoneListener(new HoursKeyboard.OnDoneListener() {
            @Override
            public void onDone(int minutes) {
                // The int becomes decimal text through string concatenation, so 90 minutes arrives
                // in the event as "90".
                DoneEvent event = new DoneEvent(minutes+"");
                handler.invoke(event);
            }
        });
    }
    
    @Override
    public Class<DoneEvent> getEventType() {
        return DoneEvent.class;
    }
}

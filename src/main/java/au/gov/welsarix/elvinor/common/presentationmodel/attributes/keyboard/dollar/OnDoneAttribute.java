/*
 * Event binding that turns a DollarInputKeyboard's done callback into a DoneEvent carrying the
 * entered value, then invokes the bound presentation-model command with that event.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard.dollar;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard.DoneEvent;
import au.gov.welsarix.elvinor.common.views.keyboard.DollarInputKeyboard;

import org.robobinding.attribute.Command;
import org.robobinding.viewattribute.event.EventViewAttribute;
import org.robobinding.widgetaddon.ViewAddOn;

public class OnDoneAttribute implements EventViewAttribute<DollarInputKeyboard,ViewAddOn> {

    public OnDoneAttribute() {
        super();
    }

    @Override
    public Class<DoneEvent> getEventType() {
        return DoneEvent.class;
    }

    @Override
    public void bind(final ViewAddOn viewAddOn, final Command command, DollarInputKeyboard target) {
        // Sets the keyboard's done listener. Each done callback builds a new DoneEvent rather than
        // reusing an old one.
        target.setOnDoneListener(new DollarInputKeyboard.OnDoneListener() {
            @Override
            public void onDone(CharSequence value) {
                DoneEvent event = new DoneEvent(value);
                command.invoke(event);
            }
        });
    }
}

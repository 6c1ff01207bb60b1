/*
 * Bridges the whole-number keyboard's done callback to a bound command: bind installs a listener
 * on the view, and each callback wraps the formatted text in a DoneEvent and invokes the handler
 * with it.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard.wholenumber;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.keyboard.DoneEvent;
import au.gov.welsarix.elvinor.common.views.keyboard.WholeNumberKeyboard;

import org.robobinding.attribute.Command;
import org.robobinding.viewattribute.event.EventViewAttribute;
import org.robobinding.widgetaddon.ViewAddOn;

/**
 * Invokes the bound handler with a DoneEvent carrying the entered text.
 */
public class OnDoneAttribute implements EventViewAttribute<WholeNumberKeyboard, ViewAddOn> {
    @Override
    public void bind(ViewAddOn viewAddOns, final Command handler, WholeNumberKeyboard view) {
        view.setOnDoneListener(new WholeNumberKeyboard.OnDoneListener() {
            @Override
            public void onDone(CharSequence formattedText) {
                // The text goes into the event as given, with no conversion, whereas the hours
                // keyboard reports an int that must be turned into text.
                DoneEvent event = new DoneEvent(formattedText);
                handler.invoke(event);
            }
        });
    }
    
    @Override
    public Class<DoneEvent> getEventType() {
        return DoneEvent.class;
    }
}

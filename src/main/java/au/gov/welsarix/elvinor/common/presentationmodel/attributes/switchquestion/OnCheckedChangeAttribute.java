/*
 * Binds a presentation model command to changes in a SwitchQuestion's checked state. bind
 * registers a listener that wraps each change in a CheckedChangeEvent holding the question and its
 * new state, then invokes the command with that event. getEventType tells the binding framework
 * which event type the command receives.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.switchquestion;

import au.gov.welsarix.elvinor.common.views.SwitchQuestion;
import au.gov.welsarix.elvinor.common.views.ToggleTextView;

import org.robobinding.attribute.Command;
import org.robobinding.viewattribute.event.EventViewAttribute;
import org.robobinding.widgetaddon.ViewAddOn;

public class OnCheckedChangeAttribute implements
        EventViewAttribute<SwitchQuestion, ViewAddOn> {

    @Override
    public void bind(ViewAddOn viewAddOn, final Command command,
                  final SwitchQuestion question) {
        question.setOnCheckedChangedListener(new ToggleTextView.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(ToggleTextView view, boolean isChecked) {
                // The question captured at bind time is stored as the event's view. The toggle
                // view passed to the callback is not used.
                CheckedChangeEvent checkedChangeEvent = new CheckedChangeEvent(question, isChecked);
                command.invoke(checkedChangeEvent);
            }
        });
    }

    @Override
    public Class<CheckedChangeEvent> getEventType() {
        return CheckedChangeEvent.class;
    }

}

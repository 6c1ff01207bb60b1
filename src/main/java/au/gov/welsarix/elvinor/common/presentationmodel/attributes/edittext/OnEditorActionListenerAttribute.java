/*
 * Event binding that turns EditText editor actions into EditorActionEvent objects passed to the
 * bound presentation-model command.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.edittext;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.robobinding.attribute.Command;
import org.robobinding.viewattribute.event.EventViewAttribute;
import org.robobinding.widgetaddon.ViewAddOn;

public class OnEditorActionListenerAttribute implements EventViewAttribute<EditText,ViewAddOn> {
    @Override
    public Class<?> getEventType() {
        return EditorActionEvent.class;
    }

    @Override
    public void bind(final ViewAddOn viewAddOn, final Command command, EditText target) {
        // The listener replaces any editor action listener already set on this EditText.
        target.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Wraps the TextView, the action id and the key event in one event object, so the
                // command receives all three.
                EditorActionEvent event = new EditorActionEvent(textView, i, keyEvent);
                command.invoke(event);
                // Returning false reports the action as unhandled, so Android still applies its
                // default handling after the command runs.
                return false;
            }
        });
    }
}

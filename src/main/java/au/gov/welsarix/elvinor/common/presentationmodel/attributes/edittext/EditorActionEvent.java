package au.gov.welsarix.elvinor.common.presentationmodel.attributes.edittext;

import android.view.KeyEvent;
import android.widget.TextView;

import org.robobinding.widget.view.AbstractViewEvent;

/**
 * An IME editor action on a bound text view: the action id and the key event, if any.
 */
public class EditorActionEvent extends AbstractViewEvent {
    private final int actionId;
    private final KeyEvent keyEvent;

    public EditorActionEvent(TextView view, int actionId, KeyEvent keyEvent) {
        super(view);
        this.actionId = actionId;
        this.keyEvent = keyEvent;
    }

    public int getActionId() {
        return actionId;
    }

    public KeyEvent getKeyEvent() {
        return keyEvent;
    }
}

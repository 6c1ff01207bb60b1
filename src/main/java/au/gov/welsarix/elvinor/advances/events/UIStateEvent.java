/*
 * Carries a UI state transition as an event, turning the new and previous state codes into UIState
 * values through UIState.byCode; a null or empty code, or the literal text "null", leaves that
 * side unset, so either getter may return null.
 */
package au.gov.welsarix.elvinor.advances.events;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.advances.model.UIState;
import au.gov.welsarix.elvinor.common.events.Event;

public class UIStateEvent extends Event {
    private UIState state;
    private UIState previousState;

    public UIStateEvent(String newState, String previousState) {
        if(!TextUtils.isEmpty(newState) && !"null".equals(newState)) {
            this.state = UIState.byCode(newState);
        }

        if(!TextUtils.isEmpty(previousState) && !"null".equals(previousState)) {
            this.previousState = UIState.byCode(previousState);
        }
    }

    public UIState getPreviousState() {
        return previousState;
    }

    public UIState getState() {
        return state;
    }
}

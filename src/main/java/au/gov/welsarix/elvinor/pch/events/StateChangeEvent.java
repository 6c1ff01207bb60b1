/*
 * Carries a State value, built from either the enum itself or its name.
 */
package au.gov.welsarix.elvinor.pch.events;

import android.text.TextUtils;
import android.util.Log;

import au.gov.welsarix.elvinor.pch.model.State;

public class StateChangeEvent extends AbstractPchEvent {

    private static final String TAG = "StateChangeEvent";

    private final State state;

    private StateChangeEvent(State state) {
        this.state = state;
    }

    /**
     * Null or empty names post nothing; any other name must match a State constant exactly, since
     * valueOf is case-sensitive, and an unknown name is logged and dropped rather than thrown.
     */
    public static void send(String state) {
        if(TextUtils.isEmpty(state)){
            return;
        }
        try {
            send(State.valueOf(state));
        } catch (IllegalArgumentException e)
        {
            Log.e(TAG, String.format("Attempted to parse unknown state '%s'", state), e);
        }

    }

    public State getState() {
        return state;
    }

    public static void send(State state) {
        new StateChangeEvent(state).post();
    }
}

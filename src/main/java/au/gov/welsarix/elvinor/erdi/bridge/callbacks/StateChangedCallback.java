/*
 * Watches the bridge's "state" property, maps its string to a State constant, and sends the
 * constant's name as a StateEvent, except for INITIAL.
 */
package au.gov.welsarix.elvinor.erdi.bridge.callbacks;

import android.text.TextUtils;
import android.util.Log;

import au.gov.welsarix.elvinor.erdi.Injection;
import au.gov.welsarix.elvinor.erdi.events.StateEvent;
import au.gov.welsarix.elvinor.erdi.model.State;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;

public class StateChangedCallback extends AbstractErdiCallback {
    private static final String TAG = StateChangedCallback.class.getSimpleName();

    @Override
    public void handleCallback() {
        final String stateName = getString();
        // TextUtils.isEmpty covers both null, which getString returns for missing or non-String
        // values, and "".
        if (TextUtils.isEmpty(stateName)) {
            return;
        }

        try {
            // valueOf needs an exact, case-sensitive match with a constant name. For example,
            // "DLS" parses but "dls" throws IllegalArgumentException, which the catch below logs.
            final State newState = State.valueOf(stateName);
            String.format("handleCallback: New state = '%1$s'", newState);
            // INITIAL is parsed but not forwarded, so listeners never receive it.
            if (!State.INITIAL.equals(newState)) {
                StateEvent.send(newState.name());
            }
        } catch (IllegalArgumentException e) {
            Log.e(TAG, String.format("Attempted to parse unknown state '%s'", stateName), e);
        }
    }

    @Override
    public String observe() {
        // Registers for "state" without the deep option.
        return Injection.getBridge().observeProperty(ObservableRegistration.create(this, STATE));
    }

    @Override
    public String getTag() {
        return TAG;
    }
}

package core.app.base.common.flows.prao.observers;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.prao.events.StateEvent;
import au.gov.welsarix.elvinor.prao.model.State;

/**
 * Watches the script's state. Every known state but INITIAL is shown; an unknown name is logged.
 */
public class StateObserver extends PraoObserver {

    @Override
    public String getPropertyName() {
        return "state";
    }

    @Override
    public void onValue(Object value) {
        String stateName = value instanceof String ? (String) value : null;
        if (TextUtils.isEmpty(stateName) || State.INITIAL.name().equals(stateName)) {
            return;
        }
        try {
            StateEvent.send(stateName);
        } catch (IllegalArgumentException e) {
            Logger.tag("StateObserver").warn(e, "Attempted to parse unknown state '%s'", stateName);
        }
    }
}

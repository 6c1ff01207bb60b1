/*
 * Base for handlers that follow one script-side property through the shared callback bridge. A
 * subclass names the property in observeViewData, and refreshViewData registers it and keeps the
 * string the bridge returns. When the bridge calls handleCallback, the value list is stored and
 * onValueChanged runs, during which the accessors read its first element as a map, string, boolean
 * or state name. The values stay null until the first callback, so calling an accessor earlier
 * throws a NullPointerException.
 */
package dls.viewdata;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.libs.scriptcommon.ObservableRegistration;
import au.gov.welsarix.elvinor.expressplus.libs.scriptcommon.ScriptCallbackHandler;
import bridge.AciCallbackBridge;

import java.util.List;
import java.util.Map;

public abstract class ScriptPropertyCallback implements ScriptCallbackHandler {

    public interface ScriptValueListener<T extends ScriptValue> {
        void onValue(T value);
    }

    public interface ScriptValue {
    }

    public String viewData;
    public List<Object> values;

    public abstract void onValueChanged();

    public abstract String getLogTag();

    public void refreshViewData() {
        this.viewData = observeViewData();
    }

    public String observeViewData() {
        final ObservableRegistration requestData = ObservableRegistration.create(this, "viewData");
        // Only this default registration asks for deep observation; the subclass overrides
        // register without setting this option.
        requestData.getOptions().put("deep", true);
        return AciCallbackBridge.getInstance().observeProperty(requestData);
    }

    public String getViewData() {
        return viewData;
    }

    @Override
    public void handleCallback(List<Object> propsAndVals) {
        if (propsAndVals == null) {
            DhsLogger.tag(getLogTag())
                    .error("handleCallback: " + "propsAndVals is null");
            // Null or empty input is rejected before storing, so the values from the previous
            // callback stay in place.
            throw new RuntimeException("propsAndVals is null");
        }
        if (propsAndVals.size() < 1) {
            DhsLogger.tag(getLogTag())
                    .error("handleCallback: " + "propsAndVals is empty");
            throw new RuntimeException("propsAndVals is empty");
        }
        this.values = propsAndVals;
        onValueChanged();
    }

    public Map<String, ?> getMap() {
        // Unchecked cast: a non-map first value throws ClassCastException, while null passes
        // through as null.
        return (Map<String, ?>) values.get(0);
    }

    public String getString() {
        Object val = values.get(0);
        if (val == null) {
            DhsLogger.tag(getLogTag()).warn("getString: val is null");
            return null;
        }
        if (!(val instanceof String)) {
            DhsLogger.tag(getLogTag())
                    .warn("getString: val is not a String. It is " + val.getClass().getSimpleName());
            return null;
        }

        return (String) values.get(0);
    }

    public Boolean getBoolean() {
        Object val = values.get(0);
        if (val == null) {
            DhsLogger.tag(getLogTag()).warn("getBoolean: val is null");
            return null;
        }
        if (!(val instanceof Boolean)) {
            DhsLogger.tag(getLogTag())
                    .warn("getBoolean: val is not a Boolean. It is " + val.getClass().getSimpleName());
            return null;
        }

        return (Boolean) values.get(0);
    }

    /**
     * Any failure, including a non-map value or a non-string entry, is logged and turns into null,
     * as does a missing key.
     */
    public String getStateName() {
        try {
            Map<String, ?> map = getMap();

            if (map != null && map.containsKey("stateName")) {
                return (String)
                        map.get("stateName");
            }
        } catch (Exception e) {
            DhsLogger.tag(getLogTag()).exception(e, "getStateMap");
        }

        return null;
    }
}

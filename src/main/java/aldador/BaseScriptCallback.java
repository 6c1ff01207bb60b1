package aldador;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;
import au.gov.welsarix.scriptcommon.lib.ScriptCallbackHandler;
import app.model3.PraoBridgeHolder;

import java.util.List;
import java.util.Map;

/**
 * Base for script property observers: handleCallback stores the received values in args, then
 * onDataReceived reads the first of them.
 */
public abstract class BaseScriptCallback implements ScriptCallbackHandler {

    public List<Object> args; // result args arr from observer gets passed in here

    public String viewDataJson;

    /**
     * Return tag
     */
    public abstract String getLogTag();

    /**
     * When callback received
     */
    public abstract void onDataReceived();

    /**
     * Get result callback
     */
    public interface CallbackResult {}

    /**
     * Get result callback that applies to text input fields
     */
    public interface TextEnteredCallback<T extends CallbackResult> extends ResultCallback<T> {
        void onTextEntered(String fieldName, String fieldFriendlyName, String textEntered);
    }


    public interface ResultCallback<T extends CallbackResult> {
        /**
         * A result has occurred.
         */
        void onResult(T dataResults);
    }

    /**
     * Gets the boolean field from the array of arguments
     */
    public Boolean getBoolean() {
        // A null and a non-Boolean first value both give null, so callers can tell them apart only
        // through the log.
        Object val = args.get(0);
        if (val == null) {
            Logger.tag(getLogTag()).warn("getBoolean: val is null");
            return null;
        } else if (!(args.get(0) instanceof Boolean)) {
            Logger.tag(getLogTag()).warn("getBoolean: val is not a Boolean. It is "
                    + val.getClass().getSimpleName());
            return null;
        }
        return (Boolean) args.get(0);
    }




    /**
     * Get generic data list
     */
    public List<?> getDataList(String dataListName) {
        try {
            // A first value that isn't a Map, or an entry that isn't a List, is logged here and
            // gives null. A missing key also gives null.
            Map<String, ?> vm = getValueMap();
            if(vm != null && vm.containsKey(dataListName)) {
                return (List)vm.get(dataListName);
            }
        } catch (Exception e) {
            Logger.tag(getLogTag()).exception(e, "getDataList");
        }
        return null;
    }

    /**
     * Gets the form fields list from the value map
     */
    public List<?> getFormFieldsList() {
        try {
            // Returns null when "formFields" is absent. getDataList already catches its own
            // exceptions.
            return getDataList("formFields");
        } catch (Exception e) {
            Logger.tag(getLogTag()).exception(e, "getFormFieldsList");
        }
        return null;
    }

    /**
     * Gets the string field from the array of arguments
     */
    public String getString() {
        Object val = args.get(0);
        if (val == null) {
            Logger.tag(getLogTag()).warn("getString: val is null");
            return null;
        } else if (!(val instanceof String)) {
            Logger.tag(getLogTag()).warn("getString: val is not a String. It is "
                    + val.getClass().getSimpleName());
            return null;
        }
        return (String) args.get(0);
    }

    /**
     * Gets the value map from the array of arguments
     */
    public Map<String, ?> getValueMap() {
        // Throws ClassCastException when the first value isn't a Map. The getters below catch it,
        // and subclasses catch it in onDataReceived.
        return (Map<String, ?>) args.get(0);
    }

    /**
     * Gets the text labels map from the value map
     */
    public Map<String, String> getTextLabelsMap() {
        try {
            Map<String, ?> vm = getValueMap();
            if(vm != null && vm.containsKey("textLabels")) {
                return (Map) vm.get("textLabels");
            }
        } catch (Exception e) {
            Logger.tag(getLogTag()).exception(e, "getTextLabelsMap");
        }
        return null;
    }

    /**
     * Get the buttons from the view model
     * @return buttons map from the data model
     */
    public Map<String, String> getButtonsMap() {

        try {
            Map<String, ?> vm = getValueMap();
            if(vm != null && vm.containsKey("buttons")) {
                return (Map)vm.get("buttons");
            }
        } catch (Exception e) {
            Logger.tag(getLogTag()).exception(e, "getButtonsMap");
        }
        return null;
    }

    public String getViewData() {
        return viewDataJson;
    }

    /**
     * Get the name of the state
     * @return Name of the state
     */
    public String getStateName() {
        try {
            Map<String, ?> vm = getValueMap();
            if(vm != null && vm.containsKey("stateName")) {
                return (String)vm.get("stateName");
            }
        } catch (Exception e) {
            Logger.tag(getLogTag()).exception(e, "getStateMap");
        }
        return null;
    }

    public void loadViewData() {
        // Stores whatever the bridge returns from the registration.
        viewDataJson = observeViewData();
    }

    public String observeViewData() {
        // Registers this handler for the "viewData" property. Subclasses override this to watch a
        // single property instead.
        ObservableRegistration reg = ObservableRegistration.create(this, "viewData" );
        reg.getOptions().put("deep", true);
        return PraoBridgeHolder.getPraoBridge().observeProperty(reg);
    }

    @Override
    public void handleCallback(List<Object> propsAndVals) {
        // Error checks
        if(propsAndVals == null) {
            Logger.tag(getLogTag()).error("handleCallback: " + "propsAndVals is null");
            throw new RuntimeException("propsAndVals is null");
        }
        if(propsAndVals.size() < 1) {
            Logger.tag(getLogTag()).error("handleCallback: " + "propsAndVals is empty");
            throw new RuntimeException("propsAndVals is empty");
        }
        // args is replaced before onDataReceived, so the getters read this callback's values.
        args = propsAndVals;
        onDataReceived();


    }
}

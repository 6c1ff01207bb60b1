/*
 * Base for the bridge callbacks. Each one registers itself with the script bridge to watch a
 * property and receives every update as a list of values. It stores that list and then hands
 * control to a subclass hook, which reads element 0 through typed accessors. Registration goes
 * through observe(), which subclasses override to pick another property, and startObserving()
 * keeps the id the bridge returns. Before the first delivery the stored list is null: the
 * unguarded accessors then throw NullPointerException, while the try-wrapped ones log and return
 * null.
 */
package au.gov.welsarix.elvinor.ccr.bridge.callbacks;

import android.util.Log;

import au.gov.welsarix.elvinor.ccr.Injection;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;
import au.gov.welsarix.scriptcommon.lib.ScriptCallbackHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractCcrCallback implements ScriptCallbackHandler {
    /**
     * Keys looked up in the view-data map that arrives as element 0. Each accessor below returns
     * null when its key is absent.
     */
    public static final String BUTTONS = "buttons";
    public static final String TEXT_LABELS = "textLabels";
    public static final String FORM_FIELDS = "formFields";
    public static final String VALIDATION_ERRORS = "validationErrors";
    public static final String UNDEFINED = "undefined";
    /**
     * STATE and LOADING name top-level properties that some subclasses observe directly instead of
     * viewData.
     */
    public static final String STATE = "state";
    public static final String LOADING = "loading";
    public static final String VIEW_DATA = "viewData";
    /**
     * A property path to one entry inside the text labels, passed as an observed property key
     * rather than used as a map key.
     */
    public static final String TITLE = "textLabels[title]";
    public static final String STATE_NAME = "stateName";

    /**
     * Id the bridge returned from the last startObserving call. stopObserving does not reset it,
     * so getObserveId still returns the earlier id afterwards.
     */
    private String observeId;
    /**
     * Values from the most recent delivery. They are replaced on every call of
     * handleCallback(List), and only element 0 is ever read.
     */
    private List<Object> propsAndVals;

    /**
     * Marker type with no members. Listeners are typed on it so each callback can pass its own
     * model class.
     */
    public interface ViewModel {
    }

    public interface Listener<T extends ViewModel> {
        void viewModelChanged(T vm);
    }

    public interface FormListener<T extends ViewModel> extends Listener<T> {
        void onTextEntered(String fieldId, String actualValue, String enteredValue);
    }

    /**
     * Subclass hook run after each validated delivery. The accessors below read the list stored
     * just before it runs.
     */
    public abstract void handleCallback();

    public abstract String getTag();

    @Override
    public void handleCallback(List<Object> propsAndVals) {
        // A null or empty list is logged and thrown as RuntimeException. The hook then does not
        // run, and the previously stored list stays in place.
        if (propsAndVals == null) {
            Log.e(getTag(), "handleCallback: " + "propsAndVals is null");
            throw new RuntimeException("propsAndVals is null");
        }
        if (propsAndVals.size() < 1) {
            Log.e(getTag(), "handleCallback: " + "propsAndVals is empty");
            throw new RuntimeException("propsAndVals is empty");
        }
        // Stored before the hook runs so that the accessors see the new values.
        this.propsAndVals = propsAndVals;
        handleCallback();
    }

    public Map<String, ?> getMap() {
        // Unchecked cast. A null element gives null, and a non-Map element throws
        // ClassCastException, which the try-wrapped accessors below catch.
        return (Map<String, ?>) propsAndVals.get(0);
    }

    /**
     * getList, getBoolean and getString share one pattern: a null element or one of the wrong type
     * logs a warning and returns null instead of throwing.
     */
    public List<?> getList() {
        if (propsAndVals.get(0) == null) {
            Log.w(getTag(), "getList: val is null");
            return null;
        }
        if (!(propsAndVals.get(0) instanceof List)) {
            Log.w(getTag(), "getList: val is not a List. It is " + propsAndVals.get(0).getClass().getSimpleName());
            return null;
        }
        return (List<?>) propsAndVals.get(0);
    }

    public Boolean getBoolean() {
        if (propsAndVals.get(0) == null) {
            Log.w(getTag(), "getBoolean: val is null");
            return null;
        }
        if (!(propsAndVals.get(0) instanceof Boolean)) {
            Log.w(getTag(), "getBoolean: val is not a Boolean. It is " + propsAndVals.get(0).getClass().getSimpleName());
            return null;
        }
        return (Boolean) propsAndVals.get(0);
    }

    public String getString() {
        if (propsAndVals.get(0) == null) {
            Log.w(getTag(), "getString: val is null");
            return null;
        }
        if (!(propsAndVals.get(0) instanceof String)) {
            Log.w(getTag(), "getString: val is not a String. It is " + propsAndVals.get(0).getClass().getSimpleName());
            return null;
        }
        return (String) propsAndVals.get(0);
    }

    /**
     * A null map, a missing key, or a value that is not a List all give null; the last case
     * arrives as a caught ClassCastException.
     */
    public List<?> getDataList(String controlName) {
        try {
            Map<String, ?> dataMap = getMap();
            if (dataMap != null) {
                if (dataMap.containsKey(controlName)) {
                    return (List<?>) dataMap.get(controlName);
                }
            }
        } catch (Exception e) {
            Log.e(getTag(), "getDataList", e);
        }
        return null;
    }

    public Map<String, String> getTextLabelsMap() {
        try {
            Map<String, ?> dataMap = getMap();
            if (dataMap != null) {
                if (dataMap.containsKey(TEXT_LABELS)) {
                    // Only the Map type is checked at runtime, not the key or value types, so a
                    // non-String label fails later, where it is read.
                    return (Map<String, String>) dataMap.get(TEXT_LABELS);
                }
            }
        } catch (Exception e) {
            Log.e(getTag(), "getTextLabelsMap", e);
        }
        return null;
    }

    public Map<String, String> getButtonsMap() {
        try {
            Map<String, ?> dataMap = getMap();
            if (dataMap != null) {
                if (dataMap.containsKey(BUTTONS)) {
                    return (Map<String, String>) dataMap.get(BUTTONS);
                }
            }
        } catch (Exception e) {
            Log.e(getTag(), "getButtonsMap", e);
        }
        return null;
    }

    public List<?> getFormFieldsList() {
        try {
            return getDataList(FORM_FIELDS);
        } catch (Exception e) {
            Log.e(getTag(), "getFormFieldsList", e);
        }
        return null;
    }

    public Map<String, ?> getDataMap(String controlName) {
        try {
            Map<String, ?> dataMap = getMap();
            if (dataMap != null) {
                if (dataMap.containsKey(controlName)) {
                    return (Map<String, ?>) dataMap.get(controlName);
                }
            }
        } catch (Exception e) {
            Log.e(getTag(), "getDataMap", e);
        }
        return null;
    }

    /**
     * State-filtered subclasses use this to skip updates meant for other screens. A non-String
     * stateName is caught and gives null.
     */
    public String getStateName() {
        try {
            Map<String, ?> dataMap = getMap();
            if (dataMap != null) {
                if (dataMap.containsKey(STATE_NAME)) {
                    return (String) dataMap.get(STATE_NAME);
                }
            }
        } catch (Exception e) {
            Log.e(getTag(), "getDataMap", e);
        }
        return null;
    }

    /**
     * Like getString, except the text "undefined" also maps to null. For example, "undefined"
     * gives null and "Payment" gives "Payment".
     */
    public String getTitle() {
        if (propsAndVals.get(0) == null) {
            Log.w(getTag(), "getTitle: val is null");
            return null;
        }
        if (!(propsAndVals.get(0) instanceof String)) {
            Log.w(getTag(), "getTitle: val is not a String. It is " + propsAndVals.get(0).getClass().getSimpleName());
            return null;
        }
        if (UNDEFINED.equals(propsAndVals.get(0))) {
            return null;
        }
        return (String) propsAndVals.get(0);

    }

    /**
     * Calls observe() through dynamic dispatch, so a subclass's override decides which property
     * gets registered.
     */
    public void startObserving() {
        observeId = observe();
    }

    public void stopObserving() {
        unobserve();
    }

    /**
     * The default registration watches viewData, with the "deep" option set to true in the
     * registration's options.
     */
    public String observe() {
        final ObservableRegistration resgistration = ObservableRegistration.create(this, VIEW_DATA);
        resgistration.getOptions().put("deep", true);

        return Injection.getBridge().observeProperty(resgistration);
    }

    public void startObserving(String observablePropertyKey) {
        observeId = observe(observablePropertyKey);
    }

    /**
     * Same as observe(), with the deep option, but for a property key the caller chooses.
     */
    public String observe(String observablePropertyKey) {
        final ObservableRegistration resgistration = ObservableRegistration.create(this, observablePropertyKey);
        resgistration.getOptions().put("deep", true);

        return Injection.getBridge().observeProperty(resgistration);
    }

    /**
     * Unregisters by callback object, wrapping this in a one-element list, rather than by the
     * stored observeId.
     */
    public void unobserve() {
        final List<AbstractCcrCallback> observeIds = new ArrayList<>(1);
        observeIds.add(this);
        Injection.getBridge().unobserveCallbacks(observeIds);
    }

    public String getObserveId() {
        return observeId;
    }
}

/*
 * Base class for handlers that receive property values pushed from a script bridge and turn them
 * into events or view models. startObserving calls observe(), which by default registers this
 * handler for "viewData" with the "deep" option set, and keeps the id the bridge returns. When the
 * bridge calls handleCallback(List), the list is checked and stored, and then the subclass's
 * no-argument handleCallback() runs. The typed accessors and the key lookups all read element 0 of
 * that stored list. Calling an accessor before the first callback throws NullPointerException,
 * because the list is still null.
 */
package au.gov.welsarix.elvinor.erdi.bridge.callbacks;

import android.util.Log;

import androidx.annotation.Keep;

import au.gov.welsarix.elvinor.erdi.Injection;
import au.gov.welsarix.elvinor.erdi.model.ValidationError;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;
import au.gov.welsarix.scriptcommon.lib.ScriptCallbackHandler;

import java.util.List;
import java.util.Map;

/**
 * Subclasses supply getTag for log output and handleCallback() to act on the stored payload, and
 * may override observe() to watch a different property. The androidx Keep annotation stops code
 * shrinking from removing or renaming the class.
 */
@Keep
public abstract class AbstractErdiCallback implements ScriptCallbackHandler {

    /**
     * Receives each view model a subclass builds from a callback payload.
     */
    public interface Listener<T extends ViewModel> {
        void viewModelChanged(T t);
    }

    public interface ViewModel {
    }

    /**
     * Adds a way to hand over validation errors on top of view model updates.
     */
    public interface FormListener<T extends ViewModel> extends Listener<T> {
        void handleValidationErrors(List<ValidationError> errors);
    }

    /**
     * getTitle treats this exact string as no title and returns null.
     */
    public static final String UNDEFINED = "undefined";
    public static final String STATE = "state";
    public static final String STATE_NAME = "stateName";
    public static final String LOADING = "loading";
    public static final String BUTTONS = "buttons";
    public static final String TEXT_LABELS = "textLabels";
    /**
     * A dotted path rather than a map key; TitleChangedCallback observes it directly.
     */
    public static final String TITLE = "textLabels.title";
    public static final String FORM_FIELDS = "formFields";
    /**
     * The property that the default observe() registers for; its value is the map read by getMap.
     */
    public static final String VIEW_DATA = "viewData";
    public static final String VALIDATION_ERRORS = "validationErrors";

    public abstract String getTag();

    /**
     * Registration id returned by the bridge; stays null until startObserving runs.
     */
    private String observeId;
    /**
     * Replaced on every handleCallback(List) call; element 0 holds the observed property's value.
     */
    private List<Object> propsAndVals;

    public abstract void handleCallback();

    public void startObserving() {
        observeId = observe();
    }

    public String observe() {
        ObservableRegistration observableRegistration = ObservableRegistration.create(this, VIEW_DATA);
        // Sets "deep" in the registration options before registering. This applies only to the
        // default viewData registration; overriding observe() methods do not set it.
        observableRegistration.getOptions().put("deep", true);
        return Injection.getBridge().observeProperty(observableRegistration);
    }

    /**
     * Returns null when the value is null, is not a String, or equals "undefined". For example,
     * "undefined" gives null and "Payslips" gives "Payslips".
     */
    public String getTitle() {
        Object val = propsAndVals.get(0);
        if (val == null) {
            Log.w(getTag(), "getTitle: val is null");
            return null;
        }
        if (!(val instanceof String)) {
            Log.w(getTag(), "getTitle: val is not a String. It is " + val.getClass().getSimpleName());
            return null;
        }
        final String propVal = (String) val;
        if (UNDEFINED.equals(propVal)) {
            return null;
        }
        return (String) propsAndVals.get(0);
    }

    /**
     * Same checks as getTitle, except "undefined" is returned as is.
     */
    public String getString() {
        Object val = propsAndVals.get(0);
        if (val == null) {
            Log.w(getTag(), "getString: val is null");
            return null;
        }
        if (!(val instanceof String)) {
            Log.w(getTag(), "getString: val is not a String. It is " + val.getClass().getSimpleName());
            return null;
        }
        return (String) propsAndVals.get(0);
    }

    /**
     * Returns a boxed Boolean, or null when the value is missing or of another type, so callers
     * that unbox must allow for null.
     */
    public Boolean getBoolean() {
        Object val = propsAndVals.get(0);
        if (val == null) {
            Log.w(getTag(), "getBoolean: val is null");
            return null;
        }
        if (!(val instanceof Boolean)) {
            Log.w(getTag(), "getBoolean: val is not a Boolean. It is " + val.getClass().getSimpleName());
            return null;
        }
        return (Boolean) propsAndVals.get(0);
    }

    public List<?> getList() {
        Object val = propsAndVals.get(0);
        if (val == null) {
            Log.w(getTag(), "getList: val is null");
            return null;
        }
        if (!(val instanceof List)) {
            Log.w(getTag(), "getList: val is not a List. It is " + val.getClass().getSimpleName());
            return null;
        }
        return (List<?>) propsAndVals.get(0);
    }

    /**
     * The cast is unchecked: a null value comes back as null, and a non-Map value throws
     * ClassCastException here. The key lookups below catch that exception.
     */
    public Map<String, ?> getMap() {
        return (Map<String, ?>) propsAndVals.get(0);
    }

    /**
     * Any failure is logged and gives null, so callers never see an exception from this method.
     */
    public String getStateName() {
        String stateName = null;
        try {
            Map<String, ?> description = getMap();
            if (description != null && description.containsKey(STATE_NAME)) {
                stateName = (String) description.get(STATE_NAME);
            }
        } catch (Exception e) {
            Log.e(getTag(), "getDataMap", e);
        }
        return stateName;
    }

    /**
     * The cast checks only that the value is a Map. A List stored under the key throws, is caught,
     * and gives null.
     */
    public Map<String, ?> getDataMap(String key) {
        Map<String, ?> dataList = null;
        try {
            Map<String, ?> description = getMap();
            if (description != null && description.containsKey(key)) {
                dataList = (Map<String, ?>) description.get(key);
            }
        } catch (Exception e) {
            Log.e(getTag(), "getDataMap", e);
        }
        return dataList;
    }

    /**
     * Only the Map type is checked at the cast; values that are not Strings surface later, when
     * entries are read.
     */
    public Map<String, String> getButtonsMap() {
        Map<String, String> buttonsList = null;
        try {
            Map<String, ?> description = getMap();
            if (description != null && description.containsKey(BUTTONS)) {
                buttonsList = (Map<String, String>) description.get(BUTTONS);
            }
        } catch (Exception e) {
            Log.e(getTag(), "getButtonsMap", e);
        }
        return buttonsList;
    }

    public Map<String, String> getTextLabelsMap() {
        Map<String, String> dataList = null;
        try {
            Map<String, ?> description = getMap();
            if (description != null && description.containsKey(TEXT_LABELS)) {
                dataList = (Map<String, String>) description.get(TEXT_LABELS);
            }
        } catch (Exception e) {
            Log.e(getTag(), "getTextLabelsMap", e);
        }
        return dataList;
    }

    /**
     * Returns null when the map is missing, the key is absent, or the value is not a List.
     */
    public List<?> getDataList(String key) {
        List<?> dataList = null;
        try {
            Map<String, ?> description = getMap();
            if (description != null && description.containsKey(key)) {
                dataList = (List<?>) description.get(key);
            }
        } catch (Exception e) {
            Log.e(getTag(), "getDataList", e);
        }
        return dataList;
    }

    /**
     * getDataList already catches its own exceptions, so this catch is an extra guard.
     */
    public List<?> getFormFieldsList() {
        List<?> dataList = null;
        try {
            dataList = getDataList(FORM_FIELDS);
        } catch (Exception e) {
            Log.e(getTag(), "getFormFieldsList", e);
        }
        return dataList;
    }

    public String getObserveId() {
        return observeId;
    }

    @Override
    public void handleCallback(List<Object> propsAndVals) {
        // Null and empty lists are logged and then rethrown to the bridge, so the subclass handler
        // never runs without an element 0.
        if (propsAndVals == null) {
            String error = "handleCallback: " + "propsAndVals is null";
            Log.e(getTag(), error);
            throw new RuntimeException("propsAndVals is null");
        } else if (propsAndVals.size() < 1) {
            String error = "handleCallback: " + "propsAndVals is empty";
            Log.e(getTag(), error);
            throw new RuntimeException("propsAndVals is empty");
        }

        // Stored before dispatch, so the subclass accessors read this payload and not the previous
        // one.
        this.propsAndVals = propsAndVals;
        handleCallback();
    }
}

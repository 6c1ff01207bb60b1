/*
 * Base class for handlers that watch a script property through the bridge. startObserving calls
 * observe, which registers this handler for a property with the deep option and keeps the returned
 * id for unobserve. Subclasses can override observe to watch another property. When the property
 * changes, handleCallback(List) rejects a null or empty list, stores it, and then runs the
 * subclass hook. The getters read only the first element of the stored list, so they must be
 * called after that list has been stored.
 */
package au.gov.welsarix.elvinor.ha.bridge.callbacks;

import au.gov.welsarix.elvinor.ha.Injection;
import au.gov.welsarix.scriptcommon.lib.ObservableRegistration;
import au.gov.welsarix.scriptcommon.lib.ScriptCallbackHandler;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractHistoricalAssessmentCallback implements ScriptCallbackHandler {
    public static final String LOADING = "loading";
    public static final String STATE_NAME = "stateName";
    public static final String STATE = "state";
    public static final String TEXT_LABELS = "textLabels";
    /**
     * Property path for the title entry inside textLabels, that is "textLabels[title]".
     */
    public static final String TITLE = TEXT_LABELS + "[title]";
    public static final String UNDEFINED = "undefined";
    public static final String VIEW_DATA = "viewData";

    /**
     * Id returned by observeProperty; null until startObserving has run.
     */
    private String observeId;
    /**
     * Latest values from the script; only index 0 is ever read.
     */
    private List<Object> propsAndVals;

    /**
     * Adds text entry reporting to the view model change notice of Listener.
     */
    public interface FormListener<T extends ViewModel> extends Listener<T> {

        void onTextEntered(String key, String field, String text);

    }

    public interface Listener<T extends ViewModel> {

        void viewModelChanged(T viewModel);

    }

    public interface ViewModel {}

    /**
     * Returns null and logs a warning when the value is null or not a Boolean.
     */
    public Boolean getBoolean() {
        Object val = propsAndVals.get(0);
        if (val == null) {
            Logger.tag(getTag()).warn("getBoolean: val is null");
            return null;
        }

        if (!(val instanceof Boolean)) {
            Logger.tag(getTag()).warn("getBoolean: val is not a Boolean. It is " + val.getClass().getSimpleName());
            return null;
        }

        return (Boolean) propsAndVals.get(0);
    }

    public Map<String, ?> getMap() {
        // Unchecked cast: a first element that is not a Map throws ClassCastException here.
        // getStateName and getTextLabelsMap catch that, but direct callers do not.
        return (Map<String, ?>) propsAndVals.get(0);
    }

    public String getObserveId() {
        return observeId;
    }

    /**
     * Null when there is no map, when the key is absent, or when the value is not a String, since
     * that cast sits inside the try.
     */
    public String getStateName() {
        try {
            Map<String, ?> data = getMap();
            if (data == null || !data.containsKey(STATE_NAME))
                return null;
            return (String) data.get(STATE_NAME);
        } catch (Exception e) {
            Logger.tag(getTag()).exception(e, "getDataMap");
            return null;
        }

    }

    public String getString() {
        Object val = propsAndVals.get(0);
        if (val == null) {
            Logger.tag(getTag()).warn("getString: val is null");
            return null;
        }

        if (!(val instanceof String)) {
            Logger.tag(getTag()).warn("getString: val is not a String. It is " + val.getClass().getSimpleName());
            return null;
        }

        return (String) propsAndVals.get(0);
    }

    public Map<String, String> getTextLabelsMap() {
        try {
            Map<String, ?> data = getMap();
            if (data == null || !data.containsKey(TEXT_LABELS))
                return null;
            // Only the outer value is cast here; its entries are not checked to be strings.
            return (Map<String, String>) data.get(TEXT_LABELS);
        } catch (Exception e) {
            Logger.tag(getTag()).exception(e, "getTextLabelsMap");
            return null;
        }

    }

    public String getTitle() {
        Object val = propsAndVals.get(0);
        if (val == null) {
            Logger.tag(getTag()).warn("getTitle: val is null");
            return null;
        }

        if (!(val instanceof String)) {
            Logger.tag(getTag()).warn("getTitle: val is not a String. It is " + val.getClass().getSimpleName());
            return null;
        }

        // A value of "undefined" becomes null, while "Summary" is returned as it is.
        return UNDEFINED.equals(val) ? null : (String) propsAndVals.get(0);
    }

    public abstract String getTag();

    @Override
    public void handleCallback(List<Object> propsAndVals) {
        // A null or empty list throws instead of keeping the previous values.
        if (propsAndVals == null) {
            Logger.tag(getTag()).error("handleCallback: " + "propsAndVals is null");
            throw new RuntimeException("propsAndVals is null");
        }

        if (propsAndVals.size() < 1) {
            Logger.tag(getTag()).error("handleCallback: " + "propsAndVals is empty");
            throw new RuntimeException("propsAndVals is empty");
        }

        // Stored before the subclass hook runs, because that hook reads values through the
        // getters.
        this.propsAndVals = propsAndVals;

        handleCallback();
    }

    public abstract void handleCallback();

    /**
     * The default watches viewData deeply; subclasses that override this method choose their own
     * property.
     */
    public String observe() {
        ObservableRegistration registration = ObservableRegistration.create(this, VIEW_DATA);
        registration.getOptions().put("deep", Boolean.TRUE);
        return Injection.getBridge().observeProperty(registration);
    }

    public String observe(String field){
        ObservableRegistration registration = ObservableRegistration.create(this, field);
        registration.getOptions().put("deep", Boolean.TRUE);
        return Injection.getBridge().observeProperty(registration);
    }

    public void startObserving() {
        // Calls the possibly overridden observe, so subclasses take effect here without overriding
        // startObserving.
        observeId = observe();
    }

    public void unobserve() {
        // Wraps this handler in a one-element list, and the bridge unobserves it by its observeId.
        List<AbstractHistoricalAssessmentCallback> callbacks = new ArrayList<>(1);
        callbacks.add(this);
        Injection.getBridge().unobserveCallbacks(callbacks);
    }

    public void startObserving(String field){
        observeId = observe(field);
    }
}

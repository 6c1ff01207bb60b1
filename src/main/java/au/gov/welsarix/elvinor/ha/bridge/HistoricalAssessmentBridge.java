/*
 * A single bridge per session. It loads the historical script library into a V8 runtime, exposes
 * Java callbacks to that script, and forwards user actions back into it. init loads the script
 * files and then caches the script's "vm" object. Every action method goes through
 * callHandlerMethod, which asks vm for handlerForState and calls the named method on the result.
 * Until init has run, vm is null and those calls are dropped without effect.
 * initialisationComplete starts the property observers, and cleanup removes the session entry,
 * tears down the runtime and clears the static reference.
 */
package au.gov.welsarix.elvinor.ha.bridge;

import android.content.Context;
import android.text.TextUtils;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.RefreshTaskEngineEvent;
import au.gov.welsarix.elvinor.ha.bridge.callbacks.AbstractHistoricalAssessmentCallback;
import au.gov.welsarix.elvinor.ha.bridge.callbacks.HeadingTitleCallback;
import au.gov.welsarix.elvinor.ha.bridge.callbacks.LoadingChangedCallback;
import au.gov.welsarix.elvinor.ha.bridge.callbacks.ShowLeftButtonCallback;
import au.gov.welsarix.elvinor.ha.bridge.callbacks.ShowMiddleButtonCallback;
import au.gov.welsarix.elvinor.ha.bridge.callbacks.ShowNavbarButtonCallback;
import au.gov.welsarix.elvinor.ha.bridge.callbacks.ShowRightButtonCallback;
import au.gov.welsarix.elvinor.ha.bridge.callbacks.StateChangedCallback;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.scriptcommon.lib.DhsCommonJsInterface;
import au.gov.welsarix.scriptcommon.lib.DhsJavaMethodCallback;
import au.gov.welsarix.scriptcommon.lib.DhsScriptExtensions;
import au.gov.welsarix.scriptv8.lib.V8DhsScriptExtensions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoricalAssessmentBridge extends V8DhsScriptExtensions {
    private static final String TAG = "HistAssessmentBridge";

    /**
     * Key under which the singleton is stored among the application's session objects.
     */
    private static final String INSTANCE = "HistAssessmentBridge";
    private static HistoricalAssessmentBridge instance;
    private static final String[] JAVASCRIPT_FILES =
        {
            "jssrc/dist/historical.umd.js"
    };

    private List<AbstractHistoricalAssessmentCallback> observers;
    private DhsCommonJsInterface dhsCommonJsInterface;

    /**
     * Script-side object read once the scripts are loaded; null before init, which makes
     * callHandlerMethod a no-op.
     */
    private Object vm;

    /**
     * Private so that instances come only from getInstance.
     */
    private HistoricalAssessmentBridge() {}

    /**
     * customerId, gsk, baseUrl and systemDate are always put, even when null. reviewGuid and
     * reviewTitle are added only when non-empty, so a reviewGuid of "" leaves that key out of the
     * map.
     */
    private Map<String, String> buildSessionInitArgs(String customerId, String gsk, String baseUrl, String systemDate, String reviewGuid, String reviewTitle) {
        Map<String, String> sessionDataMap = new HashMap<>(5);
        sessionDataMap.put("customerId", customerId);
        sessionDataMap.put("gsk", gsk);
        sessionDataMap.put("baseUrl", baseUrl);
        sessionDataMap.put("systemDate", systemDate);

        if (!TextUtils.isEmpty(reviewGuid)) {
            sessionDataMap.put("reviewGuid", reviewGuid);
        }
        if (!TextUtils.isEmpty(reviewTitle)) {
            sessionDataMap.put("reviewTitle", reviewTitle);
        }

        return sessionDataMap;
    }

    /**
     * The session entry is removed first, so a later getInstance builds a fresh bridge instead of
     * finding this one again.
     */
    public static void cleanup() {
        DHSApplication.getInstance().removeSessionObject(INSTANCE);
        if (instance != null) {
            instance.cleanUpRuntime();
        }
        instance = null;
    }

    /**
     * Looks in the static field, then in the session objects, and only then creates and stores a
     * new bridge. A bridge still held by the session is therefore reused when the static field is
     * null.
     */
    public static HistoricalAssessmentBridge getInstance() {
        if (instance == null) {
            DHSApplication dhsApplication = DHSApplication.getInstance();
            instance = (HistoricalAssessmentBridge) dhsApplication.getSessionObject(INSTANCE);
            if (instance == null) {
                instance = new HistoricalAssessmentBridge();
                dhsApplication.putSessionObject(INSTANCE, instance);
            }
        }

        return instance;
    }

    /**
     * Two script calls in a row: handlerForState gives the handler for the current state, and
     * methodName is then invoked on it with args.
     */
    public void callHandlerMethod(String methodName, Object... args){
        if(vm != null) {
            Object handlerBridge = callMethodOn(vm, "handlerForState");
            callMethodOn(handlerBridge, methodName, args);
        }
    }

    public void didSelectAction(String action, String actionHandler){
        // The handler name is the method that gets called, and the action is passed as its one
        // argument.
        callHandlerMethod(actionHandler, action);
    }

    public void didSelectDone() {
        callHandlerMethod("didSelectDone");
    }

    @Override
    public void didSelectLogout() {
        callHandlerMethod("didSelectLogout");
    }

    @Override
    public void didSelectReturnHome() {
        // The sticky refresh event is posted before the script handles the return.
        new RefreshTaskEngineEvent().postSticky();
        callHandlerMethod("didSelectReturnHome");
    }

    public void didSelectRightNavbar() {
        callHandlerMethod("didSelectRightNavbar");
    }

    @Override
    public DhsCommonJsInterface getDhsCommonJsInterface(Context context, DhsScriptExtensions dhsScriptExtensions, RemoteConfig remoteConfig) {
        // An interface supplied through setDhsCommonJsInterface takes precedence; without one, the
        // superclass default is built.
        if (dhsCommonJsInterface == null) {
            return super.getDhsCommonJsInterface(context, dhsScriptExtensions, remoteConfig);
        }
        return dhsCommonJsInterface;
    }

    @Override
    public String getInitJsFunctionName() {
        return "init";
    }

    @Override
    public List<DhsJavaMethodCallback> getGlobalJavaCallbackMethods() {
        return new ArrayList<>(0);
    }

    @Override
    public List<DhsJavaMethodCallback> getJavaCallbackMethods() {
        // All three entries share one callbacks object. The two retrieval methods are registered
        // with a single String parameter, and onGetSessionData with none.
        List<DhsJavaMethodCallback> callbacks = new ArrayList<>(6);
        HistoricalAssessmentBridgeCallbacks historyCallback = new HistoricalAssessmentBridgeCallbacks();
        callbacks.add(DhsJavaMethodCallback.create(historyCallback, "onGetSessionData"));
        callbacks.add(DhsJavaMethodCallback.create(historyCallback, "onGetRetrieveSummary", String.class));
        callbacks.add(DhsJavaMethodCallback.create(historyCallback, "onGetRetrieveDetails", String.class));


        return callbacks;
    }

    @Override
    public String getLibraryContextName() {
        return "historical";
    }

    public void goBack() {
        callHandlerMethod("didSelectBack");
    }

    public void init(Context context, RemoteConfig remoteConfig) {
        // vm is read only after the script files have been loaded, because the property comes from
        // those scripts.
        this.init(context, JAVASCRIPT_FILES, remoteConfig);
        vm = getProperty("vm");
    }

    @Override
    public void initialisationComplete() {
        // Every call replaces the list with new callbacks, and each one starts observing before it
        // is added.
        observers = new ArrayList<>(6);
        AbstractHistoricalAssessmentCallback stateChangedCallback = new StateChangedCallback();
        stateChangedCallback.startObserving();

        AbstractHistoricalAssessmentCallback headingTitleCallback = new HeadingTitleCallback();
        headingTitleCallback.startObserving();

        AbstractHistoricalAssessmentCallback loadingCallback = new LoadingChangedCallback();
        loadingCallback.startObserving();

        AbstractHistoricalAssessmentCallback showLeftButtonCallback = new ShowLeftButtonCallback();
        showLeftButtonCallback.startObserving();

        AbstractHistoricalAssessmentCallback showMiddleButtonCallback = new ShowMiddleButtonCallback();
        showMiddleButtonCallback.startObserving();

        AbstractHistoricalAssessmentCallback showRightButtonCallback = new ShowRightButtonCallback();
        showRightButtonCallback.startObserving();

        AbstractHistoricalAssessmentCallback showNavbarButtonCallback = new ShowNavbarButtonCallback();
        showNavbarButtonCallback.startObserving();

        observers.add(headingTitleCallback);

        observers.add(stateChangedCallback);
        observers.add(loadingCallback);
        observers.add(showLeftButtonCallback);
        observers.add(showMiddleButtonCallback);
        observers.add(showRightButtonCallback);
        observers.add(showNavbarButtonCallback);
    }

    public void sendSessionDataToJavaScript(String customerId, String gsk, String baseUrl, String systemDate, String reviewGuid, String reviewTitle) {
        callHandlerMethod("didGetSessionData", buildSessionInitArgs(customerId, gsk, baseUrl, systemDate, reviewGuid, reviewTitle));
    }

    public void setDhsCommonJsInterface(DhsCommonJsInterface dhsCommonJsInterface) {
        this.dhsCommonJsInterface = dhsCommonJsInterface;
    }

    public void unobserveCallbacks(List<AbstractHistoricalAssessmentCallback> callbacks) {
        // A null or empty list returns without calling unobserve.
        if (callbacks == null || callbacks.isEmpty()) return;

        // All observe ids are collected and passed to one unobserve call.
        List<String> callbackIds = new ArrayList<>(callbacks.size());
        for (AbstractHistoricalAssessmentCallback callback : callbacks) {
            callbackIds.add(callback.getObserveId());
        }
        this.unobserve(callbackIds);
    }
}

/*
 * Runs the ccr script library in the V8 runtime and carries calls both ways. Native UI actions go
 * through callHandlerMethod, which asks the script's vm object for the handler of its current
 * state and calls the named method on the UI thread, with a short block against repeated taps.
 * Script-to-native calls arrive through the methods listed in getJavaCallbackMethods, and script
 * HTTP requests through CcrCommonJsInterface. One instance is kept in a static field and in the
 * application's object store. init must run before any handler call, and initialisationComplete
 * starts six observers.
 */
package au.gov.welsarix.elvinor.ccr.bridge;

import android.content.Context;
import android.os.Handler;

import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback;
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.HeadingTitleCallback;
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.LoadingChangedCallback;
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.ShowLeftButtonCallback;
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.ShowMiddleButtonCallback;
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.ShowRightButtonCallback;
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.StateChangedCallback;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.RefreshTaskEngineEvent;
import au.gov.welsarix.elvinor.network.HttpResponse;
import au.gov.welsarix.elvinor.network.UpgradeException;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.jscore.model.Session;
import au.gov.welsarix.scriptcommon.lib.DhsCommonJsInterface;
import au.gov.welsarix.scriptcommon.lib.DhsJavaMethodCallback;
import au.gov.welsarix.scriptcommon.lib.DhsScriptExtensions;
import au.gov.welsarix.scriptv8.lib.V8DhsScriptExtensions;

import bolts.Task;

import au.gov.welsarix.elvinor.network.NetworkClient;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class CcrBridge extends V8DhsScriptExtensions {
    private static final String TAG = "CcrBridge";

    /**
     * Script files handed to the base init, in this order.
     */
    private final static String JAVASCRIPT_FILES[] = {
      "jssrc/dist/ccr.umd.js"
    };
    /**
     * Cached instance, also held in the application's object store under TAG so getInstance can
     * pick it up when this field is null but the stored object still exists.
     */
    private static CcrBridge instance = null;

    private DhsCommonJsInterface dhsCommonJsInterface;
    /**
     * Set by callHandlerMethod and cleared 300 ms after the script call ends; while set, every
     * handler call except didSelectDone is dropped.
     */
    private boolean blocked = false;
    private Session session;
    /**
     * Script-side vm object read in init; callHandlerMethod asks it for the handler of the current
     * state on every call.
     */
    private Object vm;
    private List<au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback> observers;

    private CcrBridge() {
    }

    /**
     * Packs the five session values the script's didGetSessionData handler receives; isCurrent is
     * sent under the key isExtension.
     */
    private Map<String, Object> buildSessionInitArgs(final Session session, final boolean isCurrent) {
        Map<String, Object> args = new HashMap<>(5);
        args.put("customerId", session.getCustomerId());
        args.put("gsk", session.getGsk());
        args.put("baseUrl", session.getBaseUrl());
        args.put("systemDate", session.getSystemDate());
        args.put("isExtension", isCurrent);

        return args;
    }

    /**
     * Removes the stored object first, tears down the runtime of the live instance if there is
     * one, and then clears the static field.
     */
    public static void cleanup() {
        DHSApplication.getInstance().removeStoredObject(TAG);
        final CcrBridge bridge = CcrBridge.instance;

        if (bridge != null) {
            bridge.cleanUpRuntime();
        }
        instance = null;
    }

    /**
     * Resolves the instance lazily: the static field first, then the application's stored object,
     * and only when both are null a new bridge, which is registered as a session object under TAG.
     */
    public static CcrBridge getInstance() {
        if (instance == null) {
            final DHSApplication application = DHSApplication.getInstance();
            instance = (CcrBridge)application.getStoredObject(TAG);
            if (instance == null) {
                instance = new CcrBridge();
                application.putSessionObject(TAG, instance);
            }
        }
        return instance;
    }

    /**
     * Returns null when the property is absent; a present value that is not a String makes the
     * cast throw ClassCastException.
     */
    private String getStringFromObject(Object obj, String propertyName) {
        if (!has(obj, propertyName)) {
            return null;
        } else {
            return (String)getProperty(obj, propertyName);
        }
    }

    public void callHandlerMethod(final String methodName, final Object... args) {
        // While blocked, only "didSelectDone" is let through
        if (blocked && !methodName.equalsIgnoreCase("didSelectDone"))
            return;

        // Set before the call is queued, so a second tap that arrives before the UI thread runs
        // the first is already dropped.
        blocked = true;

        // Runs on the UI thread executor; any exception from the script call is captured in the
        // returned Task, which is not kept.
        Task.call(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                try {
                    // The handler depends on the script's current state, so it is fetched on every
                    // call rather than cached.
                    Object handler = callMethodOn(vm, "handlerForState");
                    callMethodOn(handler, methodName, args);
                } finally {
                    // A no-argument Handler binds to the current thread's Looper, here the UI
                    // thread. The block lifts 300 ms after the call ends, even when it throws.
                    // Example: the call ends at t=0, a tap at t=200 ms is dropped and a tap at
                    // t=350 ms goes through.
                    final Handler handler2 = new Handler();
                    handler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            blocked = false;
                        }
                    }, 300);
                }

                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void didDismissDeclaration(String declaration, boolean accepted) {
        callHandlerMethod("didDismissDeclaration", declaration, accepted);
    }

    public void didGetDetailDataWithResult(String json) {
        callHandlerMethod("didRetrieveGetDetails", json);
    }

    public void didGetSummaryDataWithResult(String json) {
        callHandlerMethod("didRetrieveSummary", json);
    }

    /**
     * The action code itself is the script handler method name, with the uuid as its only
     * argument; didSelectCardButton works the same way.
     */
    public void didSelectAction(String uuid, String actionCode) {
        callHandlerMethod(actionCode, uuid);
    }

    public void didSelectAdd() {
        callHandlerMethod("didSelectAdd");
    }

    public void didSelectCardButton(String uuid, String actionCode) {
        callHandlerMethod(actionCode, uuid);
    }

    public void didSelectContinue() {
        callHandlerMethod("didSelectContinue");
    }

    public void didSelectCustomerSummary() {
        callHandlerMethod("didSelectCustomerSummary");
    }

    public void didSelectDone() {
        callHandlerMethod("didSelectDone");
    }

    public void didSelectHelp() {
        callHandlerMethod("didSelectHelp");
    }

    public void didSelectHistory() {
        callHandlerMethod("didSelectHistory");
    }

    @Override
    public void didSelectLogout() {
        callHandlerMethod("didSelectLogout");
    }

    public void didSelectNeedMoreTime() {
        callHandlerMethod("didSelectNeedMoreTime");
    }

    public void didSelectPartnerSummary() {
        callHandlerMethod("didSelectPartnerSummary");
    }

    @Override
    public void didSelectReturnHome() {
        // The refresh event is posted before the handler call and regardless of it, so it still
        // goes out when the block drops didSelectReturnHome.
        new RefreshTaskEngineEvent().postSticky();
        callHandlerMethod("didSelectReturnHome");
    }

    public void didSelectUploadDocument(String json) {
        callHandlerMethod("didSelectUploadDocument", json);
    }

    public void didUploadDocument() {
        callHandlerMethod("didUploadDocument");
    }

    @Override
    public DhsCommonJsInterface getDhsCommonJsInterface(Context context, DhsScriptExtensions v8, RemoteConfig remoteConfig) {
        // With no interface set, a new CcrCommonJsInterface is built on every call and not stored;
        // an interface that was set is returned as is.
        if (this.dhsCommonJsInterface == null) {
            return new CcrCommonJsInterface(context, v8, remoteConfig);
        }
        return dhsCommonJsInterface;
    }

    @Override
    public List<DhsJavaMethodCallback> getGlobalJavaCallbackMethods() {
        // No global callbacks are exposed to the script.
        return new ArrayList<>(0);
    }

    @Override
    public List<DhsJavaMethodCallback> getJavaCallbackMethods() {
        // Each entry binds a method name and its parameter types to one CcrBridgeCallbacks holding
        // the session current when this list is built; the names and String parameter lists mirror
        // the methods of CcrBridgeCallbacks.
        List<DhsJavaMethodCallback> javaCallbackMethods = new ArrayList<>(7);
        CcrBridgeCallbacks ccrBridgeCallbacks = new CcrBridgeCallbacks(session);
        javaCallbackMethods.add(DhsJavaMethodCallback.create(ccrBridgeCallbacks, "onGetSessionData"));
        javaCallbackMethods.add(DhsJavaMethodCallback.create(ccrBridgeCallbacks, "onGetRetrieveSummary", String.class));
        javaCallbackMethods.add(DhsJavaMethodCallback.create(ccrBridgeCallbacks, "onGetRetrieveDetails", String.class));
        javaCallbackMethods.add(DhsJavaMethodCallback.create(ccrBridgeCallbacks, "onLaunchDls", String.class, String.class, String.class, String.class));
        javaCallbackMethods.add(DhsJavaMethodCallback.create(ccrBridgeCallbacks, "onLaunchHistorical", String.class, String.class));
        javaCallbackMethods.add(DhsJavaMethodCallback.create(ccrBridgeCallbacks, "onDeclaration", String.class, String.class, String.class, String.class));
        javaCallbackMethods.add(DhsJavaMethodCallback.create(ccrBridgeCallbacks, "onHelp", String.class));

        return javaCallbackMethods;
    }

    public void goBack() {
        callHandlerMethod("didSelectBack");
    }

    /**
     * Stores the session first, loads the scripts with its remote config, then reads the vm
     * object; vm stays null until this runs.
     */
    public void init(final Context context, final Session session) {
        this.session = session;
        this.init(context, JAVASCRIPT_FILES, session.getRemoteConfig());
        vm = getProperty("vm");
    }

    @Override
    public void initialisationComplete() {
        // Creates and starts six observers and keeps each of them in observers.
        observers = new ArrayList<AbstractCcrCallback>(6);
        final AbstractCcrCallback stateObserver = new StateChangedCallback();
        stateObserver.startObserving();

        final AbstractCcrCallback headingTitleObserver = new HeadingTitleCallback();
        headingTitleObserver.startObserving();

        final AbstractCcrCallback loadingObserver = new LoadingChangedCallback();
        loadingObserver.startObserving();

        final AbstractCcrCallback leftButtonObserver = new ShowLeftButtonCallback();
        leftButtonObserver.startObserving();

        final AbstractCcrCallback middleButtonObserver = new ShowMiddleButtonCallback();
        middleButtonObserver.startObserving();

        final AbstractCcrCallback rightButtonObserver = new ShowRightButtonCallback();
        rightButtonObserver.startObserving();

        observers.add(headingTitleObserver);
        observers.add(stateObserver);
        observers.add(loadingObserver);
        observers.add(leftButtonObserver);
        observers.add(middleButtonObserver);
        observers.add(rightButtonObserver);
    }

    /**
     * Goes through the same blocked path as UI actions, so it is dropped while another handler
     * call is running or less than 300 ms after one ended.
     */
    public void sendSessionDataToJavaScript(Session session, boolean isCurrent) {
        callHandlerMethod("didGetSessionData", buildSessionInitArgs(session, isCurrent));
    }

    public void setDhsCommonJsInterface(DhsCommonJsInterface dhsCommonJsInterface) {
        this.dhsCommonJsInterface = dhsCommonJsInterface;
    }

    /**
     * Null or empty input only logs; otherwise the observe ids of all given callbacks are removed
     * in a single unobserve call.
     */
    public void unobserveCallbacks(final List<AbstractCcrCallback> callbacks) {
        if (callbacks == null || callbacks.isEmpty()) {
            Logger.tag(TAG).debug("unobserveCallbacks: callbacks is null or empty.");
            return;
        }

        final List<String> observeIds = new ArrayList<String>(callbacks.size());
        for (AbstractCcrCallback callback : callbacks) {
            observeIds.add(callback.getObserveId());
        }
        unobserve(observeIds);
    }

    @Override
    public String getInitJsFunctionName() {
        return "init";
    }

    @Override
    public String getLibraryContextName() {
        return "ccr";
    }

    /**
     * Runs the script's HTTP GET and POST requests through NetworkClient off the UI thread and
     * hands body and status back to the script through the stored extensions.
     */
    public static class CcrCommonJsInterface extends DhsCommonJsInterface {

        private DhsScriptExtensions scriptExtensions;

        public CcrCommonJsInterface(final Context context, final DhsScriptExtensions scriptExtensions, final RemoteConfig remoteConfig) {
            super(context, scriptExtensions, remoteConfig);
            this.scriptExtensions = scriptExtensions;
        }

        @Override
        public void onHttpGet(final String callback, final String url) {
            Logger.tag("CcrCommonJsInterface").debug("onHttpGet: Url: " + url);
            // The network call runs in the background; the continuation then reports the result to
            // the script callback.
            Task.callInBackground(() -> new NetworkClient().get(url))
                    .continueWith(task -> handleHttpGetResult(callback, task));
        }

        @Override
        public void onHttpPost(final String callback, final String url, final String content) {
            Logger.tag("DhsCommonJsInterface").debug("onHttpPost: url: " + url);
            Task.callInBackground(() -> {
                final NetworkClient scalableNetwork = new NetworkClient();
                final Map<String, String> requestHeaders = new HashMap<>();
                // Each POST carries the header X-Requested-With: MobileRequest; GET passes no
                // headers here.
                requestHeaders.put("X-Requested-With", "MobileRequest");
                return scalableNetwork.post(url, content, requestHeaders);
            }).continueWith(task -> handleHttpPostResult(callback, task));
        }

        /**
         * On failure or cancellation the script callback is not invoked: an UpgradeException is
         * ignored silently and anything else is logged. On success the status code is sent as a
         * string, so 200 becomes "200".
         */
        private Void handleHttpGetResult(String callback, Task<HttpResponse> task) throws Exception {
            if (task.isFaulted() || task.isCancelled()) {
                final Exception exception = task.getError();
                if ((exception instanceof UpgradeException)) {
                    return null;
                } else {
                    Logger.tag("CcrCommonJsInterface").error(exception, "then:");
                }
            } else {
                HttpResponse response = task.getResult();
                scriptExtensions.didCompleteHttpGet(callback, response.getBodyAsString(), response.getStatusCode() + "");
            }
            return null;
        }

        /**
         * Same handling as handleHttpGetResult, but the result is reported through
         * didCompleteHttpPost.
         */
        private Void handleHttpPostResult(String callback, Task<HttpResponse> task) throws Exception {
            if (task.isFaulted() || task.isCancelled()) {
                final Exception exception = task.getError();
                if ((exception instanceof UpgradeException)) {
                    return null;
                } else {
                    Logger.tag("DhsCommonJsInterface").error(exception, "then:");
                }
            } else {
                HttpResponse response = task.getResult();
                scriptExtensions.didCompleteHttpPost(callback, response.getBodyAsString(), response.getStatusCode() + "");
            }
            return null;
        }
    }
}

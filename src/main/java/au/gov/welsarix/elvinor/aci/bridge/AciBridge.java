/*
 * Hosts the ACI script bundle in a V8 runtime and connects it to the native screens in both
 * directions. One shared instance is kept in a static field, backed by the application's session
 * objects. init stores the session, loads the bundle and then reads the script's vm object, which
 * every forwarding method needs. Screen actions go out through callHandlerMethod, which asks the
 * vm for the current state's handler and calls a named method on it. Script calls come in through
 * AciBridgeCallbacks and through the HTTP methods of the inner AciCommonJsInterface, whose
 * background requests report back through didCompleteHttpGet or didCompleteHttpPost.
 */
package au.gov.welsarix.elvinor.aci.bridge;

import android.content.Context;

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

import app.core.lib.features.modules.bridge.observers.AciButtonsObserver;
import app.core.lib.features.modules.bridge.observers.AciLoadingObserver;
import app.core.lib.features.modules.bridge.observers.AciStateObserver;
import app.core.lib.features.modules.bridge.observers.AciTitleObserver;
import app.core.lib.features.modules.bridge.observers.BridgeObserver;
import app.core.lib.features.modules.bridge.observers.DlsObserver;
import app.core.lib.features.modules.bridge.observers.HaObserver;
import au.gov.welsarix.elvinor.network.NetworkClient;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AciBridge extends V8DhsScriptExtensions {

    /**
     * Shared instance that getInstance fills lazily and cleanup sets back to null.
     */
    public static AciBridge instance;

    /* List of JS source file paths */
    public static final String[] jsSources = new String[]{
            "jssrc/dist/aci.umd.js"
    };

    /**
     * Session from the last init call; getJavaCallbackMethods hands it to each new
     * AciBridgeCallbacks it builds.
     */
    public Session session;
    /**
     * Returned by getDhsCommonJsInterface when it is set; nothing in this class assigns it.
     */
    public DhsCommonJsInterface commonJsInterface;
    /**
     * Holds the six observers started in initialisationComplete, and stays null until that method
     * runs.
     */
    public List<BridgeObserver> observers;
    /**
     * Script object read from the vm property after init; while it is null, callHandlerMethod
     * drops every call.
     */
    public Object scriptVm;

    //<editor-fold desc="Initialisation/Cleanup">

    public static AciBridge getInstance() {
        // Checks the static field first, then the application's session objects under the key
        // AciBridge. A new bridge is built only when both are empty, and it is stored under that
        // key so later lookups find the same instance.
        if (instance == null) {
            DHSApplication application = DHSApplication.getInstance();

            instance = (AciBridge) application.getSessionObject("AciBridge");

            if (instance == null) {
                instance = new AciBridge();
                application.putSessionObject("AciBridge", instance);
            }
        }
        return instance;
    }

    /**
     * Cleanup JS Bridge
     */
    public static void cleanup() {
        // The session object entry is removed before the runtime is torn down, and the static
        // field is cleared last, so the next getInstance call creates a new bridge.
        DHSApplication.getInstance().removeSessionObject("AciBridge");
        if (instance != null) {
            instance.cleanUpRuntime();
        }
        instance = null;
    }

    @Override
    public String getLibraryContextName() {
        return "aci";
    }

    @Override
    public String getInitJsFunctionName() {
        return "init";
    }

    /**
     * Initialize JS Context and callbacks
     */
    public void init(final Context activity, Session session) {

        // The session is stored before the base init call, and getJavaCallbackMethods reads this
        // field when it builds the callback object.
        this.session = session;

        init(activity, jsSources, session.getRemoteConfig());

        // Read only after init has loaded the sources; if the script exposes no vm property, this
        // stays null and all handler calls are ignored.
        scriptVm = getProperty("vm");
    }
    //</editor-fold>

    //<editor-fold desc="Callbacks">

    @Override
    public void initialisationComplete() {

        // Each observer starts observing as soon as it is created, and all six are then collected.
        // The list is replaced, not appended to, on every call.
        observers = new ArrayList<>(6);
        BridgeObserver stateObserver = new AciStateObserver();
        stateObserver.observe();
        BridgeObserver titleObserver = new AciTitleObserver();
        titleObserver.observe();
        BridgeObserver loadingObserver = new AciLoadingObserver();
        loadingObserver.observe();
        BridgeObserver buttonsObserver = new AciButtonsObserver();
        buttonsObserver.observe();
        BridgeObserver ha = new HaObserver();
        ha.observe();
        BridgeObserver dls = new DlsObserver();
        dls.observe();

        // Setup The observers
        observers.add(titleObserver);
        observers.add(stateObserver);
        observers.add(loadingObserver);
        observers.add(buttonsObserver);
        observers.add(ha);
        observers.add(dls);
    }

    @Override
    public List<DhsJavaMethodCallback> getJavaCallbackMethods() {

        // Five methods are registered. Each entry pairs a method name on AciBridgeCallbacks with
        // its String parameter types, which match that method's signature; for example,
        // onLaunchDls takes four and onGetSessionData takes none.
        List<DhsJavaMethodCallback> javaCallbackMethods = new ArrayList<>(7);

        // A new callback object is bound to the current session field on every call.
        AciBridgeCallbacks callbackInstance = new AciBridgeCallbacks(session);

        javaCallbackMethods.add(DhsJavaMethodCallback.create(callbackInstance, "onGetSessionData"));
        javaCallbackMethods.add(DhsJavaMethodCallback.create(callbackInstance, "onGetRetrieveSummary", String.class));
        javaCallbackMethods.add(DhsJavaMethodCallback.create(callbackInstance, "onLaunchDls", String.class, String.class, String.class, String.class));
        javaCallbackMethods.add(DhsJavaMethodCallback.create(callbackInstance, "onLaunchHistorical", String.class, String.class));
        javaCallbackMethods.add(DhsJavaMethodCallback.create(callbackInstance, "onHelp", String.class));
        return javaCallbackMethods;
    }

    @Override
    public List<DhsJavaMethodCallback> getGlobalJavaCallbackMethods() {
        // No global callbacks are registered, so an empty list is returned.
        return new ArrayList<>(0);
    }

    @Override
    public DhsCommonJsInterface getDhsCommonJsInterface(Context context, DhsScriptExtensions scriptExtensions, RemoteConfig remoteConfig) {
        // Without a preset commonJsInterface, a new AciCommonJsInterface is built on each call and
        // is not stored in the field.
        if (commonJsInterface == null) {
            return new AciCommonJsInterface(context, scriptExtensions, remoteConfig);
        } else {
            return commonJsInterface;
        }
    }

    /**
     * Unregister Observers based on callbacks
     *
     * @param callbacks to unobserve
     */
    public void unobserveCallbacks(List<BridgeObserver> callbacks) {
        // Null or empty input only logs and returns, so unobserve is never called with an empty
        // key list.
        if (callbacks == null || callbacks.isEmpty()) {
            Logger.tag("AciBridge").debug("unobserveCallbacks: callbacks is null or empty.");
            return;
        }

        List<String> observerKeys = new ArrayList<>(callbacks.size());

        // Observers are reduced to their keys in list order; two observers give a two-key list,
        // which is passed to unobserve in a single call.
        for (BridgeObserver callback : callbacks) {
            observerKeys.add(callback.getKey());
        }
        unobserve(observerKeys);
    }

    public final Map<String, String> buildSessionParams(String customerId, String gsk, String baseUrl, String systemDate, String taskData) {
        // Values go in unchanged, so a null argument becomes a null entry under its key.
        Map<String, String> params = new HashMap<>(5);

        params.put("customerId", customerId);
        params.put("gsk", gsk);
        params.put("baseUrl", baseUrl);
        params.put("systemDate", systemDate);
        params.put("taskData", taskData);

        return params;
    }


    /**
     * Send session data to the JS application
     */
    public void sendSessionData(String customerToken, String gatewaySK, String baseUrl, String systemDate, String taskJson) {
        // Parameter names differ from the map keys: customerToken goes under customerId, gatewaySK
        // under gsk and taskJson under taskData.
        callHandlerMethod("didGetSessionData", buildSessionParams(customerToken, gatewaySK, baseUrl, systemDate, taskJson));
    }

    /**
     * Call HandlerMethod for an instance
     *
     * @param methodName name of the Method to call
     * @param params     to pass to method
     */
    public void callHandlerMethod(String methodName, Object... params) {
        // The handler is looked up fresh from handlerForState on each call, so the same method
        // name reaches whichever handler the script's current state supplies. Before init sets
        // scriptVm, the call is skipped without any error.
        if (scriptVm != null) {
            Object handler = callMethodOn(scriptVm, "handlerForState");
            callMethodOn(handler, methodName, params);
        }
    }
    //</editor-fold>

    //<editor-fold desc="ACI Bridge functions called by the ACI Screens">

    /**
     * Action taken by user
     */
    public void didSelectAction(String actionData, String action) {
        // The action string is the JS method name and actionData is its only argument, so
        // didSelectAction(data, "didSelectAdd") calls didSelectAdd(data) on the current handler.
        callHandlerMethod(action, actionData);
    }

    /**
     * User pressed Add
     */
    public void didSelectAdd() {
        callHandlerMethod("didSelectAdd");
    }

    /**
     * User pressed Done
     */
    public void didSelectDone() {
        callHandlerMethod("didSelectDone");
    }

    /**
     * User pressed the Help button
     */
    public void didSelectHelp() {
        callHandlerMethod("didSelectHelp");
    }

    @Override
    public void didSelectLogout() {
        callHandlerMethod("didSelectLogout");
    }

    /**
     * User pressed the Home button
     */
    @Override
    public void didSelectReturnHome() {
        // The sticky refresh event is posted before forwarding, so it goes out even when scriptVm
        // is null.
        new RefreshTaskEngineEvent().postSticky();
        callHandlerMethod("didSelectReturnHome");
    }

    /**
     * User selected a document to upload
     *
     * @param documentId of the document
     */
    public void didSelectUploadDocument(String documentId) {
        callHandlerMethod("didSelectUploadDocument", documentId);
    }

    /**
     * Called when a document has been uploaded.
     */
    public void didUploadDocument() {
        callHandlerMethod("didUploadDocument");
    }

    /**
     * User chose to go back
     */
    public void goBack() {
        // The JS method name used here is didSelectBack, not goBack.
        callHandlerMethod("didSelectBack");
    }

    //</editor-fold>

    public class AciCommonJsInterface extends DhsCommonJsInterface {

        /**
         * Kept so the request handlers can report completion back to the extensions object passed
         * to the constructor.
         */
        private DhsScriptExtensions scriptExtensions;

        public AciCommonJsInterface(Context context, DhsScriptExtensions scriptExtensions, RemoteConfig remoteConfig) {
            super(context, scriptExtensions, remoteConfig);
            this.scriptExtensions = scriptExtensions;
        }

        @Override
        public void onHttpGet(String requestId, String url) {
            Logger.tag("AciCommonJsInterface").debug("onHttpGet: Url: " + url);
            // The GET runs on a Bolts background thread. The continuation gets the finished task
            // whether it succeeded, failed or was cancelled.
            Task.callInBackground(() -> new NetworkClient().get(url)
            ).continueWith(task -> handleHttpGetResult(requestId, task));
        }

        private Void handleHttpGetResult(String requestId, Task<HttpResponse> task) throws Exception {
            if (task.isFaulted() || task.isCancelled()) {
                Exception ex = task.getError();
                // An UpgradeException ends the request without calling didCompleteHttpGet, so the
                // script gets no completion for this requestId.
                if (ex instanceof UpgradeException) {
                    return null;
                }
                // Other failures and cancellations are logged, and didCompleteHttpGet is called
                // with no body and no status code.
                Logger.tag("AciCommonJsInterface").error(ex, "then: ");
                scriptExtensions.didCompleteHttpGet(requestId, null, null);
            } else {
                HttpResponse response = task.getResult();
                // The status code is turned into a string, so 200 is passed as "200".
                scriptExtensions.didCompleteHttpGet(requestId, response.getBodyAsString(), "" + response.getStatusCode());
            }

            return null;
        }


        @Override
        public void onHttpPost(String requestId, String url, String data) {
            Logger.tag("DhsCommonJsInterface").debug("onHttpPost: url: " + url);
            // Unlike GET, the POST adds an X-Requested-With header with the value MobileRequest.
            Task.callInBackground(() -> {
                        NetworkClient rc = new NetworkClient();
                        Map<String, String> headers = new HashMap<>();
                        headers.put("X-Requested-With", "MobileRequest");
                        return rc.post(url, data, headers);
                    }
            ).continueWith(task -> handleHttpPostResult(requestId, task));
        }

        private Void handleHttpPostResult(String requestId, Task<HttpResponse> task) throws Exception {
            if (task.isFaulted() || task.isCancelled()) {
                Exception ex = task.getError();
                // As with GET, an UpgradeException ends here silently, and any other failure is
                // logged and completed with no body and no status code.
                if (ex instanceof UpgradeException) {
                    return null;
                }
                Logger.tag("DhsCommonJsInterface").error(ex, "then:");
                scriptExtensions.didCompleteHttpPost(requestId, null, null);
            } else {
                HttpResponse response = task.getResult();

                // Success passes the body and the status code as a string, the same way as GET.
                scriptExtensions.didCompleteHttpPost(requestId, response.getBodyAsString(), "" + response.getStatusCode());
            }

            return null;
        }
    }
}

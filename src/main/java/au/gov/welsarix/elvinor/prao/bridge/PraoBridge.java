/*
 * Connects the native PRAO screens to a JavaScript library running in a V8 script runtime, in both
 * directions. init loads the bundled script and keeps its "vm" object. The did* methods and goBack
 * each forward a user action as a named method call on that object's current handler, and nothing
 * is sent until jsVm is set. The other way, getJavaCallbackMethods exposes a PraoBridgeCallbacks
 * object whose methods the script calls to post events, and initialisationComplete starts six
 * observers. One bridge is kept per session through getInstance and the application's session
 * objects, and cleanup tears it down. PraoCommonJsInterface runs the script's HTTP requests in the
 * background and replies by callback name.
 */
package au.gov.welsarix.elvinor.prao.bridge;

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

import aldador.BaseScriptCallback;

import bolts.Continuation;
import bolts.Task;

import core.app.base.common.flows.prao.observers.HelpObserver;
import core.app.base.common.flows.prao.observers.PraoObserver;
import core.app.base.common.flows.prao.observers.ShowLeftButtonObserver;
import core.app.base.common.flows.prao.observers.ShowMiddleButtonObserver;
import core.app.base.common.flows.prao.observers.ShowRightButtonObserver;
import core.app.base.common.flows.prao.observers.StateObserver;
import core.app.base.common.flows.prao.observers.ValidationErrorObserver;
import au.gov.welsarix.elvinor.network.NetworkClient;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class PraoBridge extends V8DhsScriptExtensions {

    /**
     * Bundled script that init loads into the runtime; it is the only path listed.
     */
    public static final String[] scriptPaths = {"jssrc/dist/prao.umd.js"};
    /**
     * Cached bridge; getInstance also stores it in the application's session objects under
     * "PraoBridge", and cleanup clears both places.
     */
    public static PraoBridge instance;

    /**
     * Script object read from the "vm" property once the runtime init returns; while it is null
     * every handler call is dropped without error.
     */
    public Object jsVm;
    /**
     * Set by initialisationComplete to the six started observers; null until that runs.
     */
    public List<PraoObserver> observers;
    /**
     * Assigned first in init, before the runtime is initialised, and handed to each
     * PraoBridgeCallbacks that getJavaCallbackMethods builds.
     */
    public Session session;

    /**
     * common js interface
     * when null, a new PraoCommonJsInterface is created instead
     */
    public DhsCommonJsInterface commonJsInterface;

    /**
     * Checks the static field first, then the session object store, and creates and stores a new
     * bridge only when both are empty. So a bridge held in the store is reused even after the
     * static field has been reset to null.
     */
    public static PraoBridge getInstance() {
        if (instance == null) {
            DHSApplication application = DHSApplication.getInstance();
            instance = (PraoBridge) application.getSessionObject("PraoBridge");
            if (instance == null) {
                instance = new PraoBridge();
                application.putSessionObject("PraoBridge", instance);
            }
        }
        return instance;
    }

    /**
     * Removes the stored bridge, shuts down its script runtime and nulls the static field, so the
     * next getInstance builds a fresh bridge. With no bridge present, only the store removal runs.
     */
    public static void cleanup() {
        DHSApplication.getInstance().removeSessionObject("PraoBridge");
        if (instance != null) {
            instance.cleanUpRuntime();
        }
        instance = null;
    }

    /**
     * Maps the five arguments by position, not by name: first to "customerId", second to "gsk",
     * third to "baseUrl", fourth to "systemDate" and fifth to "taskData". The script's
     * didGetSessionData handler receives this map as its single argument, and null values are kept
     * as null entries.
     */
    public final Map<String, String> buildSessionParams(
            String brn,
            String encBrn,
            String encJsessionId,
            String jsessionId,
            String aurSessionId) {

        Map<String, String> params = new HashMap<String, String>(5);
        params.put("customerId", brn);
        params.put("gsk", encBrn);
        params.put("baseUrl", encJsessionId);
        params.put("systemDate", jsessionId);
        params.put("taskData", aurSessionId);
        return params;
    }

    public void notifySessionData(String brn, String encBrn, String encJsessionId, String jsessionId, String aurSessionId) {
        callHandlerMethod("didGetSessionData", buildSessionParams(brn, encBrn, encJsessionId, jsessionId, aurSessionId));
    }

    /**
     * Asks the vm for handlerForState on every call, so the action reaches whichever handler the
     * script holds for its present state, then calls method with args on it. jsVm is read once
     * into a local so the null check and the call use the same reference.
     */
    public void callHandlerMethod(String method, Object... args) {
        Object vm = jsVm;
        if (vm != null) {
            callMethodOn(callMethodOn(vm, "handlerForState"), method, args);
        }
    }
    public void didDismissDeclaration(String confirm, boolean confirmed) {
        callHandlerMethod("didDismissDeclaration", confirm, confirmed);
    }

    /**
     * The second argument names the handler method and the first is its only argument. For
     * example, didSelectAction("v", "didSelectFoo") calls handler.didSelectFoo("v").
     */
    public void didSelectAction(String view, String data) {
        callHandlerMethod(data, view);
    }

    public void didSelectAdd() {
        callHandlerMethod("didSelectAdd");
    }

    public void didSelectDone() {
        callHandlerMethod("didSelectDone");
    }

    public void didSelectHelp() {
        callHandlerMethod("didSelectHelp");
    }

    @Override
    public void didSelectLogout() {
        callHandlerMethod("didSelectLogout");
    }

    @Override
    public void didSelectReturnHome() {
        // The sticky refresh event is posted before forwarding, so it goes out even when jsVm is
        // still null.
        new RefreshTaskEngineEvent().postSticky();
        callHandlerMethod("didSelectReturnHome");
    }

    public void didSelectUploadDocument(String category) {
        callHandlerMethod("didSelectUploadDocument", category);
    }

    public void didUploadDocument() {
        callHandlerMethod("didUploadDocument");
    }

    /**
     * Returns the preset common js interface, or a new PraoCommonJsInterface when none is set.
     */
    @Override
    public DhsCommonJsInterface getDhsCommonJsInterface(Context context,
                                                        DhsScriptExtensions scriptExtensions, RemoteConfig remoteConfig) {
        if (commonJsInterface != null) {
            return commonJsInterface;
        }
        return new PraoCommonJsInterface(context, scriptExtensions, remoteConfig);
    }

    @Override
    public List<DhsJavaMethodCallback> getGlobalJavaCallbackMethods() {
        // Empty list, so this bridge registers no globally scoped Java callbacks.
        return new ArrayList<>(0);
    }

    @Override
    public List<DhsJavaMethodCallback> getJavaCallbackMethods() {
        // Builds a new PraoBridgeCallbacks bound to the current session on each call. Every entry
        // names one of its methods together with that method's String parameter types, so changing
        // a signature there means changing the matching entry here. onGetSessionData is static and
        // takes no parameters.
        List<DhsJavaMethodCallback> callbackMethods = new ArrayList<>(7);
        PraoBridgeCallbacks callback = new PraoBridgeCallbacks(session);
        callbackMethods.add(DhsJavaMethodCallback.create(callback, "onGetSessionData"));
        callbackMethods.add(DhsJavaMethodCallback.create(callback, "onGetRetrieveSummary", String.class));
        callbackMethods.add(DhsJavaMethodCallback.create(callback, "onGetRetrieveDetails", String.class));
        callbackMethods.add(DhsJavaMethodCallback.create(callback, "onLaunchDls", String.class, String.class, String.class, String.class));
        callbackMethods.add(DhsJavaMethodCallback.create(callback, "onLaunchHistorical", String.class, String.class));
        callbackMethods.add(DhsJavaMethodCallback.create(callback, "onDeclaration", String.class, String.class, String.class, String.class));
        callbackMethods.add(DhsJavaMethodCallback.create(callback, "onHelp", String.class));

        return callbackMethods;
    }




    /**
     * Back navigation reaches the script as "didSelectBack".
     */
    public void goBack() {
        callHandlerMethod("didSelectBack");
    }

    /**
     * Stores the session, initialises the runtime with the bundled script and the session's remote
     * config, and only then caches the "vm" property. Handler calls made before this finishes are
     * ignored.
     */
    public void init(Context context, Session session) {
        this.session = session;
        init(context, scriptPaths, session.getRemoteConfig());
        jsVm = getProperty("vm");

    }

    @Override
    public void initialisationComplete() {
        // A new list replaces any earlier one on each call. Each observer is started as soon as it
        // is created.
        observers = new ArrayList<>(6);

        PraoObserver stateObserver = new StateObserver();
        stateObserver.startObserving();
        PraoObserver validationErrorObserver = new ValidationErrorObserver();
        validationErrorObserver.startObserving();
        PraoObserver showLeftButtonObserver = new ShowLeftButtonObserver();
        showLeftButtonObserver.startObserving();
        PraoObserver showMiddleButtonObserver = new ShowMiddleButtonObserver();
        showMiddleButtonObserver.startObserving();
        PraoObserver showRightButtonObserver = new ShowRightButtonObserver();
        showRightButtonObserver.startObserving();
        PraoObserver helpObserver = new HelpObserver();
        helpObserver.startObserving();

        // List order is validation error, state, left, middle and right button, then help. The
        // List overload of unobserveCallbacks passes their observable names in this same order.
        observers.add(validationErrorObserver);
        observers.add(stateObserver);
        observers.add(showLeftButtonObserver);
        observers.add(showMiddleButtonObserver);
        observers.add(showRightButtonObserver);
        observers.add(helpObserver);
    }


    /**
     * Stops observing the observables named by the given callbacks.
     */
    public void unobserveCallbacks(List<PraoObserver> callbacks) {
        // A null or empty list only logs and returns, so unobserve is never reached with nothing
        // to remove.
        if (callbacks == null || callbacks.isEmpty()) {
            Logger.tag("PraoBridge").debug("unobserveCallbacks: callbacks is null or empty.");
            return;
        }

        // One observable name per observer, in list order; duplicate names are passed on as they
        // are.
        List<String> observableNames = new ArrayList<>(callbacks.size());
        for (PraoObserver callback : callbacks) {
            observableNames.add(callback.getObservableName());
        }
        unobserve(observableNames);
    }

    /**
     * Stops the observations of the PRAO screens' script callbacks, by the ids their registrations
     * returned.
     */
    public void unobserveCallbacks(Collection<? extends BaseScriptCallback> callbacks) {
        // The same guard as the observer overload: a null or empty collection only logs and
        // returns.
        if (callbacks == null || callbacks.isEmpty()) {
            Logger.tag("PraoBridge").debug("unobserveCallbacks: callbacks is null or empty.");
            return;
        }

        // Each callback contributes its view data, which unobserve then receives in iteration
        // order.
        List<String> viewDataList = new ArrayList<>(callbacks.size());
        for (BaseScriptCallback callback : callbacks) {
            viewDataList.add(callback.getViewData());
        }
        unobserve(viewDataList);
    }

    /**
     * @return the function name that initialises script engine runtime script bridge
     */
    @Override
    public String getInitJsFunctionName() {
        return "init";
    }

    /**
     * @return the library context name for the library you wish to call API methods on
     */
    @Override
    public String getLibraryContextName() {
        return "prao";
    }

    /**
     * Common JS interface that runs the script's HTTP GET and POST requests on background tasks
     * with a new NetworkClient for each request. It delivers each result back through
     * scriptExtensions, keyed by the script's callback name.
     */
    public static class PraoCommonJsInterface extends DhsCommonJsInterface {

        /**
         * Kept so the continuations can deliver results to the script after the request finishes.
         */
        private DhsScriptExtensions scriptExtensions;

        public PraoCommonJsInterface(Context context, DhsScriptExtensions scriptExtensions, RemoteConfig rcfg) {
            super(context, scriptExtensions, rcfg);
            this.scriptExtensions = scriptExtensions;
        }

        @Override
        public void onHttpGet(final String callbackName, final String url) {
            Logger.tag("PraoCommonJsInterface").debug("onHttpGet: Url: " + url);
            Task.callInBackground(new Callable<HttpResponse>() {
                @Override
                public HttpResponse call() throws Exception {
                    return new NetworkClient().get(url);
                }
            }).continueWith(new Continuation<HttpResponse, Void>() {
                @Override
                public Void then(Task<HttpResponse> task) throws Exception {
                    if (!task.isFaulted() && !task.isCancelled()) {
                        HttpResponse response = task.getResult();
                        scriptExtensions.didCompleteHttpGet(callbackName, response.getBodyAsString(), response.getStatusCode() + "");
                    } else {
                        Exception e = task.getError();
                        // A cancelled task has no error, so it falls through to the log and the
                        // "0" reply. An UpgradeException ends without any reply to the script for
                        // this callback.
                        if (e instanceof UpgradeException) {
                            return null;
                        }
                        Logger.tag("PraoCommonJsInterface").error(e, "then:");
                        scriptExtensions.didCompleteHttpGet(callbackName, "", "0");
                    }
                    return null;
                }

            });
        }
        @Override
        public void onHttpPost(final String callbackName, final String url, final String postData) {
            Logger.tag("DhsCommonJsInterface").debug("onHttpPost: url: " + url);

            Task.callInBackground(new Callable<HttpResponse>() {
                @Override
                public HttpResponse call() throws Exception {
                    NetworkClient httpEngine = new NetworkClient();

                    // Every POST carries this extra header next to the body.
                    Map<String, String> additionalHeaders = new HashMap<>();
                    additionalHeaders.put("X-Requested-With", "MobileRequest");

                    return httpEngine.post(url, postData, additionalHeaders);
                }
            }).continueWith(new Continuation<HttpResponse, Void>() {
                @Override
                public Void then(Task<HttpResponse> task) throws Exception {
                    if (!task.isFaulted() && !task.isCancelled()) {
                        HttpResponse response = task.getResult();
                        scriptExtensions.didCompleteHttpPost(callbackName, response.getBodyAsString(), response.getStatusCode() + "");
                    } else {
                        Exception e = task.getError();
                        if (e instanceof UpgradeException) {
                            return null;
                        }
                        Logger.tag("DhsCommonJsInterface").error(e, "then");
                        scriptExtensions.didCompleteHttpPost(callbackName, "", "0");
                    }
                    return null;
                }

            });
        }
    }
}

/*
 * Connects the app to the aci script library run by the V8DhsScriptExtensions superclass, through
 * one shared instance. getInstance creates that instance under a lock, and cleanup tears down its
 * runtime and clears it. init loads the script with the session and keeps the script's "vm"
 * object. UI actions reach the script through callHandlerMethod, which asks vm for the handler of
 * the current state and calls a named method on it. The script calls back into Java through the
 * AciBridgeCallbacks methods listed in getJavaCallbackMethods, and sends HTTP requests through
 * AciCommonJsInterface, which reports results by message id.
 */
package au.gov.welsarix.elvinor.expressplus.services.aci.bridge;

import android.content.Context;

import au.gov.welsarix.elvinor.expressplus.libs.common.events.RefreshTaskEngineEvent;
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpResponse;
import au.gov.welsarix.elvinor.expressplus.libs.scriptcommon.DhsCommonJsInterface;
import au.gov.welsarix.elvinor.expressplus.libs.scriptcommon.DhsJavaMethodCallback;
import au.gov.welsarix.elvinor.expressplus.libs.scriptcommon.DhsScriptExtensions;
import au.gov.welsarix.elvinor.expressplus.libs.scriptv8.V8DhsScriptExtensions;

import bolts.Task;

import dls.viewdata.LeftButtonCallback;
import dls.viewdata.LoadingCallback;
import dls.viewdata.MiddleButtonCallback;
import dls.viewdata.RightButtonCallback;
import dls.viewdata.ScriptPropertyCallback;
import dls.viewdata.StateCallback;
import dls.viewdata.TitleCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

public class AciBridge extends V8DhsScriptExtensions {
    public final String logTag = "AciBridge";
    /**
     * Script files handed to the superclass by init.
     */
    public static final String[] scriptPaths = {"jssrc_aci/dist/aci.umd.js"};
    /**
     * The script's "vm" object; it is null until init, and callHandlerMethod does nothing while it
     * is null.
     */
    public Object vmObject;
    public DhsCommonJsInterface commonJsInterface;
    /**
     * Session given to the superclass in init and to the AciBridgeCallbacks built for the script.
     */
    public Session session;

    /**
     * Held around the check-then-create in getInstance and the teardown in cleanup, so concurrent
     * first calls end up sharing a single bridge.
     */
    public static final ReentrantLock bridgeLock = new ReentrantLock();
    public static final AtomicReference<AciBridge> sharedInstance = new AtomicReference<>();

    /**
     * Returns the shared bridge, creating it on the first call; the bridge still needs init before
     * handler calls take effect.
     */
    public static AciBridge getInstance() {
        bridgeLock.lock();
        try {
            AciBridge bridge = sharedInstance.get();
            if (bridge == null) {
                bridge = new AciBridge();
                sharedInstance.set(bridge);
            }
            return bridge;
        } finally {
            bridgeLock.unlock();
        }
    }

    /**
     * Tears down the shared bridge's runtime and clears the reference, so the next getInstance
     * builds a fresh bridge that must be initialised again. With no bridge present, it only clears
     * the empty reference.
     */
    public static void cleanup() {
        bridgeLock.lock();
        try {
            AciBridge bridge = sharedInstance.get();
            if (bridge != null) {
                bridge.cleanUpRuntime();
            }
            sharedInstance.set(null);
        } finally {
            bridgeLock.unlock();
        }
    }

    public AciBridge() {
        super();
    }

    /**
     * Initialise the library.
     * @param context the context to run the script in
     * @param session the current session
     */
    public void init(Context context, Session session) {
        DhsLogger.tag(logTag).debug("init");
        this.session = session;
        super.init(context, scriptPaths, session);
        // Reads "vm" after the superclass has loaded the scripts; every handler call goes through
        // this object.
        vmObject = getProperty("vm");
    }

    @Override
    public void initialisationComplete() {
        List<ScriptPropertyCallback> propertyCallbackList = new ArrayList<>(6);
        ScriptPropertyCallback stateCallback = new StateCallback();
        stateCallback.refreshViewData();
        ScriptPropertyCallback titleCallback = new TitleCallback();
        titleCallback.refreshViewData();
        ScriptPropertyCallback loadingCallback = new LoadingCallback();
        loadingCallback.refreshViewData();
        ScriptPropertyCallback leftButtonCallback = new LeftButtonCallback();
        leftButtonCallback.refreshViewData();
        ScriptPropertyCallback middleButtonCallback = new MiddleButtonCallback();
        middleButtonCallback.refreshViewData();
        ScriptPropertyCallback rightButtonCallback = new RightButtonCallback();
        rightButtonCallback.refreshViewData();
        propertyCallbackList.add(titleCallback);
        propertyCallbackList.add(stateCallback);
        propertyCallbackList.add(loadingCallback);
        propertyCallbackList.add(leftButtonCallback);
        propertyCallbackList.add(middleButtonCallback);
        propertyCallbackList.add(rightButtonCallback);
    }

    @Override
    public String getInitJsFunctionName() {
        return "init";
    }

    @Override
    public String getLibraryContextName() {
        return "aci";
    }

    /**
     * Get the map of Java callback methods.
     * @return a list of Java callback methods.
     */
    @Override
    public List<DhsJavaMethodCallback> getJavaCallbackMethods() {
        List<DhsJavaMethodCallback> methodCallbacks = new ArrayList<>(7);

        // All five entries share one AciBridgeCallbacks holding the session field as it is at this
        // call.
        AciBridgeCallbacks callbacks = new AciBridgeCallbacks(session);
        // Each entry names an AciBridgeCallbacks method and its parameter types. For example,
        // onLaunchDls takes four Strings in the order customer id, evidence document code, client
        // transaction id, participant service id.
        methodCallbacks.add(DhsJavaMethodCallback.create(callbacks, "onGetSessionData"));
        methodCallbacks.add(DhsJavaMethodCallback.create(callbacks, "onGetRetrieveSummary", String.class));
        methodCallbacks.add(DhsJavaMethodCallback.create(callbacks, "onLaunchDls", String.class, String.class, String.class, String.class));
        methodCallbacks.add(DhsJavaMethodCallback.create(callbacks, "onLaunchHistorical", String.class, String.class));
        methodCallbacks.add(DhsJavaMethodCallback.create(callbacks, "onHelp", String.class));
        return methodCallbacks;
    }

    /**
     * Get the map of global Java callback methods.
     * @return a list of Java callback methods.
     */
    @Override
    public List<DhsJavaMethodCallback> getGlobalJavaCallbackMethods() { return new ArrayList<>(0);}

    /**
     * Get the implementation of Common Javascript Interface which is capable of handling HTTP Get and Post
     */
    @Override
    public DhsCommonJsInterface getDhsCommonJsInterface(Context context, DhsScriptExtensions extensions, Session session) {
        // When the field is null, falls back to a new AciCommonJsInterface built with the
        // inherited connection manager.
        if (commonJsInterface == null) {
            return new AciCommonJsInterface(context, extensions, dhsConnectionManager, session);
        }
        return commonJsInterface;
    }

    /**
     * Runs the script's HTTP requests off the calling thread with bolts Tasks and reports each
     * successful result back to the script under the request's message id.
     */
    public static class AciCommonJsInterface extends DhsCommonJsInterface {
        /**
         * Kept so results can go back to the script extensions passed in.
         */
        private final DhsScriptExtensions scriptExtensions;

        public AciCommonJsInterface(Context context, DhsScriptExtensions extensions, DhsConnectionManager connectionManager, Session session) {
            super(context, extensions, connectionManager, session);
            this.scriptExtensions = extensions;
        }

        /**
         * Handle a HTTP 'Post' request.
         *
         * @param msgId   the id of this message
         * @param url     the URL to post
         * @param payload the request body to send on the HTTP post request.
         */
        @Override
        public void onHttpPost(final String msgId, final String url, final String payload) {
            DhsLogger.tag("DhsCommonJsInterface").debug("onHttpPost: url: " + url);
            Task.callInBackground(() -> {
                Map<String, String> headers = new HashMap<>();
                // POST requests carry an x-requested-with header of "mob" along with the access
                // token.
                headers.put("x-requested-with", "mob");
                return dhsConnectionManager.post(url, payload, headers, accessToken);
            }).continueWith(task -> {
                // On fault or cancellation the error is logged and no completion is sent for
                // msgId.
                if (!task.isFaulted() && !task.isCancelled()) {
                    HttpResponse response = task.getResult();
                    // Body and status go back as strings, e.g. status 200 becomes "200".
                    scriptExtensions.didCompleteHttpPost(msgId, response.getBody(), response.getStatusCode() + "");
                } else {
                    final Exception error = task.getError();
                    DhsLogger.tag("DhsCommonJsInterface").error(error, "then:" );
                }
                return null;
            });
        }


        /**
         * Handles a HTTP 'Get' request coming from the aciBridge
         *
         * @param msgId the id of this message
         * @param url the URL to retrieve
         */
        @Override
        public void onHttpGet(String msgId, String url) {
            DhsLogger.tag("AciCommonJsInterface").debug("onHttpGet: Url: " + url);
            // GET sends only the URL and access token, without the extra header that POST adds.
            Task.callInBackground(() -> dhsConnectionManager.get(url, accessToken))
                    .continueWith(task -> {
                if (!task.isFaulted() && !task.isCancelled()) {
                    HttpResponse response = task.getResult();
                    scriptExtensions.didCompleteHttpGet(msgId, response.getBody(), response.getStatusCode() + "");
                } else {
                    final Exception error = task.getError();
                    DhsLogger.tag("AciCommonJsInterface").error(error, "then: " );
                }

                return null;
            });
        }
    }

    /**
     * callHandlerMethod takes the method name first, so here the state string names the handler
     * method and the action is its single argument.
     */
    public void didSelectAction(String action, String state) {
        callHandlerMethod( state, action);
    }

    @Override
    public void didSelectReturnHome() {
        // Posts a sticky RefreshTaskEngineEvent before the script handles the return home.
        new RefreshTaskEngineEvent().postSticky();
        callHandlerMethod("didSelectReturnHome");
    }

    @Override
    public void didSelectLogout() { callHandlerMethod("didSelectLogout"); }

    public void didSelectAdd() {
        callHandlerMethod( "didSelectAdd");
    }
    public void didSelectDone() {
        callHandlerMethod( "didSelectDone");
    }
    public void didSelectHelp() { callHandlerMethod("didSelectHelp"); }
    /**
     * The Java name differs from the script method it calls, didSelectBack.
     */
    public void goBack() { callHandlerMethod("didSelectBack"); }
    /**
     * Passes state as the handler method's single argument.
     */
    public void didSelectUploadDocument(String state) { callHandlerMethod( "didSelectUploadDocument", state); }
    public void didUploadDocument() { callHandlerMethod( "didUploadDocument");}

    public void callHandlerMethod(String methodName, Object ... methodArgs) {
        // Does nothing until init has set vmObject.
        if (null != vmObject) {
            // handlerForState is fetched on every call, so each action goes to the handler for the
            // script's current state.
            Object handlerObject = callMethodOn(vmObject, "handlerForState");
            callMethodOn(handlerObject, methodName, methodArgs);
        }
    }

    /**
     * Builds the five-entry map handed to the script; HashMap stores null values as they are.
     */
    public final Map<String, String> buildSessionMap(String customerId, String gsk, String baseUrl, String systemDate, String taskData) {
        Map<String, String> sessionMap = new HashMap<>(5);
        sessionMap.put("customerId", customerId);
        sessionMap.put("gsk", gsk);
        sessionMap.put("baseUrl", baseUrl);
        sessionMap.put("systemDate", systemDate);
        sessionMap.put("taskData", taskData);
        return sessionMap;
    }

    public void notifySessionData(String customerId, String gsk, String baseUrl, String systemDate, String taskData) {
        Map<String, String> sessionData = buildSessionMap(customerId, gsk, baseUrl, systemDate, taskData);
        // The whole map is passed as one argument to didGetSessionData.
        callHandlerMethod("didGetSessionData", sessionData);
    }

    public void unobserveCallbacks(List<ScriptPropertyCallback> callbackList) {
        // Collects each callback's view data string and unobserves them all in one call; a null or
        // empty list is only logged.
        if (null != callbackList && !callbackList.isEmpty()){
            List<String> viewData = new ArrayList<>(callbackList.size());
            for (ScriptPropertyCallback callback : callbackList) {
                viewData.add(callback.getViewData());
            }
            unobserve(viewData);
        } else {
            DhsLogger.tag("AciBridge").debug("unobserve Callbacks: callbacks is null or empty.");
        }
    }
}

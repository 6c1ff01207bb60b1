/*
 * Process-wide bridge between the app and the prao JavaScript bundle running through
 * V8DhsScriptExtensions. getInstance lazily creates the shared bridge under a lock, and cleanup
 * tears its runtime down so the next call starts fresh. After init loads the script and reads its
 * "vm" object, each user action goes through callHandlerMethod: it asks vm for handlerForState and
 * calls the named method on the result. Calls from the script come back through the
 * PraoBridgeCallbacks methods listed in getJavaCallbackMethods. The script's HTTP requests go
 * through PraoCommonJsInterface, which runs them in the background and reports each result to the
 * script.
 */
package au.gov.welsarix.elvinor.expressplus.services.prao.bridge;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import aldador.BaseActivity2;
import aldador.BaseScriptCallback;
import aldador.ContentCallback;
import aldador.ListItem;
import aldador.LoadingCallback;
import aldador.TitleCallback;
import aldador.VaultItemModel;

/**
 * PRAO wraps the JavaScript code of the prao library and forwards user actions
 * to the handler of its current state.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class PraoBridge extends V8DhsScriptExtensions {

    // Synchronisers
    public static final ReentrantLock instanceLock = new ReentrantLock();

    // Holds the shared bridge. It is read and written only while instanceLock is held, in
    // getInstance and cleanup.
    public static final AtomicReference<PraoBridge> instance = new AtomicReference<>();

    public final String logTag = "PraoBridge";


    // Script bundle handed to the parent init when the runtime starts.
    public static final String[] jsSources = new String[]{
            "jssrc_prao/dist/prao.umd.js"
    };

    public Session session;

    // Stays null until init has read the script's "vm" property. While it is null,
    // callHandlerMethod drops every call.
    public Object vmObject;

    public DhsCommonJsInterface commonJsInterface;

    public static PraoBridge getInstance() {
        // The lock makes the check and the creation one step, so two threads cannot each build a
        // bridge. The bridge returned is not initialised until a caller runs init.
        instanceLock.lock();

        PraoBridge praoBridge;
        try {
            praoBridge = instance.get();
            if (praoBridge == null) {
                praoBridge = new PraoBridge();
                instance.set(praoBridge);
            }
        } finally {
            instanceLock.unlock();
        }

        return praoBridge;
    }

    public static void cleanup() {
        // Clears the reference after cleanUpRuntime, so the next getInstance builds a new,
        // uninitialised bridge. Code still holding the old reference keeps using the torn-down
        // one.
        instanceLock.lock();
        try {
            PraoBridge oldInstance = instance.get();
            if (oldInstance != null) {
                oldInstance.cleanUpRuntime();
            }

            instance.set(null);
        } finally {
            instanceLock.unlock();
        }
    }

    public void init(Context context, Session session) {
        DhsLogger.tag("PraoBridge").debug("init");
        // Assigned before the parent init call, so getJavaCallbackMethods sees this session if it
        // runs during that initialisation.
        this.session = session;

        // Call parent class method
        this.init(context, jsSources, session);

        // Get the JavaScript virtual machine object
        vmObject = getProperty("vm");
    }

    public void callHandlerMethod(String methodName, Object... args) {
        // Example: goBack() leads to vm.handlerForState(), then to didSelectBack() on the object
        // it returns. Before init, nothing happens and no error is raised.
        if (vmObject == null) {
            return;
        }
        // The handler is looked up again on every call, so a state change inside the script takes
        // effect on the next action.
        Object activeHandler = callMethodOn(vmObject, "handlerForState");

        // Call the method
        callMethodOn(activeHandler, methodName, args);
    }

    @Override
    public void initialisationComplete() {
        // Makes one instance each of six callback types and calls loadViewData on each one before
        // adding it.
        List<BaseScriptCallback> callbacks = new ArrayList<>(6);

        BaseScriptCallback contentCallback = new ContentCallback();
        contentCallback.loadViewData();

        BaseScriptCallback titleCallback = new TitleCallback();
        titleCallback.loadViewData();

        BaseScriptCallback loadingCallback = new LoadingCallback();
        loadingCallback.loadViewData();

        BaseScriptCallback listItem = new ListItem();
        listItem.loadViewData();

        BaseScriptCallback vaultItemModel = new VaultItemModel();
        vaultItemModel.loadViewData();

        BaseScriptCallback baseActivity2 = new BaseActivity2();
        baseActivity2.loadViewData();

        callbacks.add(titleCallback);
        callbacks.add(contentCallback);
        callbacks.add(loadingCallback);
        callbacks.add(listItem);
        callbacks.add(vaultItemModel);
        callbacks.add(baseActivity2);
    }

    @Override
    public String getLibraryContextName() {
        // Name under which the prao script library's context is registered.
        return "prao";
    }

    @Override
    public List<DhsJavaMethodCallback> getGlobalJavaCallbackMethods() {
        // The prao library registers no global callbacks.
        return new ArrayList<>(0);
    }

    @Override
    public List<DhsJavaMethodCallback> getJavaCallbackMethods() {
        // Registers seven entry points on one PraoBridgeCallbacks built with the current session.
        // Each name string and parameter list must match a method in that class, so renaming a
        // method there means updating the string here.
        List<DhsJavaMethodCallback> methodCallbacks = new ArrayList<>(7);

        PraoBridgeCallbacks callbackObject = new PraoBridgeCallbacks(session);

        DhsJavaMethodCallback methodCallback = DhsJavaMethodCallback.create(callbackObject, "onGetSessionData");
        methodCallbacks.add(methodCallback);

        methodCallback = DhsJavaMethodCallback.create(callbackObject, "onGetRetrieveSummary", String.class);
        methodCallbacks.add(methodCallback);

        methodCallback = DhsJavaMethodCallback.create(callbackObject, "onGetRetrieveDetails", String.class);
        methodCallbacks.add(methodCallback);

        methodCallback = DhsJavaMethodCallback.create(callbackObject, "onLaunchDls", String.class, String.class, String.class, String.class);
        methodCallbacks.add(methodCallback);

        methodCallback = DhsJavaMethodCallback.create(callbackObject, "onLaunchHistorical", String.class, String.class);
        methodCallbacks.add(methodCallback);

        methodCallback = DhsJavaMethodCallback.create(callbackObject, "onDeclaration", String.class, String.class, String.class, String.class);
        methodCallbacks.add(methodCallback);

        methodCallback = DhsJavaMethodCallback.create(callbackObject, "onHelp", String.class);
        methodCallbacks.add(methodCallback);

        return methodCallbacks;
    }

    @Override
    public String getInitJsFunctionName() {
        return "init";
    }

    public void sendSessionData(String customerId, String gsk, String baseUrl, String systemDate, String taskData, boolean isGenderXStarted) {
        // The session fields are packed into one map, and the handler's didGetSessionData receives
        // that map as its single argument.
        Object data = buildSessionDataMap(customerId, gsk, baseUrl, systemDate, taskData, isGenderXStarted);
        callHandlerMethod("didGetSessionData", data);
    }

    public void didSelectAdd() {
        callHandlerMethod("didSelectAdd");
    }

    public void goBack() {
        // The Java name differs from the script's: the handler method called is didSelectBack.
        callHandlerMethod("didSelectBack");
    }

    public void didSelectAction(String viewData, String methodName) {
        // The caller picks the handler method. Note that viewData comes first here but is the
        // method's only argument in the script call.
        callHandlerMethod(methodName, viewData);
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
        // The sticky refresh event is posted before forwarding, so it is sent even when vmObject
        // is still null and the script call is dropped.
        new RefreshTaskEngineEvent().postSticky();
        callHandlerMethod("didSelectReturnHome");
    }

    public void didSelectUploadDocument(String baseUrl) {
        callHandlerMethod("didSelectUploadDocument", baseUrl);
    }

    public void didUploadDocument() {
        callHandlerMethod("didUploadDocument");
    }

    public void didDismissDeclaration(String actionLabel, boolean declaredFlag) {
        // declaredFlag reaches the script boxed as a Boolean, after actionLabel.
        callHandlerMethod("didDismissDeclaration", actionLabel, declaredFlag);
    }

    public void unobserveCallbacks(List<BaseScriptCallback> callbacks) {
        // A null or empty list is logged and unobserve is not called. Otherwise each callback's
        // view data is collected in list order and unobserved in one call.
        if (callbacks == null || callbacks.isEmpty()) {
            DhsLogger.tag(logTag).debug("unobserveCallbacks: callbacks is null or empty.");
            return;
        }

        List<String> viewDataList = new ArrayList<>(callbacks.size());
        for (BaseScriptCallback callback : callbacks) {
            viewDataList.add(callback.getViewData());
        }

        unobserve(viewDataList);
    }

    // Helper methods

    public final Map<String, Object> buildSessionDataMap(String customerId, String gsk, String baseUrl, String systemDate,
                                                         String taskData, boolean isGenderXStarted) {
        // These six keys are what the handler receives. Note that the flag's key is
        // "genderXStarted", without the "is" of the parameter name.
        Map<String, Object> map = new HashMap<>(5);
        map.put("customerId", customerId);
        map.put("gsk", gsk);
        map.put("baseUrl", baseUrl);
        map.put("systemDate", systemDate);
        map.put("taskData", taskData);
        map.put("genderXStarted", isGenderXStarted);

        return map;
    }

    @Override
    public DhsCommonJsInterface getDhsCommonJsInterface(Context context, DhsScriptExtensions scriptExtensions, Session session) {
        // Returns the stored interface when one is set. Otherwise a new PraoCommonJsInterface,
        // built on the inherited dhsConnectionManager, is returned on each call.
        if (commonJsInterface == null) {
            return new PraoCommonJsInterface(context, scriptExtensions, dhsConnectionManager, session);
        }
        return commonJsInterface;
    }

    // Overrides GET and POST so each request runs on a background thread, and reports its outcome
    // to the scriptExtensions given at construction.
    public static class PraoCommonJsInterface extends DhsCommonJsInterface {

        /**
         * Kept so that completions, including failures, can be reported back to the script that
         * made the request.
         */
        private final DhsScriptExtensions scriptExtensions;
        public PraoCommonJsInterface(Context context, DhsScriptExtensions scriptExtensions, DhsConnectionManager dhsConnectionManager, Session session) {
            super(context, scriptExtensions, dhsConnectionManager, session);
            this.scriptExtensions = scriptExtensions;
        }

        /**
         * Performs the HTTP GET in the background and reports the response to the script.
         */
        @Override
        public void onHttpGet(final String callbackId, String url) {
            // The background lambda reads the inherited accessToken field when it runs, not when
            // onHttpGet is called.
            DhsLogger.tag("PraoCommonJsInterface").debug("onHttpGet: Url: " + url);

            // continueWith runs whether the request succeeded, failed or was cancelled. On failure
            // or cancellation a log entry is written, and the script gets a completion call for
            // callbackId with an empty body and status "0".
            Task.callInBackground(() -> dhsConnectionManager.httpGet(url, accessToken))
                    .continueWith(task -> {

                        if (task.isFaulted() || task.isCancelled()) {
                            Exception error = task.getError();

                            DhsLogger.tag("PraoCommonJsInterface").error(error, "then:");
                            scriptExtensions.didCompleteHttpGet(callbackId, "", "0");
                        } else {
                            HttpResponse httpResponse = task.getResult();
                            // The status code becomes text by string concatenation, for example
                            // 200 becomes "200". That is the same form as the "0" sent on failure.
                            scriptExtensions.didCompleteHttpGet(callbackId, httpResponse.getBody(), "" + httpResponse.getStatusCode());
                        }

                        return null;
                    });
        }

        @Override
        public void onHttpPost(final String callbackId, String url, final String body) {
            DhsLogger.tag("DhsCommonJsInterface").debug("onHttpPost: url: " + url);

            Task.callInBackground(() -> {
                // A new header map is built for each request, and every POST carries
                // "x-requested-with: mob" along with the access token.
                Map<String, String> headers = new HashMap<>();
                headers.put("x-requested-with", "mob");

                return dhsConnectionManager.httpPost(url, body, headers, accessToken);
            }).continueWith(task -> {

                // As with GET, failure or cancellation is logged and a completion call with an
                // empty body and status "0" reaches the script.
                if (task.isFaulted() || task.isCancelled()) {
                    Exception error = task.getError();
                    DhsLogger.tag("DhsCommonJsInterface").error(error, "then");
                    scriptExtensions.didCompleteHttpPost(callbackId, "", "0");
                } else {
                    HttpResponse httpResponse = task.getResult();
                    // On success the script gets the body and the numeric status as text, the same
                    // way as for GET.
                    scriptExtensions.didCompleteHttpPost(callbackId, httpResponse.getBody(), "" + httpResponse.getStatusCode());
                }

                return null;
            });
        }
    }
}

package au.gov.welsarix.elvinor.erdi.bridge;

import android.content.Context;

import androidx.annotation.Keep;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.common.events.HistoryEvent;
import au.gov.welsarix.elvinor.common.events.RefreshTaskEngineEvent;
import au.gov.welsarix.elvinor.common.model.Receipt;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.LoadingChangedCallback;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.ShowHelpButtonCallback;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.ShowLeftButtonCallback;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.ShowMiddleButtonCallback;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.ShowRightButtonCallback;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.StateChangedCallback;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.TitleChangedCallback;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.jscore.model.Session;
import au.gov.welsarix.scriptcommon.lib.DhsCommonJsInterface;
import au.gov.welsarix.scriptcommon.lib.DhsJavaMethodCallback;
import au.gov.welsarix.scriptcommon.lib.DhsScriptExtensions;
import au.gov.welsarix.scriptv8.lib.V8DhsScriptExtensions;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mozilla.javascript.NativeObject;

/**
 * Provide an interface to the ERDI script using the V8 runtime.
 */
@Keep
public class ErdiBridge extends V8DhsScriptExtensions {

    private static final String TAG = "ErdiBridge";
    /** Files that this library depend on. */
    private static final String[] JAVASCRIPT_FILES = {"jssrc/dist/erdi.umd.js"};

    private static ErdiBridge instance;
    private DhsCommonJsInterface dhsCommonJsInterface;
    private Object vm;

    private Session session;

    private List<AbstractErdiCallback> observers;

    /**
     * Convenience method to build map.
     *
     * @param customerId customer ID
     * @param gsk GSK
     * @param baseUrl base URL
     * @param systemDate system date string
     * @param nullGsk task data
     * @param isExtension true if is extension
     *
     * @return map with session init args
     */
    private Map<String, Object> buildSessionInitArgs(String customerId, String gsk, String baseUrl,
                                                     String systemDate, String nullGsk, Boolean isExtension) {
        // The nullGsk argument is stored under the key "taskData", and isExtension may be null.
        // These keys must match the names the script reads.
        HashMap<String, Object> sessionData = new HashMap<>(5);
        sessionData.put("customerId", customerId);
        sessionData.put("gsk", gsk);
        sessionData.put("baseUrl", baseUrl);
        sessionData.put("systemDate", systemDate);
        sessionData.put("taskData", nullGsk);
        sessionData.put("isExtension", isExtension);
        return sessionData;
    }

    /**
     * Cleanup the current Erdi bridge
     */
    public static void cleanup(){

        // The session object is removed first so that a later getInstance cannot hand back the
        // bridge being torn down. Then its runtime is cleaned up, and finally the static field is
        // cleared.
        DHSApplication.getInstance().removeSessionObject(TAG);
        ErdiBridge current = ErdiBridge.instance;
        if (current != null) {
            current.cleanUpRuntime();
        }

        ErdiBridge.instance = null;
    }

    /**
     * Return the singleton instance of this class. If the singleton does not exist, create it.
     *
     * @return singleton instance
     */
    public static ErdiBridge getInstance() {
        // When the static field is empty, the session store is checked before a new bridge is
        // built, and a new bridge is stored there so later lookups reuse it.
        if (instance == null) {
            DHSApplication application = DHSApplication.getInstance();
            instance = (ErdiBridge) application.getSessionObject(TAG);
            if (instance == null) {
                instance = new ErdiBridge();
                application.putSessionObject(TAG, instance);
            }

        }
        return instance;
    }

    /**
     * Private constructor. This class is a singleton.
     */
    private ErdiBridge() {
    }

    /**
     * Get a String value from the desired object.
     *
     * @param object the object to call the desired property from
     * @param property the name of the String property
     *
     * @return the String property
     */
    private String getStringFromObject(Object object, String property) {
        // A missing property gives null instead of an error. A present value that is not a String
        // throws ClassCastException at the cast.
        if (!has(object, property)) {
            return null;
        }

        return (String) getProperty(object, property);
    }

    /**
     * Builds a Receipt from the script's title, timestamp, message and number fields. It then
     * posts a sticky HistoryEvent, followed by a sticky AlertEvent showing that title and message
     * with an "Ok" button.
     */
    public static void onCreateHistory(Object history) {

        // The argument must be a Rhino NativeObject, and any other type throws ClassCastException
        // here.
        NativeObject protocol = (NativeObject) history;

        Receipt receipt = new Receipt();
        receipt.setTitle(protocol.get("title").toString());
        receipt.setDateTxt(protocol.get("timestamp").toString());
        receipt.setDescription(protocol.get("message").toString());
        receipt.setNumber(protocol.get("number").toString());

        HistoryEvent event = new HistoryEvent(receipt);
        event.postSticky();

        AlertEvent ae = new AlertEvent(receipt.getTitle(), receipt.getDescription(), true, "Ok",
                false, null);
        ae.postSticky();

    }

    /**
     * This does nothing while vm is null, for example before init. The handler is fetched fresh on
     * each call, so didSelectHelp, for instance, runs vm.handlerForState().didSelectHelp() on
     * whichever state is current at that moment.
     */
    public void callHandlerMethod(String method, Object... args) {
        if (vm != null) {
            Object currentHandler = callMethodOn(vm, "handlerForState");
            callMethodOn(currentHandler, method, args);
        }
    }

    public void didAddEmployer() {
        callHandlerMethod("didAddEmployer");
    }

    public void didDismissDeclaration(String declarationId, boolean shouldDismiss) {
        callHandlerMethod("didDismissDeclaration", declarationId, shouldDismiss);
    }

    /**
     * The Java name differs from the script name: results go to the handler's
     * didRetrieveGetDetails.
     */
    public void didGetDetailDataWithResult(String dataAsJsonString) {
        callHandlerMethod("didRetrieveGetDetails", dataAsJsonString);
    }

    public void didGetSummaryDataWithResult(String dataAsJsonString) {
        callHandlerMethod("didRetrieveSummary", dataAsJsonString);
    }

    /**
     * Perform navigation based on request.
     */
    public void didSelectCardButton(String data, String method) {
        // The handler method name comes from the caller, and data is passed as its only argument.
        callHandlerMethod(method, data);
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
        // The refresh event is posted before the script is told, so it is sent even when vm is
        // null and the handler call does nothing.
        new RefreshTaskEngineEvent().postSticky();
        callHandlerMethod("didSelectReturnHome");
    }

    public void didSelectUploadDocument(String uploadId) {
        callHandlerMethod("didSelectUploadDocument", uploadId);
    }

    public void didUploadDocument() {
        callHandlerMethod("didUploadDocument");
    }

    /**
     * Return the interface set through setDhsCommonJsInterface, or the default one if none was set.
     *
     * @return common interface
     */
    @Override
    public DhsCommonJsInterface getDhsCommonJsInterface(Context context, DhsScriptExtensions extensions, RemoteConfig remoteConfiguration) {
        // When no interface has been set, or it has been set back to null, each call falls back to
        // the base class's default.
        if (dhsCommonJsInterface == null) {
            return super.getDhsCommonJsInterface(context, extensions, remoteConfiguration);
        }
        return dhsCommonJsInterface;
    }

    @Override
    public List<DhsJavaMethodCallback> getGlobalJavaCallbackMethods() {
        // The script gets no global Java callbacks, only the per-library ones below.
        return new ArrayList<>(0);
    }

    /**
     * Return a list of callbacks to be used in the script engine.
     *
     * @return callback list
     */
    @Override
    public List<DhsJavaMethodCallback> getJavaCallbackMethods() {
        // A new ErdiBridgeCallbacks is built on each call and holds whatever session is current.
        // Each registered name and parameter list must match a method on that class exactly; seven
        // are registered.
        List<DhsJavaMethodCallback> callbacks = new ArrayList<>(6);
        ErdiBridgeCallbacks erdiBridgeCallbacks = new ErdiBridgeCallbacks(session);

        callbacks.add(DhsJavaMethodCallback.create(erdiBridgeCallbacks, "onGetSessionData"));
        callbacks.add(DhsJavaMethodCallback.create(erdiBridgeCallbacks, "onGetRetrieveSummary", String.class));
        callbacks.add(DhsJavaMethodCallback.create(erdiBridgeCallbacks, "onGetRetrieveDetails", String.class));
        callbacks.add(DhsJavaMethodCallback.create(erdiBridgeCallbacks, "onLaunchDls", String.class, String.class, String.class, String.class));
        callbacks.add(DhsJavaMethodCallback.create(erdiBridgeCallbacks, "onLaunchHistorical", String.class, String.class));
        callbacks.add(DhsJavaMethodCallback.create(erdiBridgeCallbacks, "onDeclaration", String.class, String.class, String.class, String.class));
        callbacks.add(DhsJavaMethodCallback.create(erdiBridgeCallbacks, "onHelp", String.class));

        return callbacks;
    }

    /**
     * The user pressed the back button and needs to go back to the selected employer page.
     */
    public void goBack() {
        // The back action maps to the handler's didSelectBack.
        callHandlerMethod("didSelectBack");
    }

    @Override
    public String getInitJsFunctionName() {
        // The base class calls this script function to start the library, so it must exist in the
        // bundle.
        return "init";
    }

    @Override
    public String getLibraryContextName() {
        // This context name must match the name under which the bundle exposes itself.
        return "erdi";
    }

    /**
     * Initialise this amazing piece of Java with JavaScript.
     *
     * @param context application context
     */
    public void init(Context context, Session session) {
        // The session is assigned before the base init runs, so getJavaCallbackMethods passes a
        // non-null session if it is called during that init.
        this.session = session;
        init(context, JAVASCRIPT_FILES, session.getRemoteConfig());
        // The script's "vm" object is read only after the bundle has loaded. If it is missing,
        // every handler call becomes a no-op.
        this.vm = getProperty("vm");
    }

    @Override
    public void initialisationComplete() {
        // The observers list is replaced on each completion. All seven callbacks start observing
        // before they are recorded, and their ids can later be handed to unobserveCallbacks.
        observers = new ArrayList<>(6);
        AbstractErdiCallback stateChangedCallback = new StateChangedCallback();
        stateChangedCallback.startObserving();
        AbstractErdiCallback titleChangedCallback = new TitleChangedCallback();
        titleChangedCallback.startObserving();
        AbstractErdiCallback loadingChangedCallback = new LoadingChangedCallback();
        loadingChangedCallback.startObserving();
        AbstractErdiCallback showLeftButtonCallback = new ShowLeftButtonCallback();
        showLeftButtonCallback.startObserving();
        AbstractErdiCallback showMiddleButtonCallback = new ShowMiddleButtonCallback();
        showMiddleButtonCallback.startObserving();
        AbstractErdiCallback showRightButtonCallback = new ShowRightButtonCallback();
        showRightButtonCallback.startObserving();
        AbstractErdiCallback showHelpButtonCallback = new ShowHelpButtonCallback();
        showHelpButtonCallback.startObserving();

        observers.add(stateChangedCallback);
        observers.add(titleChangedCallback);
        observers.add(loadingChangedCallback);
        observers.add(showLeftButtonCallback);
        observers.add(showMiddleButtonCallback);
        observers.add(showRightButtonCallback);
        observers.add(showHelpButtonCallback);
    }

    public void sendSessionDataToJavaScript(String customerId, String gsk, String baseUrl, String systemDate, String nullGSK, Boolean isExtension) {
        Map<String, Object> sessionData = buildSessionInitArgs(customerId, gsk, baseUrl, systemDate, nullGSK, isExtension);
        // The session map is sent as the single argument of the handler's didGetSessionData.
        callHandlerMethod("didGetSessionData", sessionData);
    }

    /**
     * Set the common interface to be used for all communication.
     *
     * @param dhsCommonJsInterface common interface
     */
    public void setDhsCommonJsInterface(DhsCommonJsInterface dhsCommonJsInterface) {
        // Passing null restores the default interface from the base class.
        this.dhsCommonJsInterface = dhsCommonJsInterface;
    }

    public void unobserveCallbacks(List<AbstractErdiCallback> listOfCallbacks) {
        // A null or empty list is logged and nothing is unobserved.
        if (listOfCallbacks == null || listOfCallbacks.isEmpty()) {
            Logger.forTag(TAG).log("unobserveCallbacks: callbacks is null or empty.");
            return;
        }
        // The observe ids are collected in list order and released with a single unobserve call.
        List<String> listOfIds = new ArrayList<>(listOfCallbacks.size());

        for (AbstractErdiCallback callback : listOfCallbacks) {
            listOfIds.add(callback.getObserveId());
        }
        this.unobserve(listOfIds);
    }
}

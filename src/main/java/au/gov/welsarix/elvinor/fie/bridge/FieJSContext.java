/*
 * Bridges the native FIE screens and a JavaScript engine (Rhino) that runs the script bundle
 * listed in JAVASCRIPT_FILES and owns the interface logic. Native callbacks are attached to the
 * script's global fie object, and native events are forwarded by calling its did* methods. Network
 * and calculator work goes through FieService and CalculatorService. Each result is handed back to
 * the script on fieJs's executor, and failures other than UpgradeException post a sticky SNAEvent.
 * The state field chooses which script properties buildObservables subscribes to. init must run
 * first, because fieJs stays null until initRhino creates it.
 */
package au.gov.welsarix.elvinor.fie.bridge;

import androidx.annotation.Keep;

import au.gov.welsarix.elvinor.common.events.SNAEvent;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;
import au.gov.welsarix.elvinor.common.utils.RhinoUtils;
import au.gov.welsarix.elvinor.fie.model.State;
import au.gov.welsarix.elvinor.fie.rhino.FieJavascriptInterface;
import au.gov.welsarix.elvinor.expressplus.services.fie.rhino.FieJs;
import au.gov.welsarix.elvinor.fie.rhino.functions.OnFinancialYearOptions;
import au.gov.welsarix.elvinor.fie.rhino.functions.OnIncomeBeingEdited;
import au.gov.welsarix.elvinor.fie.rhino.functions.OnIncomeSummaryChanged;
import au.gov.welsarix.elvinor.fie.rhino.functions.OnLoadingChanged;
import au.gov.welsarix.elvinor.fie.rhino.functions.OnReceipt;
import au.gov.welsarix.elvinor.fie.rhino.functions.OnSelectedReasonChanged;
import au.gov.welsarix.elvinor.fie.rhino.functions.OnShowDeclarationChanged;
import au.gov.welsarix.elvinor.fie.rhino.functions.OnShowImportButtonChanged;
import au.gov.welsarix.elvinor.fie.rhino.functions.OnStateChanged;
import au.gov.welsarix.elvinor.network.UpgradeException;

import bolts.Task;

import shared.app.common.ui.util.helpers.DateFormatHolder;
import shared.app.core.data.services.PreferencesHelper;
import app.core.common.data.fie.bridge.FieBridge;
import app.core.common.data.fie.FieService;
import app.core.common.data.calculator.CalculatorService;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * <p/>
 * This is the interface between the context of the fie.js object, developed primarily in javascript and
 * the native fie activities and views.
 * <p/>
 * The javascript sees the native callbacks on the global {@code fie} object, e.g. {@code fie.onGetSessionData}.
 */
@Keep
public class FieJSContext implements FieBridge {

    public static final String TAG = "FieJSContext";
    /**
     * Script bundles that fieJs.init loads into the shared scope before the fie object is wired
     * up.
     */
    private static final String[] JAVASCRIPT_FILES = {"jssrc/dist/fie.umd.js"};
    /**
     * Eagerly created process-wide instance. clearInstance swaps it for a fresh one, so a caller
     * still holding the old reference keeps the old engine and state.
     */
    private static FieJSContext instance = new FieJSContext();
    /**
     * Stays null until initRhino runs. Most forwarding methods dereference it without a check, so
     * they rely on init having been called.
     */
    private FieJs fieJs = null;
    /**
     * Screen state set to INITIAL after script init and later changed by setState.
     * buildObservables reads it to pick the subscriptions.
     */
    private State state;
    /**
     * Year passed to init and later sent to the script as didEnterViaCalculatorForYear in the
     * session data.
     */
    private String baseYear;

    private FieJSContext() {
    }

    /**
     * Clear the current FIE context object bridging the native code and the interface logic.
     */
    public static void clearInstance() {
        // The new instance starts with a null fieJs, a null state and a null baseYear, so init has
        // to run again before it is used.
        instance = new FieJSContext();
    }

    public static FieJSContext getInstance() {
        return instance;
    }

    /**
     * Runs through fieJs.executeCommand from initRhino. The order matters: the bundle is loaded
     * first, then the native callbacks are attached to fie, and only then is the script's init
     * called, so the script can already reach those callbacks. The state must be INITIAL before
     * createObservables, because buildObservables switches on it.
     */
    private Object initFie() {
        fieJs.init(JAVASCRIPT_FILES);
        setupFie();
        fieJs.callMethod(fieJs.getFie(), "init");
        state = State.INITIAL;
        createObservables();
        return null;
    }

    /**
     * Sends the ids returned by earlier observe calls back to the script's unobserve as one
     * JavaScript array, keeping their list order at indices 0..n-1. The finally block pairs
     * Context.exit with Context.enter, so the thread's Rhino context is released even if the call
     * throws.
     */
    private Object unobserveIds(List<String> observableIds) {
        Logger.withTag(TAG).debug("removeObservables: ObservableIds : " + observableIds.toString());
        final Context rhinoContext = Context.enter();
        try {
            final Scriptable vals = rhinoContext.newArray(fieJs.getSharedJsScope(), observableIds.size());
            int i = 0;
            for (String id : observableIds) {
                vals.put(i++, vals, id);
            }
            fieJs.callMethod(fieJs.getFie(), "unobserve", vals);
        } finally {
            Context.exit();
        }
        return null;
    }

    /**
     * Turns a Java map into a plain JavaScript object in the shared scope, with one string
     * property per entry, for use as an observe options object. For example, {"combinedIncome" ->
     * "totalIncome"} becomes a script object whose combinedIncome property is "totalIncome".
     */
    private Scriptable getScriptable(Map<String, String> vals) {
        final Context rhinoContext = Context.enter();
        try {
            final Scriptable returnVal = rhinoContext.newObject(fieJs.getSharedJsScope());
            for (String key : vals.keySet()) {
                returnVal.put(key, returnVal, vals.get(key));
            }
            return returnVal;
        } finally {
            Context.exit();
        }
    }

    /**
     * Continuation for fetchFie. An UpgradeException is dropped silently, with no log and no
     * event. Any other fault or a cancellation is logged and traced, and a sticky SNAEvent(true)
     * is posted. On success the fetched string goes to the script's didGetRetrieveFie.
     */
    private Object handleFieRetrieved(Task<String> task) throws Exception {
        if (task.isFaulted() || task.isCancelled()) {
            Exception error = task.getError();
            if (error instanceof UpgradeException) {
                return null;
            }
            Logger.withTag(TAG).error(error, "then: Failed to get FIE ");
            AppLog.trace("FieJSContext.retrieveFie");
            new SNAEvent(true).postSticky();
        } else {
            fieJs.callMethod(fieJs.getFie(), "didGetRetrieveFie", task.getResult());
        }
        return null;
    }


    /**
     * Idempotent: once fieJs exists, later init calls only update baseYear. If the FieJs
     * constructor or executeCommand throws, the error is logged and a sticky SNAEvent(true) is
     * posted instead of being rethrown.
     */
    private void initRhino() {
        Logger.withTag(TAG).debug("initRhino: fieJs is null? " + (fieJs == null));
        if (fieJs != null)
            return;
        try {
            fieJs = new FieJs();
            Logger.withTag(TAG).debug("initRhino: fieJs is setup");
            fieJs.executeCommand(this::initFie);
        } catch (Exception e) {
            Logger.withTag(TAG).error(e, "failed to initialise rhino");
            AppLog.trace("FieJSContext.initRhino");
            new SNAEvent(true).postSticky();
        }
    }

    /**
     * Pass the current date time, eligibility, display and data parameters into the fie.js object.
     */
    @Override
    public void setupSession(String gsk, String sar, String pch, long systemDate, boolean eligibleForPCD, String startDateLimit, String endDateLimit) {
        // Same as the full overload with enteredViaDashboard set to false.
        setupSession(gsk, sar, pch, systemDate, eligibleForPCD, startDateLimit, endDateLimit, false);
    }

    /**
     * Pass the current date time, eligibility, display and data parameters into the fie.js object.
     * Allows the via-dashboard flag to be set in javascript.
     */
    @Override
    public void setupSession(String gsk, String sar, String pch, long systemDate, boolean eligibleForPCD, String startDateLimit, String endDateLimit, boolean enteredViaDashboard) {
        Logger.withTag(TAG).debug("setupSession: ");
        Logger.withTag(TAG).debug("setupSession: fieJs is null? " + (fieJs == null));
        Date now;
        // A systemDate of zero or below means none was given, and the device clock is used. For
        // example, 0 becomes new Date(), while a positive epoch-millisecond value is used as is.
        if (systemDate > 0) {
            now = new Date(systemDate);
        } else {
            now = new Date();
        }

        // The calculator summary is imported first. Session data is sent to the script only in the
        // continuation, which runs on fieJs's executor so the script is called from that executor.
        CalculatorService.getInstance().importSummary(now, false)
                .continueWith(task -> handleSessionData(gsk, sar, pch, now, eligibleForPCD, startDateLimit, endDateLimit, enteredViaDashboard, task), fieJs.getExecutor());

    }

    /**
     * A failed or cancelled import does not stop the session. It is logged and an empty summary
     * string is sent instead, so didGetSessionData is still called.
     */
    private Object handleSessionData(String gsk, String sar, String pch, Date now, boolean eligibleForPCD, String startDateLimit, String endDateLimit, boolean enteredViaDashboard, Task<String> task) throws Exception {
        String summary;
        if (task.isFaulted() || task.isCancelled()) {
            Logger.withTag(TAG).error(task.getError(), "then: Failed to import calculator income summary");
            summary = "";
        } else {
            summary = task.getResult();
        }
        Logger.withTag(TAG).debug("imported json from calculator: " + summary);
        // Defaults to true when the preference has never been stored.
        boolean broadeningDebtMessage = PreferencesHelper.getInstance().getBoolean(PreferencesEnum.SHOW_BROADENING_DEBT_RECOVERY_MESSAGE_FIE, true);
        fieJs.callMethod(
                fieJs.getFie(),
                "didGetSessionData",
                new SessionArgs(
                        gsk,
                        sar,
                        pch,
                        DateFormatHolder.dateFormat.format(now),
                        summary,
                        baseYear,
                        eligibleForPCD,
                        broadeningDebtMessage,
                        startDateLimit,
                        endDateLimit,
                        enteredViaDashboard));
        return null;
    }

    /**
     * Create the javascript fie object to be used by the fie.js.
     */
    private void setupFie() {
        try {
            // A missing fie global, or one that is not a NativeObject, lands in the catch below
            // and is reported like any other setup failure.
            NativeObject nativeObject = (NativeObject) fieJs.getProperty(fieJs.getSharedJsScope(), "fie");
            // Registers the native callbacks the script can call on fie. Each name is paired with
            // FieJavascriptInterface and the list of parameter types for that callback.
            fieJs.addFunction(nativeObject, "onGetSessionData", FieJavascriptInterface.class);
            fieJs.addFunction(nativeObject, "onGetRetrieveFie", FieJavascriptInterface.class, String.class);
            fieJs.addFunction(nativeObject, "onValidateFie", FieJavascriptInterface.class, String.class, String.class);
            fieJs.addFunction(nativeObject, "onUpdateFie", FieJavascriptInterface.class, String.class, String.class);
            fieJs.addFunction(nativeObject, "onUnrecoverableError", FieJavascriptInterface.class);
            fieJs.addFunction(nativeObject, "onReturnHome", FieJavascriptInterface.class);
            fieJs.addFunction(nativeObject, "onAlert", FieJavascriptInterface.class, String.class, String.class, String.class);
            fieJs.addFunction(nativeObject, "onConfirm", FieJavascriptInterface.class, String.class, String.class, String.class);
            fieJs.addFunction(nativeObject, "onCreateHistory", FieJavascriptInterface.class, String.class, String.class, String.class, String.class);
            fieJs.addFunction(nativeObject, "onGetRetrievePch", FieJavascriptInterface.class, String.class);
            fieJs.addFunction(nativeObject, "onReturnToDashboard", FieJavascriptInterface.class);
            fieJs.addFunction(nativeObject, "onLogout", FieJavascriptInterface.class);
            fieJs.addFunction(nativeObject, "onHttpGet", FieJavascriptInterface.class, String.class, String.class);
            fieJs.addFunction(nativeObject, "onHttpPost", FieJavascriptInterface.class, String.class, String.class, String.class);
            fieJs.addFunction(nativeObject, "onGoToPaymentChoices", FieJavascriptInterface.class);
            fieJs.addFunction(nativeObject, "onCountdown", FieJavascriptInterface.class, String.class, Double.class);
            // Stored only after every callback has been added, so getFie returns the fully wired
            // object.
            fieJs.setFie(nativeObject);
        } catch (Exception e) {
            Logger.withTag(TAG).error(e, "Failed to create family income estimate js object.");
            AppLog.trace("FieJSContext.setupFie");
            new SNAEvent(true).postSticky();
        }
    }

    /**
     * Continuation for validateFie, with the same error rules as handleFieRetrieved. On success
     * the task result is passed to didValidateFie.
     */
    private Object handleFieValidated(Task<Void> task) throws Exception {
        if (task.isFaulted() || task.isCancelled()) {
            Exception error = task.getError();
            if (error instanceof UpgradeException) {
                return null;
            }
            Logger.withTag(TAG).error(error, "then: Failed to validate FIE ");
            AppLog.trace("FieJSContext.validateFie");
            new SNAEvent(true).postSticky();
        } else {
            fieJs.callMethod(fieJs.getFie(), "didValidateFie", task.getResult());
        }
        return null;
    }

    /**
     * Continuation for updateFie. An UpgradeException is ignored, and other failures are logged
     * and raise a sticky SNAEvent. On success didUpdateFie is called.
     */
    private Object handleFieUpdated(Task<Void> task) throws Exception {
        if (task.isFaulted() || task.isCancelled()) {
            Exception error = task.getError();
            if (error instanceof UpgradeException) {
                return null;
            }
            Logger.withTag(TAG).error(error, "then: Failed to update FIE ");
            AppLog.trace("FieJSContext.updateFie");
            new SNAEvent(true).postSticky();
        } else {
            fieJs.callMethod(fieJs.getFie(), "didUpdateFie", task.getResult());
        }
        return null;
    }

    /**
     * Continuation for fetchPch. It follows the same pattern and delivers the result to
     * didGetRetrievePch.
     */
    private Object handlePchResult(Task<String> task) throws Exception {
        if (task.isFaulted() || task.isCancelled()) {
            Exception error = task.getError();
            if (error instanceof UpgradeException) {
                return null;
            }
            Logger.withTag(TAG).error(error, "then: Failed to get PCH ");
            AppLog.trace("FieJSContext.getPchData");
            new SNAEvent(true).postSticky();
        } else {
            fieJs.callMethod(fieJs.getFie(), "didGetRetrievePch", task.getResult());
        }
        return null;
    }

    /**
     * Subscribes a native handler to a single named script property. The string returned by
     * observe is the id that unobserve needs later.
     */
    private String observeProperty(Function handler, String property) {
        return (String) fieJs.callMethod(fieJs.getFie(), "observe", handler, property);
    }

    /**
     * Overload that subscribes one handler to several properties at once, through an options
     * object built by getScriptable.
     */
    private String observeProperty(Function handler, Scriptable options) {
        return (String) fieJs.callMethod(fieJs.getFie(), "observe", handler, options);
    }

    public void clear() {
        Logger.withTag(TAG).debug("clear() called");
        // An empty list is passed, so the script's unobserve receives an empty array. The instance
        // is then replaced, which drops this engine.
        removeObservables(new ArrayList<>());
        clearInstance();
    }

    @Override
    public Task<List<String>> createObservables() {
        Logger.withTag(TAG).debug("createObservables: State " + state.name());
        // Runs buildObservables through the same executeCommand route as initFie. The returned
        // task carries the subscription ids for the current state.
        return fieJs.executeCommand(this::buildObservables);
    }

    @Override
    public void didCompleteCountDown(String key) {
        Logger.withTag(TAG).debug("didCompleteCountDown: Id: " + key);
        // This is the only forwarder that tolerates a missing engine. It returns quietly if init
        // has not run or the instance was cleared.
        if (fieJs == null)
            return;
        // The key is wrapped in a one-element String array rather than passed as a bare string.
        fieJs.callMethod(fieJs.getFie(), "didCompleteCountdown", new String[]{key});
    }

    @Override
    public void didCompleteHttpGet(String url, String result, int responseCode) {
        fieJs.callMethod(fieJs.getFie(), "didCompleteHttpGet", url, result, responseCode);
    }

    @Override
    public void didCompleteHttpPost(String url, String result, int responseCode) {
        fieJs.callMethod(fieJs.getFie(), "didCompleteHttpPost", url, result, responseCode);
    }

    @Override
    public void didSelectEditIncomeComponent(String incomeComponent) {
        fieJs.callMethod(fieJs.getFie(), "didSelectEditIncomeComponent", incomeComponent);
    }

    @Override
    public void didSelectFinancialYear(String year) {
        fieJs.callMethod(fieJs.getFie(), "didSelectFinancialYear", year);
    }

    @Override
    public void didSelectHome() {
        fieJs.callMethod(fieJs.getFie(), "didSelectReturnHome");
    }

    @Override
    public void didSelectImportCalculator() {
        fieJs.callMethod(fieJs.getFie(), "didSelectImportCalculator");
    }

    @Override
    public void didSelectLogout() {
        fieJs.callMethod(fieJs.getFie(), "didSelectLogout");
    }

    @Override
    public void dismissAlert(String key) {
        fieJs.callMethod(fieJs.getFie(), "didDismissAlert", key);
    }

    @Override
    public void dismissConfirm(String key, boolean confirm) {
        fieJs.callMethod(fieJs.getFie(), "didDismissConfirm", key, confirm);
    }

    @Override
    public String getHelpText() {
        // Reads the script's current helpHtml value through peek and converts it to a Java string.
        final String helpHtml = fieJs.callMethod(fieJs.getFie(), "peek", "helpHtml").toString();
        return helpHtml;
    }

    @Override
    public void getPchData(String id) {
        // Fetch continuations run on fieJs's executor, so the script is called back from there
        // rather than from the network thread.
        FieService.getInstance().fetchPch(id).continueWith(this::handlePchResult, fieJs.getExecutor());
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public void goBack() {
        fieJs.callMethod(fieJs.getFie(), "didSelectBack");
    }

    @Override
    public void init(String baseYear) {
        Logger.withTag(TAG).debug("init: ");
        // Stored before initRhino, so it is updated even when the engine already exists and
        // initRhino returns early.
        this.baseYear = baseYear;
        initRhino();
    }

    @Override
    public void onDeclarationAccept(boolean confirm) {
        fieJs.callMethod(fieJs.getFie(), "didDismissDeclaration", confirm);
    }

    @Override
    public void onDoneClicked() {
        fieJs.callMethod(fieJs.getFie(), "didSelectDone");
    }

    @Override
    public void onReasonSelected(String reason) {
        fieJs.callMethod(fieJs.getFie(), "didSelectIncomeDecreaseReason", reason);
    }

    @Override
    public void removeObservables(List<String> observableIds) {
        // Does nothing before init or after the instance has been cleared. Otherwise the unobserve
        // runs through executeCommand.
        if (fieJs == null)
            return;
        fieJs.executeCommand(() -> unobserveIds(observableIds));
    }


    @Override
    public void retrieveFie(String pchId) {
        FieService.getInstance().fetchFie(pchId).continueWith(this::handleFieRetrieved, fieJs.getExecutor());
    }

    @Override
    public void setState(State state) {
        this.state = state;
    }

    @Override
    public void updateCustomerIncome(String income) {
        fieJs.callMethod(fieJs.getFie(), "didEditCustomerIncome", income);
    }

    @Override
    public void updateFie(String pchId, String fieString) {
        FieService.getInstance().updateFie(pchId, fieString)
                .continueWith(this::handleFieUpdated, fieJs.getExecutor());
    }

    @Override
    public void updatePartnerIncome(String income) {
        fieJs.callMethod(fieJs.getFie(), "didEditPartnerIncome", income);
    }

    @Override
    public void validateFie(String pchId, String fieString) {
        FieService.getInstance().validateFie(pchId, fieString)
                .continueWith(this::handleFieValidated, fieJs.getExecutor());
    }


    /**
     * Builds the subscriptions for the current screen state and returns the ids in the order they
     * were created. For example, INITIAL yields three ids: state, loading, and one combined
     * subscription for showDeclaration and declarationHtml. A state with no case here yields an
     * empty list.
     */
    private List buildObservables() {
        List returnVal = new ArrayList();
        // Maps an options key to the script property path it reads. The key names the value for
        // the handler, and the value is the path the script watches.
        Map<String, String> observables = new HashMap<>();
        switch (state) {
            case INITIAL:
                returnVal.add(observeProperty(new OnStateChanged(), "state"));
                returnVal.add(observeProperty(new OnLoadingChanged(), "loading"));
                observables.put("showDeclaration", "showDeclaration");
                observables.put("declarationHtml", "declarationHtml");
                returnVal.add(observeProperty(new OnShowDeclarationChanged(), getScriptable(observables)));
                break;
            case FINANCIAL_YEAR:
                observables.put("financialYearOptions", "financialYearOptions");
                returnVal.add(observeProperty(new OnFinancialYearOptions(), getScriptable(observables)));
                break;
            case SUMMARY:
                observables.put("financialYear", "financialYear");
                observables.put("combinedIncome", "totalIncome");
                observables.put("showAllOtherIncomeTypesMessage", "showAllOtherIncomeTypesMessage");
                // The brace suffix lists the fields of customerAndPartnerIncomeSummary to include
                // in the observed value.
                observables.put("customerAndPartnerIncome", "customerAndPartnerIncomeSummary{label, hasPartner, customer, partner, total}");
                observables.put("showBroadeningDebtMessage", "showBroadeningDebtMessage");
                observables.put("broadeningDebtHtml", "broadeningDebtHtml");
                returnVal.add(observeProperty(new OnIncomeSummaryChanged(), getScriptable(observables)));
                returnVal.add(observeProperty(new OnShowImportButtonChanged(), "showImportFromCalculatorButton"));
                break;
            case EDIT:
                // EDIT watches customerAndPartnerIncome, not the Summary property used by SUMMARY,
                // REVIEW and RECEIPT, but it reuses the same handler.
                observables.put("customerAndPartnerIncome", "customerAndPartnerIncome{label, hasPartner, customer, partner, total}");
                returnVal.add(observeProperty(new OnIncomeSummaryChanged(), getScriptable(observables)));
                break;
            case INPUT:
                observables.put("incomeBeingEdited", "incomeBeingEdited");
                returnVal.add(observeProperty(new OnIncomeBeingEdited(), getScriptable(observables)));
                break;
            case REASON_DECREASED:
                observables.put("incomeDecreaseReasons", "incomeDecreaseReasons");
                // The handler sees the script's selectedIncomeDecreaseReason under the key
                // selectedReason.
                observables.put("selectedReason", "selectedIncomeDecreaseReason");
                returnVal.add(observeProperty(new OnSelectedReasonChanged(), getScriptable(observables)));
                break;
            case REVIEW:
                observables.put("financialYear", "financialYear");
                observables.put("combinedIncome", "totalIncome");
                observables.put("showAllOtherIncomeTypesMessage", "showAllOtherIncomeTypesMessage");
                observables.put("customerAndPartnerIncome", "customerAndPartnerIncomeSummary{label, hasPartner, customer, partner, total}");
                observables.put("selectedIncomeDecreaseReason", "selectedIncomeDecreaseReason");
                observables.put("messages", "messages");
                returnVal.add(observeProperty(new OnIncomeSummaryChanged(), getScriptable(observables)));
                break;
            case RECEIPT:
                observables.put("financialYear", "financialYear");
                observables.put("combinedIncome", "totalIncome");
                observables.put("showAllOtherIncomeTypesMessage", "showAllOtherIncomeTypesMessage");
                observables.put("customerAndPartnerIncome", "customerAndPartnerIncomeSummary{label, hasPartner, customer, partner, total}");
                observables.put("selectedIncomeDecreaseReason", "selectedIncomeDecreaseReason");
                observables.put("receipt", "receipt");
                returnVal.add(observeProperty(new OnReceipt(), getScriptable(observables)));
                break;
        }

        return returnVal;
    }

    /**
     * Arguments this class uses to send session data into the fie.js object.
     */
    public class SessionArgs implements RhinoUtils.ArgArrayConstructor {
        public String sar;
        public String gsk;
        public String pch;
        public String systemDate;
        public String calculatorData;
        public String calculatorYear;
        public boolean eligibleForPCD;
        public boolean broadeningDebtMessage;
        public String startDateLimit;
        public String endDateLimit;
        public boolean enteredViaDashboard;

        /**
         * The pchAmountAdjustment argument is stored in eligibleForPCD. handleSessionData passes
         * its eligibleForPCD flag into this position.
         */
        public SessionArgs(String gsk, String sar, String pch, String now, String summary, String year, boolean pchAmountAdjustment, boolean broadeningDebtMessage, String startDateLimit, String endDateLimit, boolean enteredViaDashboard) {
            this.sar = sar;
            this.gsk = gsk;
            this.pch = pch;
            systemDate = now;
            calculatorData = summary;
            calculatorYear = year;
            eligibleForPCD = pchAmountAdjustment;
            this.broadeningDebtMessage = broadeningDebtMessage;
            this.startDateLimit = startDateLimit;
            this.endDateLimit = endDateLimit;
            this.enteredViaDashboard = enteredViaDashboard;
        }

        @Override
        public Object[] createArguments(Context context, ScriptableObject scope) {
            // Returns a one-element array, so the script method receives a single object that
            // holds all the session fields.
            return new Object[]{buildScriptable(context)};
        }

        /**
         * Copies the fields onto a new script object in the shared scope, under the property names
         * the script reads for its session setup.
         */
        public final Scriptable buildScriptable(Context context) {
            final Scriptable result = context.newObject(fieJs.getSharedJsScope());
            result.put("customerId", result, gsk);
            result.put("gsk", result, sar);
            result.put("baseUrl", result, pch);
            result.put("systemDate", result, systemDate);
            result.put("calculatorData", result, calculatorData);
            result.put("didEnterViaCalculatorForYear", result, calculatorYear);
            result.put("isEligibleForPaymentChoice", result, eligibleForPCD);
            result.put("didEnterViaDashboard", result, enteredViaDashboard);
            result.put("broadeningDebtMessage", result, broadeningDebtMessage);
            result.put("flyUpStartDate", result, startDateLimit);
            result.put("flyUpEndDate", result, endDateLimit);
            return result;
        }
    }
}

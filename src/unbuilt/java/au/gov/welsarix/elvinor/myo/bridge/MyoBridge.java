/*
 * Runs the myo JavaScript bundle in a script engine and forwards user actions and data to its view
 * model object. One instance is cached both in a static field and in the application's object
 * store, so callers go through getInstance, and clearInstance tears down the engine runtime.
 * initialise must run before any method that uses vm, because it loads the scripts, builds the
 * view model and stores its handle. The script calls back into Java through MyoBridgeCallbacks
 * methods listed in two registration methods. Read methods convert script objects into Debt and
 * Summary models.
 */
package au.gov.welsarix.elvinor.myo.bridge;

import android.content.Context;
import android.util.Log;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.myo.model.Debt;
import au.gov.welsarix.elvinor.myo.model.PaymentType;
import au.gov.welsarix.elvinor.myo.model.Summary;
import au.gov.welsarix.script.engine.ScriptEngineImpl;
import au.gov.welsarix.scriptcommon.lib.DhsCommonJsInterface;
import au.gov.welsarix.scriptcommon.lib.DhsScriptExtensions;
import au.gov.welsarix.scriptcommon.lib.JavaMethod;
import au.gov.welsarix.scriptcommon.lib.ScriptEngine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Provides entry points into the myo JS view model.
 */
public class MyoBridge extends DhsScriptExtensions implements Serializable {

    /**
     * Created once in the constructor and used for every script call; clearInstance cleans up its
     * runtime.
     */
    private ScriptEngine scriptEngine;
    /**
     * Handle to the script view model, set only by initialise; it stays null until then.
     */
    private Object vm;
    private DhsCommonJsInterface dhsCommonJsInterface;

    /**
     * Script bundles passed to init during initialise.
     */
    private static final String[] jsSources = {
            "jssrc/myo.umd.js",
    };

    /**
     * Static cache; getInstance also checks the application object store, so an instance already
     * stored there is reused rather than rebuilt.
     */
    private static MyoBridge instance = null;

    /**
     * Lookup order: static field, then the application store keyed by the simple class name, then
     * a new instance that is also put in the store.
     */
    public static MyoBridge getInstance() {
        if (instance == null) {
            DHSApplication application = DHSApplication.getInstance();
            instance = (MyoBridge) application.getObject(MyoBridge.class.getSimpleName());
            if (instance == null) {
                instance = new MyoBridge();
                application.putObject(MyoBridge.class.getSimpleName(), instance);
            }
        }
        return instance;
    }

    /**
     * Removes the store entry first, then cleans up the existing engine's runtime and clears the
     * static field, so the next getInstance builds a fresh engine; if the static field is already
     * null, only the store entry is removed.
     */
    public static void clearInstance() {
        DHSApplication.getInstance().removeObject(MyoBridge.class.getSimpleName());
        if (instance != null) instance.getScriptEngine().cleanUpRuntime2();
        instance = null;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private MyoBridge() {
        scriptEngine = new ScriptEngineImpl();
    }

    /**
     * Order matters: init loads jsSources, initViewModel receives data, and only then is the vm
     * property read and sent didInitialise; reading vm before initViewModel would not find the
     * view model.
     */
    public void initialise(Context context, String data) {
        // Load the libraries
        init(context, jsSources);
        callMethod("initViewModel", data);
        vm = getProperty("vm");
        scriptEngine.callMethod2(vm, "didInitialise");
    }

    /**
     * No init function name is given; setup is done by the explicit calls in initialise instead.
     */
    @Override
    protected String getInitJsFunctionName() {
        return null;
    }

    @Override
    protected String getLibraryContextName() {
        return "myo";
    }

    /**
     * Registers onValidationError and onMakePayment; each name and its parameter classes must
     * match a public method of MyoBridgeCallbacks.
     */
    @Override
    protected List<JavaMethod> getJavaCallbackMethods() {
        List<JavaMethod> callbackMethods = new ArrayList<>(2);
        MyoBridgeCallbacks callbacks = new MyoBridgeCallbacks();
        callbackMethods.add(JavaMethod.create(callbacks, "onValidationError", Object.class));
        callbackMethods.add(JavaMethod.create(callbacks, "onMakePayment", String.class, Object.class));
        return callbackMethods;
    }

    /**
     * Left empty; the setup steps run in initialise after init returns.
     */
    @Override
    protected void initialisationComplete() { }

    /**
     * A separate, global list for state changes and summary requests; each list gets its own
     * callbacks object, which is harmless because MyoBridgeCallbacks keeps no instance state.
     */
    @Override
    protected List<JavaMethod> getGlobalJavaCallbackMethods() {
        List<JavaMethod> callbackMethods = new ArrayList<>(2);
        MyoBridgeCallbacks callbacks = new MyoBridgeCallbacks();
        callbackMethods.add(JavaMethod.create(callbacks, "onViewModelStateDidChange", String.class));
        callbackMethods.add(JavaMethod.create(callbacks, "onGetSummaryDataRequired", String.class));
        return callbackMethods;
    }

    // region Instance methods

    @Override
    public ScriptEngine getScriptEngine() {
        return scriptEngine;
    }

    /**
     * Calls getCurrentDebts on vm, converts the result to a Java list and maps each entry through
     * toDebt; an empty script list gives an empty list.
     */
    public List<Debt> getCurrentDebts() {
        Object debtsObject = scriptEngine.callMethod2(vm, "getCurrentDebts");
        List<Object> jsDebts = scriptEngine.asList2(debtsObject);
        List<Debt> list = new ArrayList<>();
        for (Object jsDebt : jsDebts) {
            Debt debt = toDebt(jsDebt);
            list.add(debt);
        }

        return list;
    }

    /**
     * Goes through callMethod like the navigation methods, while provideSummaryData,
     * toggleMoreInfo and the read methods call vm directly through the engine.
     */
    public void dismissDpoWarning() {
        callMethod("didDismissDPOWarning");
    }

    /**
     * Returns the summary data to vm; this answers onGetSummaryDataRequired, which posts the URL
     * to fetch as a sticky GetSummaryEvent.
     */
    public void provideSummaryData(String summaryData) {
        scriptEngine.callMethod2(vm, "didGetSummaryDataWithResult", summaryData);
    }

    public void toggleMoreInfo() {
        scriptEngine.callMethod2(vm, "didToggleMoreInfo");
    }

    public void dismissDeclaration() {
        Log.d("MyoBridge", "userDismissedDeclaration()");
        // Dismissing and accepting both call didDismissDeclaration and differ only in this flag:
        // false here, true in acceptDeclaration.
        callMethod("didDismissDeclaration", false);
    }

    public void acceptDeclaration() {
        Log.d("MyoBridge", "userAcceptedDeclaration()");
        callMethod("didDismissDeclaration", true);
    }

    // *******NAV EVENTS******
    public void selectDone() {
        callMethod("didSelectDone");
    }

    /**
     * Passes the option string to the script unchanged.
     */
    public void selectPaymentOption(String paymentOption) {
        callMethod("didSelectPaymentOption", paymentOption);
    }

    public void selectDebtManagement() {
        callMethod("didSelectDebtManagement");
    }

    public void selectMakePayment() {
        callMethod("didSelectMakePayment");
    }

    public void selectPaymentPlan() {
        callMethod("didSelectPaymentPlan");
    }

    public void selectWithholdings() {
        callMethod("didSelectWithholdings");
    }

    public void selectAdjustWithholding() {
        callMethod("didSelectAdjustWithholding");
    }

    public void selectHistory() {
        callMethod("didSelectHistory");
    }

    public void selectBack() {
        callMethod("didSelectBack");
    }

    public void selectAdditionalQuestions() {
        callMethod("didSelectAdditionalQuestions");
    }

    /**
     * Each of the three HVDT answers goes to its own script method as a boolean.
     */
    public void enterHvdtAssets(boolean answer) {
        callMethod("didEnterHVDTAssets", answer);
    }

    public void enterHvdtBusiness(boolean answer) {
        callMethod("didEnterHVDTBusiness", answer);
    }

    public void enterHvdtSavings(boolean answer) {
        callMethod("didEnterHVDTSavings", answer);
    }

    /**
     * Returns an empty Summary when getSummary yields null, and properties that are absent become
     * null; hasPlan is true only when arrangementExists equals X in either case, so "x" gives true
     * while null or "Y" gives false.
     */
    public Summary getSummary() {
        Summary summary = new Summary();
        Object data = scriptEngine.callMethod2(vm, "getSummary");
        if (data != null) {
            summary.setTotalDebt(getStringProperty(data, "totalOutstanding"))
                    .setTotalPaid(getStringProperty(data, "interestIncluded"))
                    .setDueDate(getStringProperty(data, "nextPaymentDate"))
                    .setStatus(getStringProperty(data, "nextPaymentAmount"))
                    .setHasPlan("X".equalsIgnoreCase(getStringProperty(data, "arrangementExists")));
        }
        return summary;
    }

    /**
     * Casts the script item straight to a map of strings; an item that is not a map throws
     * ClassCastException, and an absent key leaves that field null.
     */
    private Debt toDebt(Object item) {
        Debt debt = new Debt();
        Map<String, String> map = (Map) item;
        debt.setNumber(map.get("DEBT_ID"))
                .setAmount(map.get("DEBT_BALANCE"))
                .setDueDate(map.get("DEBT_AMOUNT"))
                .setBalance(map.get("DEBT_TOTAL_AMOUNT"))
                .setPaidAmount(map.get("AMOUNT_PAID"))
                .setStatus(map.get("DEBT_TITLE"))
                .setReference(map.get("DEBT_END_DATE"));
        return debt;
    }

    /**
     * Checks has2 first, so an absent property gives null; a property that holds a non-string
     * value throws ClassCastException on the cast.
     */
    private String getStringProperty(Object object, String property) {
        if (!scriptEngine.has2(object, property)) return null;
        return (String) scriptEngine.getProperty2(object, property);
    }
    // endregion

    @Override
    protected DhsCommonJsInterface getDhsCommonJsInterface(Context context, DhsScriptExtensions dhsScriptExtensions) {
        // Uses the stored interface when one is set, otherwise the superclass default.
        return (dhsCommonJsInterface != null) ? dhsCommonJsInterface : super.getDhsCommonJsInterface(context, dhsScriptExtensions);
    }

    /**
     * Converts the payment type to a map and then to a script object before passing it on;
     * paymentType must not be null.
     */
    public void enterPaymentType(PaymentType paymentType) {
        callMethod("didEnterPaymentType", scriptEngine.convertToJavaScriptObject(paymentType.asMap()));
    }
}

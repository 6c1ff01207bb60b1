package au.gov.welsarix.elvinor.myo;

import android.content.Context;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.myo.events.GetSummaryEvent;
import au.gov.welsarix.elvinor.myo.events.StateEvent;
import au.gov.welsarix.elvinor.myo.model.Debt;
import au.gov.welsarix.elvinor.rcfg.RemoteConfigFactory;
import au.gov.welsarix.scriptcommon.lib.DhsJavaMethodCallback;
import au.gov.welsarix.scriptv8.lib.V8DhsScriptExtensions;

import bolts.Continuation;
import bolts.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Holds the money-you-owe script view model for one session. The screens tell it what the user
 * did ("didSelect..." methods of the view model); the view model answers through the global
 * callbacks below, which post the feature's events.
 */
public class MyoServiceLocator extends V8DhsScriptExtensions {
    private static final String TAG = "MyoServiceLocator";
    private static final String[] JAVASCRIPT_FILES = {
            "jssrc/dist/myo.umd.js"
    };

    private static MyoServiceLocator instance;

    private volatile Object vm;

    private MyoServiceLocator() {
    }

    /**
     * Starts a fresh locator; the one of an earlier session is released.
     */
    public static void initialise() {
        if (instance != null && instance.vm != null) {
            instance.cleanUpRuntime();
        }
        instance = new MyoServiceLocator();
    }

    public static MyoServiceLocator getInstance() {
        if (instance == null) {
            initialise();
        }
        return instance;
    }

    /**
     * Loads the script and hands it the session in the background. Until that has finished (or
     * when it fails) the view model is absent and the screen calls below do nothing.
     */
    public Task<Void> createSession(final Context context, final String sessionJson) {
        return Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                init(context, JAVASCRIPT_FILES, RemoteConfigFactory.INSTANCE.getConfig(context));
                callLibraryMethod("initViewModel", sessionJson);
                Object model = getProperty(null, "vm");
                callMethodOn(model, "didInitialise");
                vm = model;
                return null;
            }
        }).continueWith(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                if (task.isFaulted()) {
                    Logger.tag(TAG).error(task.getError(), "createSession: the view model could not be started");
                }
                return null;
            }
        });
    }

    /**
     * Calls a method of the view model; does nothing while there is none.
     */
    public Object callMethod(String methodName, Object... args) {
        if (vm == null) {
            Logger.tag(TAG).warn("callMethod('" + methodName + "'): no view model");
            return null;
        }
        return callMethodOn(vm, methodName, args);
    }

    /**
     * The debts the view model holds; none while there is no view model.
     */
    public List<Debt> getCurrentDebts() {
        List<Debt> debts = new ArrayList<>();
        Object jsDebts = callMethod("getCurrentDebts");
        if (jsDebts != null) {
            for (Object jsDebt : asList(jsDebts)) {
                Map<String, Object> map = asMap(jsDebt);
                debts.add(new Debt()
                        .setNumber((String) map.get("DEBT_ID"))
                        .setAmount((String) map.get("DEBT_BALANCE"))
                        .setDueDate((String) map.get("DEBT_AMOUNT"))
                        .setBalance((String) map.get("DEBT_TOTAL_AMOUNT"))
                        .setPaidAmount((String) map.get("AMOUNT_PAID"))
                        .setStatus((String) map.get("DEBT_TITLE"))
                        .setReference((String) map.get("DEBT_END_DATE")));
            }
        }
        return debts;
    }

    public void provideSummaryData(String summaryData) {
        callMethod("didGetSummaryDataWithResult", summaryData);
    }

    public void toggleMoreInfo() {
        callMethod("didToggleMoreInfo");
    }

    public void dismissDpoWarning() {
        callMethod("didDismissDPOWarning");
    }

    public void acceptDeclaration() {
        callMethod("didDismissDeclaration", true);
    }

    public void dismissDeclaration() {
        callMethod("didDismissDeclaration", false);
    }

    public void done() {
        callMethod("didSelectDone");
    }

    public void goBack() {
        callMethod("didSelectBack");
    }

    public void makePayment() {
        callMethod("didSelectMakePayment");
    }

    public void manageDebt() {
        callMethod("didSelectDebtManagement");
    }

    public void showHistory() {
        callMethod("didSelectHistory");
    }

    /**
     * The add button starts a payment arrangement.
     */
    public void add() {
        callMethod("didSelectPaymentPlan");
    }

    public void selectPaymentOption(String paymentOption) {
        callMethod("didSelectPaymentOption", paymentOption);
    }

    public void selectWithholdings() {
        callMethod("didSelectWithholdings");
    }

    public void selectAdjustWithholding() {
        callMethod("didSelectAdjustWithholding");
    }

    public void selectAdditionalQuestions() {
        callMethod("didSelectAdditionalQuestions");
    }

    @Override
    public String getLibraryContextName() {
        return "myo";
    }

    @Override
    public List<DhsJavaMethodCallback> getJavaCallbackMethods() {
        return new ArrayList<>(0);
    }

    @Override
    public List<DhsJavaMethodCallback> getGlobalJavaCallbackMethods() {
        List<DhsJavaMethodCallback> callbacks = new ArrayList<>(2);
        Callbacks target = new Callbacks();
        callbacks.add(DhsJavaMethodCallback.create(target, "onViewModelStateDidChange", String.class));
        callbacks.add(DhsJavaMethodCallback.create(target, "onGetSummaryDataRequired", String.class));
        return callbacks;
    }

    @Override
    public void initialisationComplete() {
    }

    /**
     * Called by the script; must stay public.
     */
    public static class Callbacks {
        public void onViewModelStateDidChange(String afterState) {
            StateEvent.send(afterState);
        }

        public void onGetSummaryDataRequired(String url) {
            GetSummaryEvent.send(url);
        }
    }
}

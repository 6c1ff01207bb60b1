package au.gov.welsarix.elvinor.myo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.myo.events.AmountChangedEvent;
import au.gov.welsarix.elvinor.myo.events.CardReceiptEvent;
import au.gov.welsarix.elvinor.myo.events.DeclarationTextEvent;
import au.gov.welsarix.elvinor.myo.events.GetSummaryEvent;
import au.gov.welsarix.elvinor.myo.events.HideShowEvent;
import au.gov.welsarix.elvinor.myo.events.MyoPaymentOptionsChangedEvent;
import au.gov.welsarix.elvinor.myo.events.NextStepsEvent;
import au.gov.welsarix.elvinor.myo.events.OutstandingBalanceEvent;
import au.gov.welsarix.elvinor.myo.events.PaymentArrangementAmountUpdateEvent;
import au.gov.welsarix.elvinor.myo.events.PaymentArrangementChangedEvent;
import au.gov.welsarix.elvinor.myo.events.PaymentHistoryEvent;
import au.gov.welsarix.elvinor.myo.events.PaymentOptionSelectedEvent;
import au.gov.welsarix.elvinor.myo.events.ReceiptEvent;
import au.gov.welsarix.elvinor.myo.events.ShowDeclarationEvent;
import au.gov.welsarix.elvinor.myo.events.ShowDoneButtonEvent;
import au.gov.welsarix.elvinor.myo.events.StateEvent;
import au.gov.welsarix.elvinor.myo.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.myo.model.Debt;
import au.gov.welsarix.elvinor.myo.model.DebtHistory;
import au.gov.welsarix.elvinor.myo.model.HideShowValues;
import au.gov.welsarix.elvinor.myo.model.NextSteps;
import au.gov.welsarix.elvinor.myo.model.PaymentOption;
import au.gov.welsarix.elvinor.myo.model.Receipt;
import au.gov.welsarix.elvinor.myo.model.Repayment;
import au.gov.welsarix.elvinor.myo.model.ValidationError;
import au.gov.welsarix.elvinor.rcfg.RemoteConfigFactory;
import au.gov.welsarix.scriptcommon.lib.DhsJavaMethodCallback;
import au.gov.welsarix.scriptv8.lib.V8DhsScriptExtensions;

import com.google.gson.Gson;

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
                // Held before didInitialise: its summary request may be answered before it returns.
                vm = getProperty(null, "vm");
                callMethodOn(vm, "didInitialise");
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
                // asList already gives each debt as a Java map.
                Map<?, ?> map = (Map<?, ?>) jsDebt;
                debts.add(new Debt()
                        .setNumber((String) map.get("DEBT_ID"))
                        .setAmount((String) map.get("DEBT_BALANCE"))
                        .setDueDate((String) map.get("DEBT_END_DATE"))
                        .setBalance((String) map.get("DEBT_TOTAL_AMOUNT"))
                        .setPaidAmount((String) map.get("AMOUNT_PAID"))
                        .setStatus((String) map.get("DEBT_TITLE"))
                        .setReference((String) map.get("DEBT_AMOUNT")));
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

    /**
     * The script has no init function: initViewModel starts it with the session.
     */
    @Override
    public String getInitJsFunctionName() {
        return null;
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
        List<DhsJavaMethodCallback> callbacks = new ArrayList<>(10);
        Callbacks target = new Callbacks();
        callbacks.add(DhsJavaMethodCallback.create(target, "onViewModelStateDidChange", String.class));
        callbacks.add(DhsJavaMethodCallback.create(target, "onGetSummaryDataRequired", String.class));
        callbacks.add(DhsJavaMethodCallback.create(target, "onOutstandingBalanceChanged", String.class));
        callbacks.add(DhsJavaMethodCallback.create(target, "onPaymentOptionsChanged", String.class));
        callbacks.add(DhsJavaMethodCallback.create(target, "onPaymentOptionSelected", String.class));
        callbacks.add(DhsJavaMethodCallback.create(target, "onAmountChanged", String.class, String.class, String.class));
        callbacks.add(DhsJavaMethodCallback.create(target, "onValidationError", String.class));
        callbacks.add(DhsJavaMethodCallback.create(target, "onPaymentHistoryChanged", String.class));
        callbacks.add(DhsJavaMethodCallback.create(target, "onNextStepsChanged", String.class));
        callbacks.add(DhsJavaMethodCallback.create(target, "onCardReceiptChanged", String.class));
        callbacks.add(DhsJavaMethodCallback.create(target, "onPaymentArrangementChanged", String.class));
        callbacks.add(DhsJavaMethodCallback.create(target, "onPaymentArrangementAmountChanged", String.class, String.class));
        callbacks.add(DhsJavaMethodCallback.create(target, "onShowDeclaration", String.class));
        callbacks.add(DhsJavaMethodCallback.create(target, "onReceiptChanged", String.class));
        callbacks.add(DhsJavaMethodCallback.create(target, "onHideShowChanged", String.class));
        callbacks.add(DhsJavaMethodCallback.create(target, "onShowDoneButtonChanged", Boolean.class));
        return callbacks;
    }

    @Override
    public void initialisationComplete() {
    }

    /**
     * Called by the script (data as JSON text); must stay public. The events go out on the main
     * thread in the order the script sent them, since their receivers draw the pages.
     */
    public static class Callbacks {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Gson gson = new Gson();

        private void onMain(Runnable runnable) {
            main.post(runnable);
        }

        public void onViewModelStateDidChange(final String afterState) {
            onMain(() -> StateEvent.send(afterState));
        }

        public void onGetSummaryDataRequired(final String url) {
            onMain(() -> GetSummaryEvent.send(url));
        }

        public void onOutstandingBalanceChanged(final String amount) {
            onMain(() -> OutstandingBalanceEvent.send(amount));
        }

        /** [{"code":..,"label":..}] */
        public void onPaymentOptionsChanged(String json) {
            final List<PaymentOption> options = new ArrayList<>();
            for (Map<?, ?> option : (List<Map<?, ?>>) gson.fromJson(json, List.class)) {
                options.add(new PaymentOption().setOptionCode((String) option.get("code")).setLabel((String) option.get("label")));
            }
            onMain(() -> new MyoPaymentOptionsChangedEvent(options).postSticky());
        }

        public void onPaymentOptionSelected(final String code) {
            onMain(() -> PaymentOptionSelectedEvent.send(code));
        }

        public void onAmountChanged(final String amount, final String outstandingBalance, final String reference) {
            onMain(() -> AmountChangedEvent.send(amount, outstandingBalance, reference));
        }

        /** [{"code":..,"message":..}] */
        public void onValidationError(String json) {
            final List<ValidationError> errors = ValidationError.fromList(gson.fromJson(json, List.class));
            onMain(() -> ValidationErrorEvent.send(errors));
        }

        /** [{"accountNumber":..,"repayments":[{"day","month","year","text","amount","balance"}]}] */
        public void onPaymentHistoryChanged(String json) {
            final List<DebtHistory> histories = new ArrayList<>();
            for (Map<?, ?> item : (List<Map<?, ?>>) gson.fromJson(json, List.class)) {
                DebtHistory history = new DebtHistory();
                history.setAccountNumber((String) item.get("accountNumber"));
                List<Repayment> repayments = new ArrayList<>();
                for (Map<?, ?> row : (List<Map<?, ?>>) item.get("repayments")) {
                    Repayment repayment = new Repayment();
                    repayment.setDay((String) row.get("day"));
                    repayment.setMonth((String) row.get("month"));
                    repayment.setYear((String) row.get("year"));
                    repayment.setTransactionText((String) row.get("text"));
                    repayment.setAmount((String) row.get("amount"));
                    repayment.setBalance((String) row.get("balance"));
                    repayments.add(repayment);
                }
                history.setRepayments(repayments);
                histories.add(history);
            }
            onMain(() -> PaymentHistoryEvent.send(histories));
        }

        /** {"option","code","reference","barcode","barcodeDisplay"} */
        public void onNextStepsChanged(String json) {
            Map<?, ?> map = gson.fromJson(json, Map.class);
            final NextSteps nextSteps = new NextSteps();
            nextSteps.setOption((String) map.get("option"));
            nextSteps.setCode((String) map.get("code"));
            nextSteps.setReference((String) map.get("reference"));
            nextSteps.setBarcode((String) map.get("barcode"));
            nextSteps.setBarcodeDisplay((String) map.get("barcodeDisplay"));
            onMain(() -> NextStepsEvent.send(nextSteps));
        }

        /** {"wasSuccessful","receiptNumber","timestamp","errorCode"} */
        public void onCardReceiptChanged(String json) {
            final Map<String, ?> receipt = gson.fromJson(json, Map.class);
            onMain(() -> CardReceiptEvent.send(receipt));
        }

        /** {"paymentOption","isWeekly",..,"minWeeklyAmount",..,"what":{"amount"},"when":{"date"},"minDate","maxDate"} */
        public void onPaymentArrangementChanged(String json) {
            final Map<String, ?> arrangement = gson.fromJson(json, Map.class);
            onMain(() -> PaymentArrangementChangedEvent.send(arrangement));
        }

        /** The repayment for the frequency chosen ("weekly", "fortnightly" or "monthly"). */
        public void onPaymentArrangementAmountChanged(final String amount, final String frequency) {
            onMain(() -> PaymentArrangementAmountUpdateEvent.send(amount, "weekly".equals(frequency),
                    "fortnightly".equals(frequency), "monthly".equals(frequency)));
        }

        public void onShowDeclaration(final String text) {
            onMain(() -> {
                DeclarationTextEvent.send(text);
                ShowDeclarationEvent.send(true);
            });
        }

        /** {"wasSuccessful","isManual","isDirectDebit","timestamp","amount","startDate","frequency","type"} */
        public void onReceiptChanged(String json) {
            final Receipt receipt = Receipt.fromMap(gson.fromJson(json, Map.class));
            onMain(() -> ReceiptEvent.send(receipt));
        }

        /** {"showHistory","showMakePayment","showManageDebt"}: the summary's navigation items. */
        public void onHideShowChanged(String json) {
            Map<?, ?> map = gson.fromJson(json, Map.class);
            final HideShowValues values = new HideShowValues();
            values.setShowHistory(Boolean.TRUE.equals(map.get("showHistory")));
            values.setShowMakePayment(Boolean.TRUE.equals(map.get("showMakePayment")));
            values.setShowManageDebt(Boolean.TRUE.equals(map.get("showManageDebt")));
            onMain(() -> HideShowEvent.send(values));
        }

        /** Whether the page on screen offers Done (its presenter shows or hides its done button). */
        public void onShowDoneButtonChanged(final Boolean show) {
            onMain(() -> ShowDoneButtonEvent.send(Boolean.TRUE.equals(show)));
        }
    }
}

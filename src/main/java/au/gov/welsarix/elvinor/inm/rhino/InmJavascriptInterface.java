/*
 * Bridges the Income Management script in a Rhino scope to the Android side: init registers each
 * static callback as a JavaScript function, and each callback logs its call and turns its
 * arguments into an event object that it posts as sticky. init must run on a scope before the
 * script calls any of these functions. No callback returns a value, and the only shared data are
 * the two string constants. Callbacks given a NativeObject pass on only the value stored under the
 * "json" key.
 */
package au.gov.welsarix.elvinor.inm.rhino;

import androidx.annotation.Keep;

import au.gov.welsarix.elvinor.common.events.SNAEvent;
import au.gov.welsarix.elvinor.common.utils.RhinoUtils;
import au.gov.welsarix.elvinor.inm.events.GetBasicsCardHistoryEvent;
import au.gov.welsarix.elvinor.inm.events.GetExpensesHistoryDataEvent;
import au.gov.welsarix.elvinor.inm.events.GetExpensesSummaryDataEvent;
import au.gov.welsarix.elvinor.inm.events.GetIMHistoryEvent;
import au.gov.welsarix.elvinor.inm.events.GetOrgValidationDataEvent;
import au.gov.welsarix.elvinor.inm.events.GetSummaryEvent;
import au.gov.welsarix.elvinor.inm.events.OrgSearchEvent;
import au.gov.welsarix.elvinor.inm.events.RefreshedHistoryListEvent;
import au.gov.welsarix.elvinor.inm.events.StateEvent;
import au.gov.welsarix.elvinor.inm.events.TransferFundsEvent;
import au.gov.welsarix.elvinor.inm.events.UpdateBalanceOnEftposReceiptEvent;
import au.gov.welsarix.elvinor.inm.events.UpdatePaymentDataEvent;
import au.gov.welsarix.elvinor.inm.events.ValidationErrorEvent;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.mozilla.javascript.FunctionObject;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

/**
 * Callbacks for the Income Management JavaScript.
 * All the methods in this file that start with the prefix "on" are called from JavaScript.
 * Each of these methods is placed into the provided scope as a {@link FunctionObject} under its own name.
 */
@Keep
public class InmJavascriptInterface implements Serializable {

    private final static String TAG = "InmJavascriptInterface";
    /**
     * The key that RhinoUtils.getStringFromJS reads from each payload object; the three callbacks
     * taking a NativeObject pass on only the value under this key.
     */
    public static final String JSON = "json";

    /**
     * Sets every public method whose name starts with "on" into the given scope.
     * @param scope The scope to put these functions into.
     */
    public static void init(Scriptable scope) {
        // getMethods also returns the public methods inherited from Object, but none of their
        // names start with "on", so only this class's callbacks pass the filter.
        final Method[] methods = InmJavascriptInterface.class.getMethods();
        for (final Method method : methods) {
            final String methodName = method.getName();
            if (methodName.startsWith("on")) {
                // Each function is stored under the Java method name, so the script must call
                // exactly those names; all names here are distinct, so no put replaces another. A
                // new on-method needs parameter types FunctionObject can convert from script
                // values, such as String, int or a Scriptable subtype, and should stay static like
                // the rest.
                scope.put(methodName, scope, new FunctionObject(methodName, method, scope));
            }
        }
    }

    /**
     * Posts the same RefreshedHistoryListEvent type as
     * onIncomeManagementTransactionHistoryFiltered, passing the NativeArray on unchanged.
     */
    public static void onBasicsCardTransactionHistoryFiltered(final NativeArray json) {
        Logger.withTag(TAG).log("onIncomeManagementTransactionHistoryFiltered");
        new RefreshedHistoryListEvent(json).postSticky();
    }

    /**
     * The raw errorCode is passed on unconverted; a receiver that maps it with one of the
     * ErrorCodes enums gets IllegalArgumentException for a number that enum lacks.
     */
    public static void onErrorDidOccur(final String dataModelName, final int errorCode, final NativeObject throwable) {
        Logger.withTag(TAG).log("onErrorDidOccur, domainName: " + dataModelName + " errorCode: " + errorCode);
        new ValidationErrorEvent(dataModelName, errorCode, throwable).postSticky();
    }

    /**
     * Like every Get...Required callback, this forwards only the data model type string, with no
     * payload.
     */
    public static void onGetBasicsCardTransactionHistoryRequired(final String dataModelType) {
        Logger.withTag(TAG).log("onGetBasicsCardTransactionHistoryRequired");
        new GetBasicsCardHistoryEvent(dataModelType).postSticky();
    }

    public static void onGetExpensesHistoryDataRequired(final String dataModelType) {
        Logger.withTag(TAG).log("onGetExpensesHistoryDataRequired");
        new GetExpensesHistoryDataEvent(dataModelType).postSticky();
    }

    public static void onGetExpensesSummaryDataRequired(String dataModelType) {
        Logger.withTag(TAG).log("onGetExpensesSummaryDataRequired");
        new GetExpensesSummaryDataEvent(dataModelType).postSticky();
    }

    public static void onGetIncomeManagementTransactionHistoryRequired(final String dataModelType) {
        Logger.withTag(TAG).log("onGetIncomeManagementTransactionHistoryRequired");
        new GetIMHistoryEvent(dataModelType).postSticky();
    }

    public static void onGetOrgSearchResultsRequired(final String dataModelType) {
        Logger.withTag(TAG).log("onGetOrgSearchResultsRequired");
        new OrgSearchEvent(dataModelType).postSticky();
    }

    public static void onGetOrgValidationDataRequired(final String dataModelType) {
        Logger.withTag(TAG).log("onGetOrgValidationDataRequired");
        new GetOrgValidationDataEvent(dataModelType).postSticky();
    }

    public static void onGetSummaryRequired(final String dataModelType) {
        Logger.withTag(TAG).log("onGetSummaryRequired");
        new GetSummaryEvent(dataModelType).postSticky();
    }

    public static void onIncomeManagementTransactionHistoryFiltered(final NativeArray json) {
        Logger.withTag(TAG).log("onIncomeManagementTransactionHistoryFiltered");
        new RefreshedHistoryListEvent(json).postSticky();
    }

    /**
     * Only writes the script's text to the log under this class's tag; no event is posted.
     */
    public static void onLog(final String info) {
        Logger.withTag(TAG).log(info);
    }

    /**
     * The event receives the value read under the "json" key rather than the NativeObject itself.
     */
    public static void onTransferFundsRequired(final String dataModelType, final NativeObject json) {
        Logger.withTag(TAG).log("onTransferFundsRequired");
        new TransferFundsEvent(dataModelType, RhinoUtils.getStringFromJS(json, JSON)).postSticky();
    }

    /**
     * Besides logging, this records the failure through AppLog and posts SNAEvent with true; it
     * takes no arguments, so the event carries no detail of what failed.
     */
    public static void onUnrecoverableError() {
        Logger.withTag(TAG).log("onUnrecoverableError");
        AppLog.record("InmJavascriptInterface.onUnrecoverableError");
        new SNAEvent(true).postSticky();
    }

    public static void onUpdateBalanceOnEftposReceiptRequired(final String dataModelType, final NativeObject json) {
        Logger.withTag(TAG).log("onUpdateBalanceOnEftposReceiptRequired");
        new UpdateBalanceOnEftposReceiptEvent(dataModelType, RhinoUtils.getStringFromJS(json, JSON)).postSticky();
    }

    public static void onUpdatePaymentDataRequired(final String dataModelType, final NativeObject json) {
        Logger.withTag(TAG).log("onUpdatePaymentDataRequired");
        new UpdatePaymentDataEvent(dataModelType, RhinoUtils.getStringFromJS(json, JSON)).postSticky();
    }

    /**
     * Both state names arrive as raw strings; converting them with State.fromCode throws for any
     * name that State lacks.
     */
    public static void onViewModelStateDidChange(final String state, final String before) {
        Logger.withTag(TAG).log("onViewModelStateDidChange, afterState: " + state + " beforeState: " + before);
        new StateEvent(state, before).postSticky();
    }
}

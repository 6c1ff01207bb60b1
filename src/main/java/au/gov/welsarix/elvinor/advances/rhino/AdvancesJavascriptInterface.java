/*
 * Bridges the JavaScript side to the app. init registers each public method whose name begins with
 * "on" as a function on a Rhino scope, so scripts call them by name. Each callback wraps its
 * arguments in an event object and calls postSticky, and some also log, show an alert or report an
 * analytics action. All members are static and the class keeps no mutable state.
 */
package au.gov.welsarix.elvinor.advances.rhino;

import au.gov.welsarix.elvinor.advances.events.AdjustRepaymentAmountStateRefreshEvent;
import au.gov.welsarix.elvinor.advances.events.AdvanceIndexChangedEvent;
import au.gov.welsarix.elvinor.advances.events.ApplySelectAdvanceTypeStateRefreshEvent;
import au.gov.welsarix.elvinor.advances.events.DataLossWarningEvent;
import au.gov.welsarix.elvinor.advances.events.DiscontinueAdvanceEvent;
import au.gov.welsarix.elvinor.advances.events.GetRemoteConfigDataEvent;
import au.gov.welsarix.elvinor.advances.events.MakePaymentAdvanceEvent;
import au.gov.welsarix.elvinor.advances.events.MakePaymentAmountStateRefreshEvent;
import au.gov.welsarix.elvinor.advances.events.ReceiptEvent;
import au.gov.welsarix.elvinor.advances.events.RefreshEvent;
import au.gov.welsarix.elvinor.advances.events.RetrieveAfterAdjustRepaymentsEvent;
import au.gov.welsarix.elvinor.advances.events.UIStateEvent;
import au.gov.welsarix.elvinor.advances.events.UpdateAdvanceEvent;
import au.gov.welsarix.elvinor.advances.events.UpdateRepaymentAdvanceEvent;
import au.gov.welsarix.elvinor.advances.events.ValidateAdvanceEvent;
import au.gov.welsarix.elvinor.advances.events.ValidateAffordabilityEvent;
import au.gov.welsarix.elvinor.advances.events.ValidateCreditCardPaymentOptionEvent;
import au.gov.welsarix.elvinor.advances.events.ValidateRepaymentEvent;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.events.SNAEvent;

import shared.mobile.core.platform.resources.StringKeys;
import tracking.AnalyticsAction;
import app.core.common.analytics.actions.NotificationPublisher;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.mozilla.javascript.FunctionObject;
import org.mozilla.javascript.Scriptable;

public class AdvancesJavascriptInterface implements Serializable {

    private static final String TAG = "AdvancesJS";

    private static final String UNDEFINED = "undefined";

    // Exposes every public method starting with "on" as a JavaScript function on the scope
    public static void init(Scriptable scope) {

        // getMethods returns only public methods, Object's inherited ones included. The "on"
        // filter keeps getString and every Object method out. Adding a public "on" method exposes
        // it to scripts automatically, and renaming one without the prefix hides it.
        Method[] methods = AdvancesJavascriptInterface.class.getMethods();

        for(Method m: methods){
            String name = m.getName();
            if(name.startsWith("on")){
                // Rhino converts the script's arguments to the Java parameter types (String, int,
                // Scriptable) each time the function is called.
                FunctionObject jsFct = new FunctionObject(name, m, scope);
                // Overwrites any property of the same name already on the scope.
                scope.put(name, scope, jsFct);
            }
        }

    }

    /**
     * Resolves a string resource id through the application singleton. The alert in
     * onDidFailRemoveAdvance builds its text with it.
     */
    public static String getString(int id) {
        return DHSApplication.getInstance().getString(id);
    }

    public static void onActivitiesQuestionStateRefresh() {
        Logger.tag(TAG).d("onActivitiesQuestionStateRefresh");

        new RefreshEvent(RefreshEvent.RefreshScreen.ACTIVITIES).postSticky();

    }

    public static void onAdjustRepaymentAmountStateRefresh() {
        Logger.tag(TAG).d("onAdjustRepaymentAmountStateRefresh: ");

        new AdjustRepaymentAmountStateRefreshEvent().postSticky();

    }

    public static void onApplySelectAdvanceTypeStateRefresh() {
        Logger.tag(TAG).d("onApplySelectAdvanceTypeStateRefresh: ");

        new ApplySelectAdvanceTypeStateRefreshEvent().postSticky();
    }

    public static void onApplySummaryStateRefresh() {

        new RefreshEvent(RefreshEvent.RefreshScreen.SUMMARY).postSticky();

    }

    public static void onApplyUpdateAdvanceAmountStateRefresh() {
        new RefreshEvent(RefreshEvent.RefreshScreen.ADVANCE_AMOUNT).postSticky();
    }

    public static void onApplyUpdateAffordabilityStateRefresh() {
        new RefreshEvent(RefreshEvent.RefreshScreen.AFFORDABILITY).postSticky();
    }

    public static void onDataLossWarning() {
        new DataLossWarningEvent().postSticky();
    }

    /**
     * Posts an alert made from the removeAdvanceError and alertButtonLabel strings. It then
     * records "Failed" on an "AdvancesDiscontinue" analytics action, and leaveAction closes that
     * action after its one value.
     */
    public static void onDidFailRemoveAdvance() {

        Logger.tag(TAG).e("onDidFailRemoveAdvance");

        new AlertEvent("",getString(StringKeys.removeAdvanceError),false,getString(StringKeys.alertButtonLabel),false,null).postSticky();

        AnalyticsAction action = NotificationPublisher.getInstance().enterAction("AdvancesDiscontinue");
        action.reportValue("Result","Failed");
        action.leaveAction();

    }

    /**
     * The error text goes to the debug log and to AppLog before SNAEvent(true) is posted.
     */
    public static void onDidReceiveSystemError(String error) {
        Logger.tag(TAG).e("Received System error " + error);
        AppLog.logError("AdvancesJavascriptInterface.onDidReceiveSystemError", error);

        new SNAEvent(true).postSticky();

    }

    /**
     * All four success callbacks post the same ReceiptEvent type and pass the script's receipt
     * object through unconverted, so the event type alone does not show which flow produced it.
     */
    public static void onDidSuccessfullyAdjustRepayments(Scriptable receipt) {
        Logger.tag(TAG).d("onDidSuccessfullyAdjustRepayments: ");

        new ReceiptEvent(receipt).postSticky();
    }

    public static void onDidSuccessfullyMakePayment(Scriptable receipt) {
        Logger.tag(TAG).d("onDidSuccessfullyMakePayment: ");

        new ReceiptEvent(receipt).postSticky();
    }

    /**
     * Posts the same receipt event as the other flows and records "Success" on the
     * AdvancesDiscontinue action, the counterpart of the "Failed" value reported on removal
     * failure.
     */
    public static void onDidSuccessfullyRemoveAdvance(Scriptable receipt) {

        new ReceiptEvent(receipt).postSticky();

        AnalyticsAction action = NotificationPublisher.getInstance().enterAction("AdvancesDiscontinue");
        action.reportValue("Result","Success");
        action.leaveAction();

    }

    public static void onDidSuccessfullySubmitAdvance(Scriptable receipt) {
        new ReceiptEvent(receipt).postSticky();
    }

    public static void onFutureActivityQuestionsStateRefresh() {
        Logger.tag(TAG).d("onFutureActivityQuestionsStateRefresh");

        new RefreshEvent(RefreshEvent.RefreshScreen.FUTURE_ACTIVITY).postSticky();

    }

    public static void onGetRemoteConfigData() {
        Logger.tag(TAG).d("onGetRemoteConfigData: ");

        new GetRemoteConfigDataEvent().postSticky();

    }

    public static void onInstalmentDetailsStateRefresh() {

        new RefreshEvent(RefreshEvent.RefreshScreen.INSTALMENTS).postSticky();

    }

    /**
     * Lets scripts write debug lines under the shared "AdvancesJS" tag.
     */
    public static void onLog(String msg) {
        Logger.tag(TAG).d(msg);
    }

    public static void onMakePayment(String data, String paymentOption) {
        Logger.tag(TAG).d("onMakePayment: ");

        new MakePaymentAdvanceEvent(data,paymentOption).postSticky();

    }

    public static void onMakePaymentAmountStateRefresh() {
        Logger.tag(TAG).d("onMakePaymentAmountStateRefresh: ");

        new MakePaymentAmountStateRefreshEvent().postSticky();

    }

    public static void onNDISQuestionStateRefresh() {
        Logger.tag(TAG).d("onNDISQuestionStateRefresh");

        new RefreshEvent(RefreshEvent.RefreshScreen.NDIS).postSticky();

    }

    public static void onRemoveAdvance(String amount, String date) {

        new DiscontinueAdvanceEvent(amount,date).postSticky();

    }

    /**
     * The whole json payload is written to the debug log.
     */
    public static void onRetrieveAfterAdjustRepayments(String json) {
        Logger.tag(TAG).d("onRetrieveAfterAdjustRepayments: " + json);

        new RetrieveAfterAdjustRepaymentsEvent(json).postSticky();

    }

    /**
     * The event carries newIndex only. For example, a change from 0 to 2 posts
     * AdvanceIndexChangedEvent(2).
     */
    public static void onSelectedAdvanceIndexChanged(int newIndex, int prevIndex) {

        new AdvanceIndexChangedEvent(newIndex).postSticky();

    }

    /**
     * msg is logged as an error and is not passed on. The FinishEvent is built with fixed
     * arguments.
     */
    public static void onSessionTimeout(String msg) {

        Logger.tag(TAG).e("System Timeout " + msg);

        new FinishEvent(true, Integer.valueOf(6), null).postSticky();

    }

    /**
     * Reads four fields from the script object. Any field that getStringFromJS returns as null is
     * reported with a placeholder such as "Unknown Amount", so the action always gets four values.
     */
    public static void onStartApplyMIAction(Scriptable jsScriptable) {

        String amount = RhinoUtils.getStringFromJS(jsScriptable, "Amount");
        String category = RhinoUtils.getStringFromJS(jsScriptable, "Category");
        String type = RhinoUtils.getStringFromJS(jsScriptable, "Type");
        String result = RhinoUtils.getStringFromJS(jsScriptable, "Result");

        AnalyticsAction action = NotificationPublisher.getInstance().enterAction("AdvancesApply");
        action.reportValue("Amount", getNotNull(amount, "Unknown Amount"));
        action.reportValue("Category", getNotNull(category, "Unknown Category"));
        action.reportValue("Type", getNotNull(type, "Unknown Type"));
        action.reportValue("Result", getNotNull(result, "Unknown Result"));

        action.leaveAction();

    }

    public static void onSubmitAdjustRepayment(String amount, String date) {

        Logger.tag(TAG).d("onSubmitAdjustRepayment: ");

        new UpdateRepaymentAdvanceEvent(amount,date).postSticky();

    }

    public static void onSubmitAdvanceApplication(String amount, String date) {

        new UpdateAdvanceEvent(amount,date).postSticky();

    }

    /**
     * The transition is logged before the check, so ignored changes still appear in the debug log.
     */
    public static void onUiStateDidChange(String newState, String oldState) {
        Logger.tag(TAG).d("onUiStateDidChange " + oldState + " -> " + newState);

        // The match ignores case, so "undefined" and "UNDEFINED" both return without posting. A
        // null newState does not match and is posted.
        if(UNDEFINED.equalsIgnoreCase(newState)) {
            return;
        }

        new UIStateEvent(newState,oldState).postSticky();

    }

    /**
     * The amount and callback strings are forwarded as given, with no parsing or checking here.
     * The same holds for the affordability and repayment validators.
     */
    public static void onValidateAdvanceAmount(String amount, String callback) {

        new ValidateAdvanceEvent(amount, callback).postSticky();

    }

    public static void onValidateAffordability(String netIncome, String callback) {

        new ValidateAffordabilityEvent(netIncome,callback).postSticky();

    }

    /**
     * The full data payload is logged at debug level before the event is posted.
     */
    public static void onValidateCreditCardPaymentOption(String context, String data) {

        Logger.tag(TAG).d("onValidateCreditCardPaymentOption:" + context + " json:" + data);

        new ValidateCreditCardPaymentOptionEvent(context, data).postSticky();

    }

    public static void onValidateRepaymentAmount(String amount, String callback) {
        Logger.tag(TAG).d("onValidateRepaymentAmount: ");

        new ValidateRepaymentEvent(amount, callback).postSticky();

    }

    /**
     * Falls back to def only for null. An empty string is returned unchanged.
     */
    private static String getNotNull(String val, String def) {
        return val == null ? def : val;
    }
}

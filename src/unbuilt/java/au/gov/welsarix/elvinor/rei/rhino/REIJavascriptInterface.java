/*
 * Bridges Rhino-hosted JavaScript to the Android app. init registers the public methods whose
 * names begin with "on" or "show" as global script functions, and the script calls them to report
 * events. Most handlers log their arguments and then post a sticky event or call a PostEvent
 * helper. A few handlers read the shared presentation model stored in the application under
 * "REIPM". The analytics handlers at the end record string values inside an AnalyticsAction,
 * opened with enterAction and closed with leaveAction.
 */
package au.gov.welsarix.elvinor.rei.rhino;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.events.SNAEvent;
import au.gov.welsarix.elvinor.rei.events.ABNLookupEvent;
import au.gov.welsarix.elvinor.rei.events.ActivitiesChangedEvent;
import au.gov.welsarix.elvinor.rei.events.ClearOverlaysEvent;
import au.gov.welsarix.elvinor.rei.events.DataLossWarningEvent;
import au.gov.welsarix.elvinor.rei.events.FullTimeDeclarationValidEvent;
import au.gov.welsarix.elvinor.rei.events.GetHistoryEvent;
import au.gov.welsarix.elvinor.rei.events.HistoricalPeriodChangeEvent;
import au.gov.welsarix.elvinor.rei.events.LaunchEvent;
import au.gov.welsarix.elvinor.rei.events.PersonStateEvent;
import au.gov.welsarix.elvinor.rei.events.PostEvent;
import au.gov.welsarix.elvinor.rei.events.ReceiptEvent;
import au.gov.welsarix.elvinor.rei.events.RefreshStateEvent;
import au.gov.welsarix.elvinor.rei.events.RetreiveEvent;
import au.gov.welsarix.elvinor.rei.events.ShowConfirmDialogForNoIncomeEvent;
import au.gov.welsarix.elvinor.rei.events.ShowsParticipationExcuseWarningEvent;
import au.gov.welsarix.elvinor.rei.events.StateEvent;
import au.gov.welsarix.elvinor.rei.events.TimesheetChangedEvent;
import au.gov.welsarix.elvinor.rei.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.rei.events.ViewModelInitialisedEvent;
import au.gov.welsarix.elvinor.rei.model.State;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;

import app.platform.common.core.analytics.AnalyticsAction;
import app.platform.common.core.analytics.AppConfig;
import app.platform.common.core.resources.StringResources;
import app.platform.common.logging.api.Logger;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.mozilla.javascript.FunctionObject;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;


public class REIJavascriptInterface implements Serializable {

	public static final String TAG = "REIJavascriptInterface";

	/**
	 * This must run on a scope before any script calls these names. getMethods also returns
	 * inherited public methods, but only names with the two prefixes are registered, so
	 * isAmountZero and didAmountChangeAfterAlert stay invisible to script.
	 */
	public static void init(Scriptable scope) {
		Method[] methods = REIJavascriptInterface.class.getMethods();

		for (Method method : methods) {
			String methodName = method.getName();
			if (methodName.startsWith("on") || methodName.startsWith("show")) {
				Scriptable fobj = new FunctionObject(methodName, method, scope);

				// Each function is stored under its Java name, so a script call like onLog("x")
				// invokes onLog directly.
				scope.put(methodName, scope, fobj);
			}
		}
	}

	public static void onReportingRegimeOffRequired(String pessionKey,
	                                                String subAccountId) {
		Logger.tag(TAG).debug(
				String.format("onReportingRegimeOffRequired(%1$s, %2$s)",
						pessionKey, subAccountId));
		PostEvent.postOnReportingRegimeOffRequired(pessionKey, subAccountId);
	}

	public static void onDidTurnOffReportingRegime(String pessionKey,
	                                               String subAccountId, String firstName, String customerName) {
		Logger.tag(TAG).debug(
				String.format(
						"onDidTurnOffReportingRegime(%1$s, %2$s, %3$s, %4$s)",
						pessionKey, subAccountId, firstName, customerName));
		// The receipt is built from the identifier and name arguments, not from report data.
		new ReceiptEvent(pessionKey, subAccountId, firstName, customerName)
				.postSticky();
	}

	public static void onSubmitReportRequired(String reportData,
	                                          String pessionKey) {
		Logger.tag(TAG).debug(
				String.format("onSubmitReportRequired(%1$s, %2$s)", reportData,
						pessionKey));
		PostEvent.postOnSubmitReportRequired(reportData, pessionKey);
	}

	public static void onDidSubmitReport(String data, String refData,
	                                     String subaccData, String dateData, String itemCounter,
	                                     boolean succesfulFlag) {
		Logger.tag(TAG).debug(
				String.format(
						"onDidSubmitReport(%1$s, %2$s, %3$s, %4$s, %5$s, %6$s)",
						data, refData, subaccData, dateData, itemCounter,
						String.valueOf(succesfulFlag)));
		// Only a successful submission produces a receipt. A failed one is just logged here, and
		// no event is posted.
		if (succesfulFlag) {
			new ReceiptEvent(data, refData, subaccData, dateData).postSticky();
		}
	}


	public static void onDataLossWarning() {
		Logger.tag(TAG).debug("onDataLossWarning");
		final DataLossWarningEvent event = new DataLossWarningEvent();
		event.postSticky();
	}

	public static void onQuitServiceWithoutWarning() {
		Logger.tag(TAG).debug("onQuitServiceWithoutWarning");
		new FinishEvent(true).postSticky();
	}

	public static void onLoadDataRequired(String data) {
		Logger.tag(TAG).debug("onLoadDataRequired");
		new RetreiveEvent(data).postSticky();
	}

	public static void onDidGetHistory() {
		Logger.tag(TAG).debug("onDidGetHistory");
		// This expects a REIPresentationModel registered under "REIPM". The cast fails if another
		// type is stored there.
		REIPresentationModel presModel =
				(REIPresentationModel) DHSApplication.getInstance().getModel("REIPM");
		// After a history load, the period summary state completes through didSelectDone. Every
		// other state gets a refresh event instead.
		if (State.REIPeriodSummaryState.equals(presModel.getState())) {
			presModel.didSelectDone();
		} else {
			new RefreshStateEvent().postSticky();
		}
	}

	public static void onDidAttemptToRemoveDataBackedEarnings(String param) {
		Logger.tag(TAG).debug(
				"onDidAttemptToRemoveDataBackedEarnings : "
						+ param);
		// The script's text becomes the alert message, with no title, and the button label comes
		// from the localized Ok string.
		new AlertEvent(null, param, true, DHSApplication.getInstance()
				.getString(StringResources.Ok),
				false, null).postSticky();
	}

	public static void onAbnLookupRequired(String param) {
		Logger.tag(TAG).debug(
				String.format("onAbnLookupRequired(%1$s)", param));
		final ABNLookupEvent event = new ABNLookupEvent(param);
		event.postSticky();
	}

	public static void onAbnLookupDidFail(String param) {
		Logger.tag(TAG).debug(
				String.format("onAbnLookupDidFail(%1$s)", param));
		// A failed ABN lookup is reported through the same event type as
		// onValidationErrorDidOccur, with a fixed group, code 8 and an empty third argument.
		// Subscribers see it as an ordinary validation error.
		final ValidationErrorEvent event =
				new ValidationErrorEvent("au.gov.humanservices.REI.REIPersonViewModel",
						8, "");
		event.postSticky();
	}

	public static void onValidationErrorDidOccur(String validationGroup,
	                                             int validationError, String param3) {
		Logger.tag(TAG).debug(
				String.format(
						"onValidationErrorDidOccur(%1$s, %2$s, %3$s)",
						validationGroup, validationError,
						param3));
		final ValidationErrorEvent event = new ValidationErrorEvent(
				validationGroup, validationError, param3);
		event.postSticky();
	}

	public static void onTimesheetDidChange() {
		Logger.tag(TAG).debug("onTimesheetDidChange");
		final TimesheetChangedEvent event = new TimesheetChangedEvent();
		event.postSticky();
	}

	public static void onHistoryPeriodIndexDidChange(int previousIndex,
	                                                 int currentIndex) {
		Logger.tag(TAG).debug(
				String.format(
						"onHistoryPeriodIndexDidChange(%1$s, %2$s)",
						previousIndex, currentIndex));
		HistoricalPeriodChangeEvent event = new HistoricalPeriodChangeEvent(
				previousIndex, currentIndex);
		event.postSticky();
	}

	public static void onGetHistoryRequired(String data) {
		Logger.tag(TAG).debug(
				String.format("onGetHistoryRequired(%1$s)", data));
		final GetHistoryEvent event = new GetHistoryEvent(data);
		event.postSticky();
	}

	public static void showParticipationExcuseWarning(int count) {
		Logger.tag(TAG).debug(
				"showParticipationExcuseWarning(" + count + ")");
		// This handler posts through a static helper on the event class rather than building the
		// event here.
		ShowsParticipationExcuseWarningEvent.postSticky(count);
	}

	public static void onLog(String msg) {
		Logger.tag(TAG).debug(msg);
	}

	public static void onShowConfirmDialogForNoIncome(String title,
	                                                  String message) {
		Logger.tag(TAG).debug(
				"onShowConfirmDialogForNoIncome('" + title + "', '"
						+ message + "')");
		ShowConfirmDialogForNoIncomeEvent.postSticky(title, message);
	}

	public static void onShowMessageForHasStartedWork() {
		Logger.tag(TAG).debug("onShowMessageForHasStartedWork");
		AlertEvent event = new AlertEvent("",
				DHSApplication.getInstance().getString(
						StringResources.have_you_started_working_yes_msg),
				false,
				DHSApplication.getInstance().getString(
						StringResources.Ok), false, null);
		event.postSticky();
	}

	public static void onPersonStateDidChange(NativeObject previousState,
	                                          int currentIndex, int previousIndex) {
		Logger.tag(TAG).debug(
				"onPersonStateDidChange " + previousIndex + " -> "
						+ currentIndex);
		new PersonStateEvent(previousState, currentIndex, previousIndex)
				.postSticky();
	}

	public static void onStateDidChange(int index) {
		// The log text reads "onUiStateDidChange", not this method's name, so search logs for that
		// string.
		Logger.tag(TAG).debug("onUiStateDidChange " + index);
		new StateEvent(index).postSticky();
	}

	public static void onContactUsLaterSelected() {
		Logger.tag(TAG).debug("onContactUsLaterSelected");
		new ClearOverlaysEvent().postSticky();
	}

	public static void onLaunchUrlRequired(String data) {
		Logger.tag(TAG).debug(
				String.format("onLaunchUrlRequired(%1$s)", data));
		new LaunchEvent(data).postSticky();
	}

	public static void onSessionTimeout(String message) {
		// This handler logs at warn level, unlike the debug-level handlers around it.
		Logger.tag(TAG).warn(
				"System timeout: " + message);
		// Unlike onQuitServiceWithoutWarning, this FinishEvent also carries the value 6 and a null
		// third argument.
		FinishEvent event = new FinishEvent(true,
				6, null);
		event.postSticky();
	}

	public static void onViewModelInitialised() {
		Logger.tag(TAG).debug("onViewModelInitialised");
		new ViewModelInitialisedEvent().postSticky();
	}

	public static void onFulltimeDeclarationValid() {
		Logger.tag(TAG).debug("onFulltimeDeclarationValid");
		new FullTimeDeclarationValidEvent().postSticky();
	}

	public static void onActivitiesDidChange(
			NativeObject updatedActivityData, NativeArray details) {
		Logger.tag(TAG).debug("onActivitiesDidChange");
		new ActivitiesChangedEvent(updatedActivityData, details)
				.postSticky();
	}

	public static void onSaveDataRequired(String saveData,
	                                      String pessionKey) {
		Logger.tag(TAG).debug(
				String.format("onSaveDataRequired(%1$s, %2$s)",
						saveData, pessionKey));
		PostEvent.postOnSaveDataRequired(saveData, pessionKey);
	}

	public static void onSystemErrorDidOccur() {
		Logger.tag(TAG).debug("onSystemErrorDidOccur");
		new SNAEvent(true).postSticky();
	}

	/**
	 * An amount counts as zero when it lies strictly inside (-0.01, 0.01). For example, "0.005"
	 * gives true, while "0.01" and "-0.01" give false. A null amount throws a
	 * NullPointerException, and a non-numeric string throws a NumberFormatException.
	 */
	public static boolean isAmountZero(String amount) {
		double d = Double.valueOf(amount);
		double low = Double.valueOf("-0.01");
		double high = Double.valueOf("0.01");
		return (low < d && d < high);
	}

	/**
	 * This reports whether the user ended up with a non-zero amount after the zero-income alert
	 * was shown.
	 */
	public static boolean didAmountChangeAfterAlert(
			boolean zeroIncomeAlertShown, String amountReported) {
		// If the alert was never shown, the result is false without parsing the amount.
		if (zeroIncomeAlertShown == false)
			return false;

		// With the alert shown, "120.50" gives true and "0" gives false.
		return !isAmountZero(amountReported);
	}

	//***********************************
	// javascript analytics : begin
	//***********************************
	public static void onReportExcuseMI(String paymentType,
	                                    String excuseReasonLiteral,
	                                    String consecutiveFlag,
	                                    String failureFlag) {
		Logger.tag(TAG).debug("onReportExcuseMI('%1$s', '%2$s', '%3$s', '%4$s')",
				paymentType, excuseReasonLiteral, consecutiveFlag, failureFlag);
		// Each value is reported between enterAction and leaveAction so it is attached to the same
		// named action.
		AnalyticsAction mla = AppConfig.getInstance().enterAction("ReportingMutualObligationExcuse");
		mla.reportValue("PaymentType", paymentType);
		mla.reportValue("ExcuseReasonLiteral", excuseReasonLiteral);
		mla.reportValue("ConsecutiveFlag", consecutiveFlag);
		mla.reportValue("FailureFlag", failureFlag);
		mla.leaveAction();
	}

	public static void onReportIncomeMI(String amountReported,
	                                    String hoursWorked,
	                                    String paymentType,
	                                    String submitOutcome) {
		Logger.tag(TAG).debug("onReportIncomeMI('%1$s', '%2$s', '%3$s', '%4$s')",
				amountReported, hoursWorked, paymentType, submitOutcome);
		REIPresentationModel pm = (REIPresentationModel) DHSApplication.getInstance().getModel("REIPM");
		// The zero-income flag comes from the shared model, not from the script's arguments.
		boolean zeroIncomeAlertShown = pm.getZeroIncomeAlertShown();
		// The flags are turned into the strings "true" or "false" to match the other reported
		// values.
		String alert = zeroIncomeAlertShown ? "true" : "false";
		// The amount is parsed only when the alert was shown. A non-numeric amountReported
		// therefore throws only in that case and otherwise passes through unchanged.
		boolean didChange = didAmountChangeAfterAlert(zeroIncomeAlertShown, amountReported);
		String changed = didChange ? "true" : "false";

		Logger.tag(TAG).info("amountReported = '%s'", amountReported);
		Logger.tag(TAG).info("hoursWorked = '%s'", hoursWorked);
		Logger.tag(TAG).info("zeroIncomeAlertShown = '%s'", alert);
		Logger.tag(TAG).info("changedAmountAfterAlert = '%s'", changed);
		Logger.tag(TAG).info("submitOutcome = '%s'", submitOutcome);
		Logger.tag(TAG).info("paymentType = '%s'", paymentType);

		// The same six values logged above are reported here, all as strings.
		AnalyticsAction mla = AppConfig.getInstance().enterAction("ReportingIncome");
		mla.reportValue("AmountReported", amountReported);
		mla.reportValue("HoursWorked", hoursWorked);
		mla.reportValue("ZeroIncomeAlertShown", alert);
		mla.reportValue("ChangedAmountAfterAlert", changed);
		mla.reportValue("SubmitOutcome", submitOutcome);
		mla.reportValue("PaymentType", paymentType);
		mla.leaveAction();
	}
	//***********************************
	// javascript analytics : end
	//***********************************
}

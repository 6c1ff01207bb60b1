/*
 * Static callbacks that scripts call into the app. Most of them log the call and post a sticky
 * event that carries the script's arguments for other parts of the app to act on. The alert and
 * confirm callbacks attach lambdas that report the user's choice back to the script through
 * FieController's JS callbacks, keyed by the callbackId the script passed. The two HTTP callbacks
 * send their requests through FieController's HTTP client and report the body and status back in
 * the same way. paymentChoicesMI posts no event; it reports an analytics value instead.
 */
package au.gov.welsarix.elvinor.fie.rhino;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.common.events.CountDownEvent;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.events.HistoryEvent;
import au.gov.welsarix.elvinor.common.events.ReturnToDashboardEvent;
import au.gov.welsarix.elvinor.common.events.SNAEvent;
import au.gov.welsarix.elvinor.common.model.Receipt;
import au.gov.welsarix.elvinor.fie.events.GetFieDataEvent;
import au.gov.welsarix.elvinor.fie.events.GetPchDataEvent;
import au.gov.welsarix.elvinor.fie.events.GetSessionDataEvent;
import au.gov.welsarix.elvinor.fie.events.LaunchPchFieEvent;
import au.gov.welsarix.elvinor.fie.events.UpdateFieDataEvent;
import au.gov.welsarix.elvinor.fie.events.ValidateFieDataEvent;
import au.gov.welsarix.elvinor.network.HttpResponse;
import au.gov.welsarix.elvinor.network.UpgradeException;

import app.core.common.analytics.actions.NotificationPublisher;
import shared.app.core.feature.fie.controller.FieController;
import tracking.AnalyticsAction;
import app.core.base.data.fie.FieStringConstants;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.io.Serializable;

public class FieJavascriptInterface implements Serializable {
    private static final String TAG = "FieJavascriptInterface";

    /**
     * Falls back to flowTitle when title is null or empty; for example, onAlert called with title
     * "" shows "Alert".
     */
    private static String buildTitle(final String title, final String flowTitle) {
        if (TextUtils.isEmpty(title)) {
            return flowTitle;
        }

        return title;
    }

    /**
     * Resolves a string resource id, such as the OK, Confirm and Cancel labels, through the
     * application instance.
     */
    private static String getString(int stringResId) {
        return DHSApplication.getInstance().getString(stringResId);
    }

    // Displays a JavaScript alert
    public static void onAlert(final String callbackId, final String title, final String body) {
        Logger.forTag(TAG).info("onAlert: " + body);
        // The OK action tells the script that the alert was dismissed, using the same callbackId
        // the script supplied.
        new AlertEvent(buildTitle(title, "Alert"), body, false,
                getString(FieStringConstants.OK), false,
                () -> FieController.getJsCallbacks().dismissAlert(callbackId)).postSticky();
    }

    // Displays a JavaScript confirm dialog
    public static void onConfirm(final String callbackId, final String title, final String body) {
        Logger.forTag(TAG).info("onConfirm: " + body);
        // Confirm reports true and Cancel reports false under the same callbackId, so the script
        // can tell the two choices apart.
        new ConfirmEvent(buildTitle(title, "Warning"), body,
                false, false, getString(FieStringConstants.CONFIRM),
                () -> FieController.getJsCallbacks().dismissConfirm(callbackId, true),
                getString(FieStringConstants.CANCEL),
                () -> FieController.getJsCallbacks().dismissConfirm(callbackId, false)).postSticky();
    }

    public static void onCountdown(final String id, final Double remaining) {
        Logger.forTag(TAG).info("onCountdown: Id: " + id + ", Seconds: " + remaining);

        // The count arrives as a Double and is narrowed to a float for the event; a null value
        // would throw NullPointerException here.
        new CountDownEvent(id, remaining.floatValue()).postSticky();
    }

    // Create the History Record to populate history
    public static void onCreateHistory(final String type, final String typeCode,
                                       final String reference, final String date) {
        Logger.forTag(TAG).info("onCreateHistory: " + type + ", " + date);

        // Receipt takes reference before date and typeCode last, which differs from this method's
        // parameter order.
        new HistoryEvent(new Receipt(type, reference, date, typeCode)).postSticky();
    }

    public static void onGetRetrieveFie(final String baseUrl) {
        Logger.forTag(TAG).info("OnGetRetrieveFie: url = " + baseUrl);
        // No request is made here; the base URL is handed on in the event.
        new GetFieDataEvent(baseUrl).postSticky();
    }

    /**
     * Same shape as onGetRetrieveFie, but the URL goes into a GetPchDataEvent.
     */
    public static void onGetRetrievePch(String url) {
        Logger.forTag(TAG).info("onGetRetrievePch: Url " + url);

        new GetPchDataEvent(url).postSticky();
    }

    public static void onGetSessionData() {
        Logger.forTag(TAG).info("onGetSessionData");
        new GetSessionDataEvent().postSticky();
    }

    public static void onGoToPaymentChoices() {
        Logger.forTag(TAG).info("onGoToPaymentChoices: ");
        // Unlike onLogout and onReturnHome, this FinishEvent carries no code, and a
        // LaunchPchFieEvent is posted after it.
        new FinishEvent(true).postSticky();
        new LaunchPchFieEvent().postSticky();
    }

    public static void onHttpGet(final String callbackId, final String url) {
        Logger.forTag(TAG).info("onHttpGet: Url: " + url);

        // The script is called back with the body and the status code, so HTTP error statuses
        // still reach it. Faulted or cancelled tasks call back with an empty body and status 0,
        // and are logged, unless the error is an UpgradeException.
        FieController.getHttpClient().get(url).continueWith(task -> {
            if (task.isFaulted() || task.isCancelled()) {
             if (!(task.getError() instanceof UpgradeException)) {
                 Logger.forTag(TAG).error(task.getError(), "then: ");
                 FieController.getJsCallbacks().didCompleteHttpGet(callbackId, "", 0);
             }
             else
             {
                 // No callback to the script on an upgrade error
                 return null;
             }
            } else {
                // The result is read only on the success path.
                HttpResponse response = task.getResult();
                FieController.getJsCallbacks().didCompleteHttpGet(
                        callbackId, response.getBodyAsString(), response.getStatusCode());
            }
            // Nothing uses the task returned by continueWith, so null is returned on every path.
            return null;
        });
    }

    /**
     * The payload string is passed to the client exactly as the script gave it, with no conversion
     * here.
     */
    public static void onHttpPost(final String callbackId, final String url,
                                  final String payload) {
        Logger.forTag(TAG).info("onHttpPost: url: " + url);

        // Same result handling as onHttpGet.
        FieController.getHttpClient().post(url, payload).continueWith(task -> {
            if (task.isFaulted() || task.isCancelled()) {

                if (!(task.getError() instanceof UpgradeException)) {
                    Logger.forTag(TAG).error(task.getError(), "then: ");
                    FieController.getJsCallbacks().didCompleteHttpPost(callbackId, "", 0);
                }
                else
                {
                    // No callback to the script on an upgrade error
                    return null;
                }
            } else {
                HttpResponse response = task.getResult();
                FieController.getJsCallbacks().didCompleteHttpPost(
                        callbackId, response.getBodyAsString(), response.getStatusCode());
            }
            return null;
        });
    }

    public static void onLogout() {
        Logger.forTag(TAG).info("onLogout: ");
        // Differs from onReturnHome only in the code it passes: 7 here and 8 there.
        new FinishEvent(true, 7, null).postSticky();
    }

    public static void onReturnHome() {
        Logger.forTag(TAG).info("onReturnHome: ");
        new FinishEvent(true, 8, null).postSticky();
    }

    public static void onReturnToDashboard() {
        Logger.forTag(TAG).info("onReturnToDashboard: ");
        new ReturnToDashboardEvent().postSticky();
    }

    public static void onUnrecoverableError() {
        Logger.forTag(TAG).info("onUnrecoverableError: ");
        // Besides the log line, AppLog records a fixed marker before the SNAEvent is posted with
        // true.
        AppLog.record("FieJavascriptInterface.onUnrecoverableError");
        new SNAEvent(true).postSticky();
    }

    /**
     * Unlike onHttpPost, this makes no request and takes no callbackId; the URL and data travel in
     * the event.
     */
    public static void onUpdateFie(final String url, final String data) {
        Logger.forTag(TAG).info("onUpdateFie: Url " + url + ", payload: " + data);

        new UpdateFieDataEvent(url, data).postSticky();
    }

    /**
     * Same shape as onUpdateFie, but the URL and data go into a ValidateFieDataEvent.
     */
    public static void onValidateFie(final String url, final String data) {
        Logger.forTag(TAG).info("onValidateFie: Url " + url + ", payload: " + data);

        new ValidateFieDataEvent(url, data).postSticky();
    }

    public static void paymentChoicesMI(String additionalInformation) {

        // Opens an analytics action, reports the script's text under one fixed key, and then
        // closes the action with leaveAction.
        AnalyticsAction notification = NotificationPublisher.getInstance().enterAction(
                "IncomeEstimatePaymentChoicesAlert");
        notification.reportValue("UpdatePaymentChoices", additionalInformation);
        notification.leaveAction();
    }
}

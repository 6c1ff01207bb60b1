/*
 * Static callbacks that script code calls to reach the app. Alert, confirm, session-data and
 * unrecoverable-error calls become sticky events. HTTP GET and POST requests go through the
 * repository's client with the stored access token. Dialog and HTTP results return asynchronously
 * through IncomeRepository's listener, keyed by the id or requestId the script passed in.
 * setAccessToken must run before any HTTP call; until then requests are dropped with no reply. The
 * token is the only state, one static field shared by every caller.
 */
package au.gov.welsarix.elvinor.expressplus.services.inc.rhino;

import androidx.annotation.Keep;
import androidx.annotation.StringRes;

import au.gov.welsarix.elvinor.expressplus.libs.common.context.DHSApplication;
import au.gov.welsarix.elvinor.expressplus.libs.common.events.AlertEvent;
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.expressplus.libs.common.events.SNAEvent;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpResponse;
import au.gov.welsarix.elvinor.expressplus.services.inc.events.GetSessionDataEvent;
import au.gov.welsarix.centrelinkexpressplus.R;

import analytics.AnalyticsHelper;

import bolts.Continuation;
import bolts.Task;

import income.IncomeRepository;

import java.io.Serializable;

@Keep
public class IncJavascriptInterface implements Serializable
{
    private static final String TAG = "IncJavascriptInterface";

    /**
     * Null means every HTTP call returns early with only a debug log, and the script never gets a
     * completion for that requestId.
     */
    private static String accessToken;

    public static void setAccessToken(String accessToken)
    {
        IncJavascriptInterface.accessToken = accessToken;
    }

    private static String getString(@StringRes int resId)
    {
        return DHSApplication.getInstance().getString(resId);
    }

    public static void onAlert(String id, String title, String message)
    {
        DhsLogger.tag(TAG).log("onAlert: " + message);
        // The id is captured in the dismiss callback so the listener can tell the script which
        // alert was closed.
        new AlertEvent(title, message, false, getString(R.string.Ok), false, () ->
                IncomeRepository.getListener().dismissAlert(id)).postSticky();
    }

    public static void onConfirm(String id, String title, String message)
    {
        DhsLogger.tag(TAG).log("onConfirm: " + message);
        // For the same id, OK reports true to dismissConfirm and Cancel reports false.
        new ConfirmEvent(title, message, false, false, getString(R.string.Ok), () ->
                IncomeRepository.getListener().dismissConfirm(id, true),
                getString(R.string.Cancel), () ->
                IncomeRepository.getListener().dismissConfirm(id, false)).postSticky();
    }

    public static void onGetSessionData()
    {
        DhsLogger.tag(TAG).log("onGetSessionData");
        new GetSessionDataEvent().postSticky();
    }

    public static void onHttpGet(String requestId, String url)
    {
        // Returning here sends no didCompleteHttpGet, so a script waiting on requestId gets no
        // answer at all.
        if (accessToken == null) {
            DhsLogger.tag(TAG).debug("onHttpGet has access token null.");
            return;
        }

        DhsLogger.tag(TAG).log("onHttpGet: Url: "+ url);
        // On fault or cancellation the error is logged and the script gets a reply for requestId
        // with status 0 and an empty body.
        IncomeRepository.getHttpClient().get(url, accessToken).continueWith((Continuation<HttpResponse, Void>) task -> {
            if (task.isFaulted() || task.isCancelled()) {
                task.getError();
                DhsLogger.tag(TAG).error(task.getError(), "onHttpGet");
                IncomeRepository.getListener().didCompleteHttpGet(requestId, 0, "");
            } else {
                // On success the status code and body are passed on unchanged, for example 404
                // with the server's error body.
                HttpResponse response = task.getResult();
                IncomeRepository.getListener().didCompleteHttpGet(requestId, response.getStatusCode(), response.getBody());
            }
            return null;
        });
    }

    public static void onHttpPost(final String requestId, String url, String body)
    {
        // Same guard as onHttpGet: without a token no request is made and didCompleteHttpPost is
        // never called for requestId.
        if (accessToken == null) {
            DhsLogger.tag(TAG).debug("onHttpGet has access token null.");
            return;
        }

        DhsLogger.tag(TAG).log("onHttpPost: url: " + url);
        // As with onHttpGet, a failure is logged and reaches didCompleteHttpPost with status 0 and
        // an empty body.
        IncomeRepository.getHttpClient().post(url, body, accessToken).continueWith((Continuation<HttpResponse, Void>) task -> {
            if (task.isFaulted() || task.isCancelled()) {
                task.getError();
                DhsLogger.tag(TAG).error(task.getError(), "onHttpPost");
                IncomeRepository.getListener().didCompleteHttpPost(requestId, 0, "");
            } else {
                HttpResponse response = task.getResult();
                IncomeRepository.getListener().didCompleteHttpPost(requestId, response.getStatusCode(), response.getBody());
            }
            return null;
        });
    }

    public static void onUnrecoverableError()
    {
        DhsLogger.tag(TAG).log("onUnrecoverableError: ");
        // The analytics event is logged before the sticky SNAEvent(true) is posted.
        AnalyticsHelper.logSnaEvent("IncJavascriptInterface.onUnrecoverableError");
        new SNAEvent(true).postSticky();
    }
}

/*
 * Static handlers that scripts call. Each one logs the call and turns it into an app event: alert,
 * confirm, history, session data, logout, task-engine refresh, payment-choice retrieval or update,
 * finish, or unrecoverable error. onHttpGet and onHttpPost instead send an asynchronous request
 * through the shared network client. Their continuations report the body and status back to the
 * JavaScript listener under the caller's id, so the script can match each reply to its request.
 * The class keeps no state between calls.
 */
package au.gov.welsarix.elvinor.pch.rhino;

import android.text.TextUtils;
import android.util.Log;

import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.events.HistoryEvent;
import au.gov.welsarix.elvinor.common.events.RefreshTaskEngineEvent;
import au.gov.welsarix.elvinor.common.model.Receipt;
import au.gov.welsarix.elvinor.network.HttpResponse;
import au.gov.welsarix.elvinor.network.UpgradeException;
import au.gov.welsarix.elvinor.pch.events.GetSessionDataEvent;
import au.gov.welsarix.elvinor.pch.events.PchAlertEvent;
import au.gov.welsarix.elvinor.pch.events.PchConfirmEvent;
import au.gov.welsarix.elvinor.pch.events.PchFinishEvent;
import au.gov.welsarix.elvinor.pch.events.PchSnaEvent;
import au.gov.welsarix.elvinor.pch.events.RetrievePchDataEvent;
import au.gov.welsarix.elvinor.pch.events.UpdatePaymentChoicesEvent;

import bolts.Continuation;
import bolts.Task;

import app.common.lib.feature.pch.Services;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.io.Serializable;

public class PchJavaScriptInterface implements Serializable
{
  private static final String TAG = "PchJavaScriptInterface";

  private static String buildTitle(final String title, final String defaultTitle)
  {
    // Null or empty titles fall back to the default; for example, onAlert("x", "", a) sends the
    // title "Alert".
    return TextUtils.isEmpty(title) ? defaultTitle : title;
  }

  public static void onAlert(final String message, final String title, final String action)
  {
    Logger.withTag(TAG).log(String.format("onAlert('%1$s', '%2$s', '%3$s')", message, title, action));

    PchAlertEvent.send(message, buildTitle(title, "Alert"), action);
  }

  public static void onConfirm(final String message, final String title, final String action)
  {
    Logger.withTag(TAG).log(String.format("onConfirm('%1$s', '%2$s', '%3$s')", message, title, action));

    PchConfirmEvent.send(message, buildTitle(title, "Warning"), action);
  }

  public static void onCreateHistory(final String number, final String timestamp, final String title, final String message)
  {
    Logger.withTag(TAG).log("onCreateHistory: " + number + ", " + message);

    // Receipt takes number, title, message and timestamp, which is a different order from this
    // method's parameters.
    new HistoryEvent(new Receipt(number, title, message, timestamp)).postSticky();
  }

  public static void onGetSessionData()
  {
    Logger.withTag(TAG).log("onGetSessionData");

    GetSessionDataEvent.send();
  }

  /**
   * @param id  - The Id associated with this request, needed by JavaScript to handle completion of the request.
   * @param url - The URL you want to get.
   */
  public static void onHttpGet(final String id, final String url)
  {
    Logger.withTag(TAG).log("onHttpGet: Url: " + url);

    // continueWith runs the continuation whether the request succeeds, fails or is cancelled, so
    // the handling below covers all three outcomes.
    Services.getNetworkClient()
            .get(url)
            .continueWith(new Continuation<HttpResponse, Void>()
            {
              @Override
              public Void then(final Task<HttpResponse> task) throws Exception
              {
                // On failure or cancellation the script gets a completion call for this id with an
                // empty body and status 0. An UpgradeException returns without being logged.
                if (task.isFaulted() || task.isCancelled())
                {
                  Exception exception = task.getError();
                  if (exception instanceof UpgradeException)
                  {
                    // No didCompleteHttpGet is sent on this branch, so the script gets no
                    // completion for this id.
                    return null;
                  }
                  Log.e(TAG, "then: ", exception);
                  Services.getJavascriptListener().didCompleteHttpGet(id, "", 0);
                  return null;
                }
                HttpResponse response = task.getResult();
                // The response body and status code are passed through unchanged with the original
                // id.
                Services.getJavascriptListener().didCompleteHttpGet(id, response.getBodyAsString(), response.getStatusCode());
                return null;
              }
            });
  }

  public static void onHttpPost(final String id, final String url, final String data)
  {
    Logger.withTag(TAG).log("onHttpPost: url: " + url);

    // data is sent as the POST body to url, and the reply comes back through the continuation
    // below.
    Services.getNetworkClient()
            .post(url, data)
            .continueWith(new Continuation<HttpResponse, Void>()
            {
              @Override
              public Void then(final Task<HttpResponse> task) throws Exception
              {
                // Same rule as GET: a failed or cancelled post completes with an empty body and
                // status 0, and an UpgradeException is not logged.
                if (task.isFaulted() || task.isCancelled())
                {
                  Exception exception = task.getError();
                  if (exception instanceof UpgradeException)
                  {
                    // No didCompleteHttpPost is sent on this branch, so the script gets no
                    // completion for this id.
                    return null;
                  }
                  Log.e(TAG, "then: ", exception);
                  Services.getJavascriptListener().didCompleteHttpPost(id, "", 0);
                  return null;
                }

                HttpResponse response = task.getResult();
                // The response body and status code are passed through unchanged with the original
                // id.
                Services.getJavascriptListener().didCompleteHttpPost(id, response.getBodyAsString(), response.getStatusCode());
                return null;
              }
            });
  }

  public static void onLogout()
  {
    Logger.withTag(TAG).log("onLogout()");

    new FinishEvent(true, 7, null).postSticky();
  }

  public static void onRefreshTaskEngine()
  {
    Logger.withTag(TAG).log("onRefreshTaskEngine");

    // The refresh request becomes a sticky RefreshTaskEngineEvent with no payload.
    new RefreshTaskEngineEvent().postSticky();
  }

  public static void onRetrievePaymentChoices(final String url)
  {
    Logger.withTag(TAG).log("onRetrievePaymentChoices: url = " + url);

    // The URL is passed on unchanged in a RetrievePchDataEvent.
    RetrievePchDataEvent.send(url);
  }

  public static void onReturnHome()
  {
    Logger.withTag(TAG).log("onReturnHome()");

    // Returning home is sent as a PchFinishEvent with no arguments.
    PchFinishEvent.send();
  }

  public static void onUnrecoverableError()
  {
    Logger.withTag(TAG).log("onUnrecoverableError()");
    PchSnaEvent.send(true);
  }

  public static void onUpdatePaymentChoices(final String payment, final String choiceCode)
  {
    Logger.withTag(TAG).log(String.format("onUpdatePaymentChoices('%1$s', '%2$s')", payment, choiceCode));

    // The payment and choice code strings go into the event exactly as the script passed them.
    UpdatePaymentChoicesEvent.send(payment, choiceCode);
  }
}

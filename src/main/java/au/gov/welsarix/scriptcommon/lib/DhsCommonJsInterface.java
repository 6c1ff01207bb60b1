/*
 * Receives calls from scripts and answers them through DhsScriptExtensions, matching each answer
 * to its call by scriptId. Dialogs and the history, logout, home and error notices are posted as
 * sticky events, and the alert and confirm buttons call back into dismissAlert, handleConfirmOk or
 * handleConfirmCancel. Countdowns and HTTP requests run as bolts background tasks whose
 * continueWith handlers report the outcome. Countdown sleepers are tracked per scriptId so
 * onStopCountdown can interrupt them. Analytics actions are tracked per action id, so
 * startAnalyticsAction must come before any report, child action or leaveAnalyticsAction for that
 * id.
 */
package au.gov.welsarix.scriptcommon.lib;

import android.content.Context;

import androidx.annotation.Keep;

import au.gov.welsarix.elvinor.network.HttpResponse;
import au.gov.welsarix.elvinor.network.UpgradeException;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.scriptcommon.lib.events.JsAlertEvent;
import au.gov.welsarix.scriptcommon.lib.events.JsBusyEvent;
import au.gov.welsarix.scriptcommon.lib.events.JsConfirmEvent;
import au.gov.welsarix.scriptcommon.lib.events.JsCountdownEvent;
import au.gov.welsarix.scriptcommon.lib.events.JsHistoryEvent;
import au.gov.welsarix.scriptcommon.lib.events.JsLogoutEvent;
import au.gov.welsarix.scriptcommon.lib.events.JsReturnHomeEvent;
import au.gov.welsarix.scriptcommon.lib.events.JsUnrecoverableErrorEvent;

import bolts.Task;

import app.core.common.analytics.actions.NotificationPublisher;
import au.gov.welsarix.elvinor.network.NetworkClient;
import au.gov.welsarix.elvinor.core.NotificationStrings;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import tracking.AnalyticsAction;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

@Keep
public class DhsCommonJsInterface
        implements Serializable
{
    private final static String TAG = "DhsCommonJsInterface";
    
    private final DhsScriptExtensions scriptExtensions;
    private final String okString;
    private final String yesString;
    private final String noString;

    /**
     * Open analytics actions keyed by action id; a plain HashMap, so, unlike the countdown map,
     * its calls are not synchronized.
     */
    private final Map<String, AnalyticsAction> analyticsActions = new HashMap<>();
    /**
     * Synchronized because onCountdown and onStopCountdown use it on the caller's thread while the
     * countdown continuation removes entries after the background sleep.
     */
    private final Map<String, CountdownSleeper2> countdownSleeperMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Fetched once in the constructor; every onGetRemoteConfigData call hands back this same map.
     */
    private final Map<String, String> remoteConfigData;

    public DhsCommonJsInterface(Context context, DhsScriptExtensions scriptExtensions, RemoteConfig remoteConfig)
    {
        this.scriptExtensions = scriptExtensions;
        // grab the localised strings for the Ok, Yes, and No buttons,
        // since they'll be re-used everytime an alert or confirm is shown
        okString = context.getString(NotificationStrings.dialogOk);
        yesString = context.getString(NotificationStrings.dialogYes);
        noString = context.getString(NotificationStrings.dialogNo);
        this.remoteConfigData = remoteConfig.getAllRemoteConfigData();
    }

    private void dismissAlert(String scriptId)
    {
        scriptExtensions.didDismissAlert(scriptId);
    }

    private void handleConfirmOk(String scriptId, String message)
    {
        scriptExtensions.didDismissConfirm(scriptId, true);
        Logger.tag(TAG).debug(String.format("onConfirm(%1$s): %2$s", scriptId, message));
    }

    private void handleConfirmCancel(String scriptId)
    {
        scriptExtensions.didDismissConfirm(scriptId, false);
    }

    /**
     * Reached on expiry, on a stop from onStopCountdown and on cancellation alike; each path ends
     * in didCompleteCountdown, so a stopped countdown reports completion just as an expired one
     * does.
     */
    private Void onCountdownFinished(final long duration, final String scriptId, Task t)
            throws Exception
    {
        if (t.isCancelled())
        {
            Logger.tag(TAG).error(t.getError(), "countdown task was cancelled");
        }
        else if (t.isFaulted())
        {
            Logger.tag(TAG).error(t.getError(), "countdown task was faulted");
        }
        else
        {
            Logger.tag(TAG).debug("countdown task successfully waited for %1$d ms", duration);
        }
        scriptExtensions.didCompleteCountdown(scriptId);
        return null;
    }

    private Map<String, String> getRemoteConfigData()
    {
        Logger.tag(TAG).debug("onGetRemoteConfigData: " + remoteConfigData);
        return remoteConfigData;
    }

    private Void onHttpGetComplete(String scriptId, Task t)
            throws Exception
    {
        // Ended before the outcome is examined, so the busy state started in onHttpGet clears on
        // every path, including the UpgradeException return.
        JsBusyEvent.endBusy();
        if (!t.isFaulted() && !t.isCancelled())
        {
            HttpResponse response = (HttpResponse) t.getResult();
            // The int status becomes a string for the script, e.g. 200 becomes "200".
            scriptExtensions.didCompleteHttpGet(scriptId, response.getBodyAsString(), response.getStatusCode() + "");
        } else {
            //版本太老...
            Exception exception = t.getError();
            // An UpgradeException returns without logging. Any other failure completes with an
            // empty body and status 0.
            if (exception instanceof UpgradeException) {
                // No didCompleteHttpGet call is made on this path, so the script gets no reply for
                // this scriptId.
                return null;
            }
            Logger.tag(TAG).error(exception, "onHttpGet");
            scriptExtensions.didCompleteHttpGet(scriptId, "", "0");
        }
        return null;
    }

    private Void onHttpPostComplete(String scriptId, Task t)
            throws Exception
    {
        JsBusyEvent.endBusy();
        if (!t.isFaulted() && !t.isCancelled())
        {
            HttpResponse response = (HttpResponse) t.getResult();
            scriptExtensions.didCompleteHttpPost(scriptId, response.getBodyAsString(), response.getStatusCode() + "");
        } else {
            //版本太老...
            Exception exception = t.getError();
            // As in onHttpGetComplete, a failure completes with an empty body and status 0.
            if (exception instanceof UpgradeException) {
                // No didCompleteHttpPost call is made on this path, so the script gets no reply
                // for this scriptId.
                return null;
            }
            Logger.tag(TAG).error(exception, "onHttpPost");
            scriptExtensions.didCompleteHttpPost(scriptId, "", "0");
        }
        return null;
    }

    public void leaveAnalyticsAction(String actionId)
    {
        // Removing first means later reports for this id are dropped; an unknown or already-left
        // id does nothing.
        AnalyticsAction action = analyticsActions.remove(actionId);
        if (action != null)
        {
            action.leaveAction();
        }
    }

    public void onAlert(final String scriptId, final String title, final String message)
    {
        Logger.tag(TAG).debug("onAlert: " + message);
        // The OK listener captures scriptId, so the dismissal is reported against the call that
        // raised this alert.
        new JsAlertEvent()
                .setHeading(title)
                .setMessage(message)
                .setOkButtonText(okString)
                .setOnOkButtonClickListener(() -> dismissAlert(scriptId))
                .postSticky();
    }

    public void onConfirm(final String scriptId, final String title, final String message)
    {
        // Yes reports true and No reports false to didDismissConfirm, with the localised button
        // texts read in the constructor.
        new JsConfirmEvent()
                .setHeading(title)
                .setMessage(message)
                .setOkButtonText(yesString)
                .setCancelButtonText(noString)
                .setOnOkButtonClickListener(() -> handleConfirmOk(scriptId, message))
                .setOnCancelButtonClickListener(() -> handleConfirmCancel(scriptId))
                .postSticky();
    }

    // sleeps on a background thread for the countdown duration; cancel() interrupts the sleep
    public static class CountdownSleeper2 implements Callable<Void>
    {
        public final long duration;
        /**
         * volatile so that cancel() on another thread sees the thread set by call(); it is null
         * before the sleep starts and after it ends, and cancel() then does nothing.
         */
        public volatile Thread sleepingThread;

        public CountdownSleeper2(long duration)
        {
            this.duration = duration;
        }

        @Override
        public Void call()
                throws Exception
        {
            sleepingThread = Thread.currentThread();
            // An interrupt throws InterruptedException here, and the task ends faulted.
            try
            {
                Thread.sleep(duration);
            }
            finally
            {
                // Cleared in finally so a later cancel() cannot interrupt the background thread
                // once it has moved on from this sleep.
                sleepingThread = null;
            }
            return null;
        }

        public void cancel()
        {
            Thread thread = sleepingThread;
            if (thread != null)
            {
                thread.interrupt();
            }
        }
    }
    
    public void onCountdown(final String scriptId, Double seconds)
    {
        Logger.tag(TAG).debug("onCountdown: Id: " + scriptId + ", Seconds: " + seconds);
        // Seconds become whole milliseconds through float maths and truncation: 2.5 gives 2500 and
        // 0.0004 gives 0. A null seconds throws when it is unboxed.
        final long duration = (long)(seconds.floatValue() * 1000f);
        new JsCountdownEvent(false, duration).postSticky();
        CountdownSleeper2 sleeper = new CountdownSleeper2(duration);
        // A second countdown with the same scriptId replaces this entry without interrupting the
        // first sleeper, which still runs and reports completion.
        countdownSleeperMap.put(scriptId, sleeper);
        Task.callInBackground(sleeper).continueWith(t -> {
            Void result = onCountdownFinished(duration, scriptId, t);
            // Locks the map itself, the same lock synchronizedMap uses, so the check and the
            // remove happen together; an entry already replaced by a newer countdown for this
            // scriptId is left in place.
            synchronized (countdownSleeperMap)
            {
                if (countdownSleeperMap.get(scriptId) == sleeper)
                {
                    countdownSleeperMap.remove(scriptId);
                }
            }
            return result;
        });
    }

    // post a sticky history event describing the completed transaction
    public static void onCreateHistory(String receiptNo, String timestamp, String title, String outcome)
    {
        // Static, like onLogout, onReturnHome and onUnrecoverableError, so it uses no instance
        // state; the fields pass unchanged into the sticky event.
        Logger.tag(TAG).debug("onCreateHistory: " + receiptNo + ", " + outcome);
        new JsHistoryEvent()
                .setReceiptNo(receiptNo)
                .setTitle(title)
                .setOutcome(outcome)
                .setTimestamp(timestamp)
                .postSticky();
    }

    public void onGetRemoteConfigData(String scriptId)
    {
        Logger.tag(TAG).debug("onGetRemoteConfigData('" + scriptId + "') called");
        // Answers synchronously on the calling thread, unlike the HTTP calls.
        scriptExtensions.didGetRemoteConfigData(scriptId, getRemoteConfigData());
    }


    public void onHttpGet(final String scriptId, String url)
    {
        Logger.tag(TAG).debug("onHttpGet: Url: " + url);
        Task.callInBackground(() -> {
            // Busy starts on the background thread as the request begins, and the completion
            // handler ends it whether the request succeeds or fails.
            JsBusyEvent.startBusy();
            return new NetworkClient().get(url);
        }).continueWith(t -> onHttpGetComplete(scriptId, t));
    }

    public void onHttpPost(final String scriptId, final String url, final String request)
    {
        Logger.tag(TAG).debug("onHttpPost: url: " + url);
        Task.callInBackground(() -> {
            JsBusyEvent.startBusy();
            NetworkClient network = new NetworkClient();
            Map<String, String> customHeaders = new HashMap<>();
            // Only POST requests carry this header; onHttpGet adds none of its own.
            customHeaders.put("X-Requested-With", "MobileRequest");
            return network.post(url, request, customHeaders);
        }).continueWith(t -> onHttpPostComplete(scriptId, t));
    }

    public static void onLogout()
    {
        Logger.tag(TAG).debug("onLogout: ");
        new JsLogoutEvent().postSticky();
    }

    public static void onReturnHome()
    {
        Logger.tag(TAG).debug("onReturnHome: ");
        new JsReturnHomeEvent().postSticky();
    }

    /**
     * Interrupts the sleeper but leaves its map entry. The countdown continuation removes it and
     * onCountdownFinished calls didCompleteCountdown.
     */
    public void onStopCountdown(String scriptId)
    {
        // If no sleeper is registered, because it has already finished or never started, only the
        // stop event below is posted.
        CountdownSleeper2 sleeper = countdownSleeperMap.get(scriptId);
        if (sleeper != null)
        {
            try
            {
                sleeper.cancel();
            }
            catch (IllegalStateException e)
            {
                Logger.tag(TAG).error(e, "onStopCountdown: Countdown runnable " + scriptId);
            }
        }
        // Posted whether or not a sleeper was found.
        new JsCountdownEvent(true).postSticky();
    }

    public static void onUnrecoverableError()
    {
        Logger.tag(TAG).debug("onUnrecoverableError: ");
        new JsUnrecoverableErrorEvent().postSticky();
    }

    // ------ Analytics reporting -----------------
    public void reportAnalyticsDoubleValue(String actionId, String key, Double value)
    {
        // Reports for an id never started, or already left, are silently dropped; a null value
        // throws when it is unboxed.
        AnalyticsAction action = analyticsActions.get(actionId);
        if (action != null)
        {
            action.reportValue(key, value.doubleValue());
        }
    }

    public void reportAnalyticsEvent(String actionId, String event)
    {
        AnalyticsAction action = analyticsActions.get(actionId);
        if (action != null)
        {
            action.reportEvent(event);
        }
    }

    public void reportAnalyticsIntValue(String actionId, String key, Integer value)
    {
        // As with the double report, an unknown id is ignored and a null value throws when it is
        // unboxed.
        AnalyticsAction action = analyticsActions.get(actionId);
        if (action != null)
        {
            action.reportValue(key, value.intValue());
        }
    }

    public void reportAnalyticsStringValue(String actionId, String key, String value)
    {
        AnalyticsAction action = analyticsActions.get(actionId);
        if (action != null)
        {
            action.reportValue(key, value);
        }
    }

    // ------ Analytics actions -----------------
    public void startAnalyticsAction(String actionId)
    {
        // Starting an id that is already open replaces the stored action without leaving the
        // earlier one.
        AnalyticsAction action = NotificationPublisher.getInstance().startAction(actionId);
        analyticsActions.put(actionId, action);
    }

    public void startAnalyticsChildAction(String actionId, String parentId)
    {
        // A child needs its parent open in the map; otherwise the call is ignored.
        AnalyticsAction parentAction = analyticsActions.get(parentId);
        if (parentAction == null)
        {
            return;
        }
        AnalyticsAction childAction = parentAction.startChildAction(actionId);
        // The child is stored under its own id, so reports and leaveAnalyticsAction address it
        // directly, apart from its parent.
        analyticsActions.put(actionId, childAction);
    }
}

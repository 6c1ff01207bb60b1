package au.gov.welsarix.elvinor.inc.rhino;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.common.events.SNAEvent;
import au.gov.welsarix.elvinor.inc.events.GetSessionDataEvent;
import au.gov.welsarix.elvinor.network.HttpResponse;
import au.gov.welsarix.elvinor.network.UpgradeException;

import app.core.common.modules.services.IncServices;
import app.core.common.modules.services.IncStrings;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.io.Serializable;

public class IncJavascriptInterface implements Serializable {

    private static final String TAG = "IncJavascriptInterface";

    private static String getString(final int id){
        return DHSApplication.getInstance().getString(id);
    }

    /**
     * The sticky alert's OK action sends alertId back so the script can match the dismissal to its
     * request.
     */
    /**
     * The calls the script makes go out with this token.
     */
    public static void setAccessToken(final String accessToken) {
        IncServices.setAccessToken(accessToken);
    }

    public static void onAlert(final String alertId, final String title, final String message) {
        Logger.tag(TAG).debug("onAlert: " + message);

        new AlertEvent(title, message, false, getString(IncStrings.ok), false,
                () -> IncServices.getScriptEngine().dismissAlert(alertId)).postSticky();
    }

    /**
     * OK answers the script with true and Cancel with false, both tagged with confirmId.
     */
    public static void onConfirm(final String confirmId, final String title, final String message) {
        Logger.tag(TAG).debug("onConfirm: " + message);

        new ConfirmEvent(title, message, false, false, getString(IncStrings.ok),
                () -> IncServices.getScriptEngine().dismissConfirm(confirmId, true),
                getString(IncStrings.cancel),
                () -> IncServices.getScriptEngine().dismissConfirm(confirmId, false)).postSticky();
    }

    public static void onGetSessionData() {
        Logger.tag(TAG).debug("onGetSessionData");

        new GetSessionDataEvent().postSticky();
    }


    /**
     * Performs the GET request and passes the response back to the script engine.
     */
    public static void onHttpGet(final String callbackId, final String url) {
        Logger.tag(TAG).debug("onHttpGet: Url: " + url);

        // On failure or cancellation the script engine receives a completion for callbackId with
        // an empty body and status 0. UpgradeException is dropped silently, and every other error
        // is logged.
        IncServices.getHttpClient().get(url).continueWith(task -> {
            if (task.isFaulted() || task.isCancelled()) {
                if(task.getError() instanceof UpgradeException){
                    return null;
                }
                Logger.tag(TAG).exception(task.getError(),"onHttpGet");
                IncServices.getScriptEngine().didCompleteHttpGet(callbackId, "", 0);
                return null;
            }

            HttpResponse response = task.getResult();

            // Body and status code are passed back as received, keyed by the callbackId the script
            // supplied.
            IncServices.getScriptEngine().didCompleteHttpGet(callbackId, response.getBodyAsString(), response.getStatusCode());
            return null;
        });
    }

    /**
     * Performs the POST request and passes the response back to the script engine.
     */
    public static void onHttpPost(final String callbackId, final String url, final String postData) {
        Logger.tag(TAG).debug("onHttpPost: url: " + url);

        // Failure handling matches onHttpGet: an empty completion with status 0 is sent, and only
        // errors other than UpgradeException are logged.
        IncServices.getHttpClient().post(url, postData).continueWith(task -> {
            if (task.isFaulted() || task.isCancelled()) {
                if(task.getError() instanceof UpgradeException){
                    return null;
                }
                Logger.tag(TAG).exception(task.getError(),"onHttpPost");
                IncServices.getScriptEngine().didCompleteHttpPost(callbackId, "", 0);
                return null;
            }

            HttpResponse response = task.getResult();

            IncServices.getScriptEngine().didCompleteHttpPost(callbackId, response.getBodyAsString(), response.getStatusCode());
            return null;
        });
    }

    /**
     * Records an unrecoverable error and posts a sticky SNA event.
     */
    public static void onUnrecoverableError() {
        Logger.tag(TAG).debug("onUnrecoverableError: ");
        AppLog.log("IncJavascriptInterface.onUnrecoverableError");
        // The sticky event stays available to subscribers that register after it is posted.
        new SNAEvent(true).postSticky();
    }
}

/*
 * Base chrome client that writes page console output to the app logger, shows JavaScript alert and
 * confirm calls as native dialogs, and logs when loading starts and ends. Error-level console
 * messages are also handed to onConsoleError, which subclasses implement.
 */
package au.gov.welsarix.elvinor.common.views.webview;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AlertDialogFactory;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.ConfirmDialogFactory;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
public abstract class ChromeClient extends WebChromeClient {
    public static final String TAG = ChromeClient.class.getName();

    /**
     * The alert and confirm dialogs are built on this context.
     */
    public Context context;

    public ChromeClient(final Context context) {
        this.context = context;
    }

    @Override
    public boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
        // Only ERROR takes the error path; every other level in MessageLevel is logged as info.
        if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            // Logged together with the script line number the message came from.
            Logger.forTag(TAG).error("%s - %d", consoleMessage.message(), consoleMessage.lineNumber());

            onConsoleError(consoleMessage.message());
        } else {
            Logger.forTag(TAG).info("%s - %d", consoleMessage.message(), consoleMessage.lineNumber());
        }
        // Returning true marks the message as handled by this client.
        return true;
    }

    @Override
    public boolean onJsAlert(final android.webkit.WebView webView, String url, String message, final JsResult result) {
        // The page's script stays blocked until the JsResult is resolved; the dialog's only button
        // confirms it.
        AlertDialogFactory.newInstance().buildMessageDialog(context, "", message, false, "Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        }, false).show();

        return true;
    }

    @Override
    public boolean onJsConfirm(final android.webkit.WebView webView, String url, String message, final JsResult result) {
        // Ok resolves the script's confirm() to true and Cancel to false; returning true tells the
        // WebView this client shows the prompt.
        ConfirmDialogFactory.newInstance().buildTwoButtonDialog(context, "", message, false, "Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        }, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.cancel();
            }
        }, false).show();
        return true;
    }

    @Override
    public void onProgressChanged(final android.webkit.WebView webView, int newProgress) {
        // Only progress 0 and 100 are logged; every value still reaches super.
        if (newProgress == 0) {
            Logger.forTag(TAG).verbose("Started Loading", new Object[0]);
        }

        if (newProgress == 100) {
            Logger.forTag(TAG).verbose("Finished Loading", new Object[0]);
        }
        super.onProgressChanged(webView, newProgress);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }

    /**
     * Receives only the message text, after it has been logged at error level.
     */
    public abstract void onConsoleError(String message);
}

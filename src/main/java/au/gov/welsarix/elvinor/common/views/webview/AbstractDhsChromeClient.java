/*
 * Base chrome client that sends page console output to the logger, logs when a load starts and
 * ends, and shows JavaScript alert and confirm prompts as native dialogs. Console messages at
 * ERROR level are logged as errors and also passed to reportJsError, which subclasses implement.
 * Every other level is logged as info. The dialogs are built with the context given to the
 * constructor, so that context must be able to host a dialog. Each dialog button resolves the
 * pending JsResult, and that is what lets the page's script continue.
 */
package au.gov.welsarix.elvinor.common.views.webview;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AlertDialogFactory;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.ConfirmDialogFactory;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
/**
 * An example {@link WebChromeClient} for using {@link DhsWebView}.
 */
public abstract class AbstractDhsChromeClient extends WebChromeClient {
	public static final String TAG = AbstractDhsChromeClient.class.getName();
	/**
	 * The context that we are currently running in.
	 */
	public Context context;

	/**
	 * The constructor.
	 * 
	 * @param context
	 *            The Android context.
	 */
	public AbstractDhsChromeClient(Context context) {
		this.context = context;
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage message) {
		if (message.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {

			Logger.tag(TAG).e("%s - %d",
					message.message(),
					message.lineNumber());

			reportJsError(message.message());
		}
		else {
			Logger.tag(TAG).i("%s - %d",
					message.message(),
					message.lineNumber());
		}

		// Returning true marks the console message as handled by this client.
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Progress runs from 0 to 100. Only the two ends are logged, and the superclass still
		// receives every value.
		if (newProgress == 0) {
			Logger.tag(TAG).verbose("Started Loading");
		}
		if (newProgress == 100) {
			Logger.tag(TAG).verbose("Finished Loading");
		}
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		super.onShowCustomView(view, callback);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
		AlertDialogFactory.newInstance()
				.buildMessageDialog(context, "", message, false, "Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}

				}, false)
				.show();
		// Returning true tells the WebView that this client owns the alert. The page stays blocked
		// until result.confirm() runs from the Ok button.
		return true;
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
		ConfirmDialogFactory.newInstance().buildTwoButtonDialog(context, "", message, false, "Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				result.confirm();
			}
		}, "Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Cancel makes the page's confirm() return false, and Ok makes it return true.
				result.cancel();
			}
		}, false).show();
		return true;
	}

	public abstract void reportJsError(String errorMessage);
}

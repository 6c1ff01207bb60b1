package au.gov.welsarix.elvinor.common.views.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import au.gov.welsarix.elvinor.common.context.DHSApplication;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import java.net.URI;
import java.util.concurrent.Callable;

public class LaunchCallable implements Callable<Object> {
	public static final String TAG = "LaunchCallable";

	public enum LaunchAction {
		browser, market, telephone,
	}

	public String uri;

	/**
	 * Sets the URI than must be processed by the LaunchCallable class.
	 * 
	 * @param uri
	 *            The URI to process.
	 */
	public void setUri(String uri) {
		this.uri = uri;
	}

	public final void startIntent(Intent intent) {
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		DHSApplication.getInstance().startActivity(intent);
	}

	@Override
	public Object call() throws Exception {
		// A malformed uri throws URISyntaxException out of call().
		URI decodedUri = new URI(uri);
		String host = decodedUri.getHost();

		LaunchAction action = null;
		try {
			// valueOf matches names exactly and throws for an unknown or null host. The exception
			// is logged, and call() then returns null without launching anything.
			action = LaunchAction.valueOf(host);
		}
		catch (Exception ex) {
			Logger.tag(TAG).error(ex, "Failed to find a launch action.");
		}

		if (action == null) {
			return null;
		}

		switch (action) {
		case browser: {
			String url = decodedUri.getPath().substring(1);

			Intent intentBrowser = new Intent(Intent.ACTION_VIEW);
			intentBrowser.setData(Uri.parse(url));
			startIntent(intentBrowser);
		}
			break;
		case telephone: {
			String phoneNumber = decodedUri.getPath().substring(1);
			Intent intentTelephone = new Intent(Intent.ACTION_DIAL);
			intentTelephone.setData(Uri.parse("tel://" + phoneNumber));
			startIntent(intentTelephone);
		}
			break;
		case market: {
			String packageName = decodedUri.getPath().substring(1);

			try {
				Intent intentMarket = new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + packageName));

				startIntent(intentMarket);
			}
			catch (ActivityNotFoundException ex) {
				Intent intentBrowser = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
				startIntent(intentBrowser);
			}
		}
			break;
		}

		return null;
	}
}

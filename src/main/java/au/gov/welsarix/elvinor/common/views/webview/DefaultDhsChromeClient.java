/*
 * Chrome client that reports each page JavaScript error by posting it as a sticky JSErrorEvent.
 */
package au.gov.welsarix.elvinor.common.views.webview;

import android.content.Context;

import au.gov.welsarix.elvinor.common.events.JSErrorEvent;

public class DefaultDhsChromeClient extends AbstractDhsChromeClient {
	public DefaultDhsChromeClient(Context context) {
		super(context);
	}

	@Override
	public void reportJsError(String errorMessage) {
		new JSErrorEvent(errorMessage).postSticky();
	}
}

/*
 * Concrete chrome client that turns each JavaScript console error into a sticky JSErrorEvent
 * carrying the message text.
 */
package au.gov.welsarix.elvinor.common.views.webview;

import android.content.Context;

import au.gov.welsarix.elvinor.common.events.JSErrorEvent;

public class ChromeClientImpl extends ChromeClient {
    public ChromeClientImpl(Context context) {
        super(context);
    }

    @Override
    public void onConsoleError(String message) {
        new JSErrorEvent(message).postSticky();
    }
}

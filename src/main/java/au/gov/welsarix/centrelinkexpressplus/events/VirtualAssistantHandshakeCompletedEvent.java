/*
 * Event reporting the result of a handshake as a URL, with success derived from whether a URL is
 * present.
 */
package au.gov.welsarix.centrelinkexpressplus.events;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.common.events.Event;

public class VirtualAssistantHandshakeCompletedEvent extends Event {

    private final boolean successful;
    private final String url;

    public VirtualAssistantHandshakeCompletedEvent(String url) {
        // TextUtils.isEmpty is true for null or zero length, so null and "" give false, while any
        // other string, even " ", counts as successful.
        this.successful = !TextUtils.isEmpty(url);
        this.url = url;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getUrl() {
        return url;
    }
}

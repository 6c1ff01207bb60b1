package au.gov.welsarix.elvinor.rei.events;

import au.gov.welsarix.elvinor.common.events.Event;

/**
 * Event for posting form data to an end point
 */
public class PostEvent extends Event {

    public final String url;
    /**
     * Form data
     */
    public final String payload;
    /**
     * Name of the script function to call once the post completes; null means none.
     */
    public final String javaScriptCallback;
    public final boolean silent;

    public PostEvent(String url, String payload, String javaScriptCallback, boolean silent) {
        this.url = url;
        this.payload = payload;
        this.javaScriptCallback = javaScriptCallback;
        this.silent = silent;
    }

    /**
     * Save posts run silently with no callback. The report and regime-off posts name a callback
     * and are not silent. All three are posted sticky.
     */
    public static void postOnSaveDataRequired(String postUrl, String _payload) {
        new PostEvent(postUrl, _payload, null, true).postSticky();
    }

    public static void postOnReportingRegimeOffRequired(String postUrl, String _payload) {
        new PostEvent( postUrl, _payload,"didTurnOffReportingRegime", false).postSticky();
    }

    public static void postOnSubmitReportRequired(String postUrl, String _payload) {
        new PostEvent(postUrl, _payload, "didSubmitReport", false).postSticky();
    }

    /**
     * getter for URL
     * @return the url
     */
    public String getUrl() {
        return url;
    }

    /**
     * getter for payload
     * @return the payload
     */
    public String getPayload() {
        return payload;
    }

    public String getJavaScriptCallback() {
        return javaScriptCallback;
    }

    /**
     * getter for silent
     * @return whether the post is silent
     */
    public boolean isSilent() {
        return silent;
    }
}

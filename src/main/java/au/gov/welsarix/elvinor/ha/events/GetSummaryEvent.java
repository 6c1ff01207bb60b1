/*
 * Sticky event carrying a URL string, created and posted only through send; the value is stored
 * unchecked, so null is passed on.
 */
package au.gov.welsarix.elvinor.ha.events;

public class GetSummaryEvent extends AbstractHistoricalAssessmentEvent{


    private String url;

    private GetSummaryEvent(String url) {
        this.url = url;
    }

    public static void send(String url){
        new GetSummaryEvent(url).postSticky();
    }

    public String getUrl() {
        return url;
    }
}

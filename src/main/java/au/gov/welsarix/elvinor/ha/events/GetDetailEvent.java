/*
 * Sticky event carrying a URL string; the private constructor makes send the only way to create
 * and post one.
 */
package au.gov.welsarix.elvinor.ha.events;

public class GetDetailEvent extends AbstractHistoricalAssessmentEvent{


    private String url;

    private GetDetailEvent(String url) {
        this.url = url;
    }

    public static void send(String url){
        new GetDetailEvent(url).postSticky();
    }

    public String getUrl() {
        return url;
    }
}

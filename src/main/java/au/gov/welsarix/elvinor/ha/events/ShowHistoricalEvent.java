/*
 * Sticky event carrying a review GUID and a title together, so a subscriber gets both values from
 * one event; send is the only creator and checks neither.
 */
package au.gov.welsarix.elvinor.ha.events;

public class ShowHistoricalEvent extends AbstractHistoricalAssessmentEvent{


    private String reviewGuid;
    private String title;

    private ShowHistoricalEvent(String reviewGuid, String title) {
        this.reviewGuid = reviewGuid;
        this.title = title;
    }

    public static void send(String reviewGuid, String title){
        new ShowHistoricalEvent(reviewGuid, title).postSticky();
    }

    public String getReviewGuid() {
        return reviewGuid;
    }

    public String getTitle() {
        return title;
    }
}

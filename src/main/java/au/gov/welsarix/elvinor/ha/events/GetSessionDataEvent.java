/*
 * Sticky event with no payload; the private constructor makes send its only creator.
 */
package au.gov.welsarix.elvinor.ha.events;

public class GetSessionDataEvent extends AbstractHistoricalAssessmentEvent{


    private GetSessionDataEvent() {
    }

    public static void send(){
        new GetSessionDataEvent().postSticky();
    }
}

/*
 * Sticky event with no payload; send is the only public way to post it.
 */
package au.gov.welsarix.elvinor.ha.events;

public class HideHelpEvent extends AbstractHistoricalAssessmentEvent{

    private HideHelpEvent() {
    }

    public static void send(){
        new HideHelpEvent().postSticky();
    }
}

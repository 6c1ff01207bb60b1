/*
 * Sticky event carrying a loading flag; the boxed Boolean lets null be sent, and isLoading then
 * returns null rather than false.
 */
package au.gov.welsarix.elvinor.ha.events;

public class LoadingEvent extends AbstractHistoricalAssessmentEvent{

    private Boolean isLoading;

    private LoadingEvent(Boolean isLoading) {
        this.isLoading = isLoading;
    }

    public static void send(Boolean isLoading){
        new LoadingEvent(isLoading).postSticky();
    }

    public Boolean isLoading() {
        return isLoading;
    }
}

/*
 * Sticky event carrying a loading flag. The Boolean is boxed, so a null passed to send is returned
 * unchanged by isLoading.
 */
package au.gov.welsarix.elvinor.aci.events;

public class LoadingEvent extends AbstractAciEvent {
    private Boolean isLoading;

    private LoadingEvent(Boolean isLoading) {
        this.isLoading = isLoading;
    }

    public static void send(Boolean isLoading) {
        new LoadingEvent(isLoading).postSticky();
    }

    public Boolean isLoading() {
        return isLoading;
    }
}

/*
 * Sticky event carrying a boxed loading flag. Because the flag is a Boolean, isLoading returns
 * null when send was given null.
 */
package au.gov.welsarix.elvinor.prao.events;

public class LoadingEvent extends AbstractPraoEvent {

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

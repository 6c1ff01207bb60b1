/*
 * Carries a boxed loading flag, which may be null because send accepts a Boolean; a caller that
 * unboxes a null result throws. Posted with postSticky.
 */
package au.gov.welsarix.elvinor.ccr.events;

public class LoadingEvent extends AbstractCcrEvent {
    private Boolean isLoading;

    private LoadingEvent(Boolean isLoading) {
        this.isLoading = isLoading;
    }

    public Boolean isLoading() {
        return isLoading;
    }

    public static void send(Boolean isLoading) {
        new LoadingEvent(isLoading).postSticky();
    }
}

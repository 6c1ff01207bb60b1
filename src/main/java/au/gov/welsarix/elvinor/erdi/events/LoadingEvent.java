/*
 * Carries a boxed Boolean flag, so isLoading returns null if send was given null; send posts each
 * instance sticky.
 */
package au.gov.welsarix.elvinor.erdi.events;

public class LoadingEvent extends AbstractErdiEvent {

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

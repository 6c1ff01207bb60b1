/*
 * Holds a view-model listener and a fixed log tag on top of the shared callback, which supplies
 * observation and payload access.
 */
package au.gov.welsarix.elvinor.ccr.bridge.callbacks;

public class CountryListCallback extends AbstractCcrCallback {

    private static final String TAG = "CountryListCallback";
    private final Listener<ViewModel> listener;

    public CountryListCallback(Listener<AbstractCcrCallback.ViewModel> listener) {
        this.listener = listener;

    }

    @Override
    public void handleCallback() {

    }

    @Override
    public String getTag() {
        return TAG;
    }
}

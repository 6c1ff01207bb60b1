/*
 * Watches viewData through the inherited observe. Only when the state name equals RECEIPT,
 * ignoring case, does it build a ReceiptViewModel from the map and give it to the listener.
 * Exceptions are logged and swallowed, so the listener is simply not called in that case.
 */
package au.gov.welsarix.elvinor.ha.bridge.callbacks;

import au.gov.welsarix.elvinor.ha.model.State;
import au.gov.welsarix.elvinor.ha.views.receipt.ReceiptViewModel;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

public class ReceiptCallback extends AbstractHistoricalAssessmentCallback {

    private static final String TAG = "ReceiptCallback";

    private final Listener<ViewModel> listener;

    public ReceiptCallback(Listener<ViewModel> listener) {
        super();
        this.listener = listener;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void handleCallback() {
        try {
            // A missing state name or any other state returns without notifying the listener.
            if(getStateName() == null || (getStateName() != null && !getStateName().equalsIgnoreCase(State.RECEIPT.toString()))){
                return;
            }
            ReceiptViewModel viewModel = ReceiptViewModel.getInstance(getMap());
            listener.viewModelChanged(viewModel);
        } catch (Exception e) {
            Logger.tag(TAG).exception(e, e.toString());
        }
    }
}

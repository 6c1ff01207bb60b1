/*
 * Presents the receipt screen: getView builds a new ReceiptView bound to this presenter, and later
 * view-model change notifications are passed on to that view as a ReceiptViewModel.
 */
package au.gov.welsarix.elvinor.ha.views.receipt;

import android.content.Context;

import au.gov.welsarix.elvinor.ha.Injection;
import au.gov.welsarix.elvinor.ha.bridge.HistoricalAssessmentBridge;
import au.gov.welsarix.elvinor.ha.bridge.callbacks.AbstractHistoricalAssessmentCallback;

public class ReceiptPresenter implements ReceiptContract.Presenter {

    private static final String TAG = "ReceiptPresenter";

    private ReceiptContract.View view;

    private HistoricalAssessmentBridge getBridge() {
        return Injection.getBridge();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void viewModelChanged(AbstractHistoricalAssessmentCallback.ViewModel viewModel) {
        // Needs getView to have run first so view is set, and the incoming model must be a
        // ReceiptViewModel or the cast fails.
        view.updateModel((ReceiptViewModel) viewModel);
    }


    @Override
    public ReceiptContract.View getView(Context context) {
        this.view = new ReceiptView(context);
        this.view.layout(this);
        return this.view;
    }
}

/*
 * Connects the receipt screen to the ERDI view lookup: named after ReceiptView, it owns one
 * presenter and reports when a ReceiptView is already showing.
 */
package au.gov.welsarix.elvinor.erdi.views.receipt;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.erdi.BasePresenter;
import au.gov.welsarix.elvinor.erdi.ErdiViewCallable;

public class ReceiptViewCallable implements ErdiViewCallable {
    private ReceiptPresenter presenter = new ReceiptPresenter();

    @Override
    public String getName() {
        return ReceiptView.class.getSimpleName();
    }

    @Override
    public boolean viewAlreadyShowing(View currentView) {
        return currentView instanceof ReceiptView;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public View getView(Context context) {
        // Repeated calls return the same view, since the presenter creates it only once.
        ReceiptView view = (ReceiptView) presenter.getView(context);
        return view;
    }
}

/*
 * Abstract data-binding base holding two bindable variables, a receipt summary model and a
 * presenter, with no view fields. Subclasses must implement both setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.fie.receipt.ReceiptSummaryModel;
import au.gov.welsarix.elvinor.expressplus.services.fie.receipt.ReceiptContract$Presenter;

public abstract class ReceiptBinding2 extends ViewDataBinding {

    @Bindable
    public ReceiptSummaryModel model;
    @Bindable
    public ReceiptContract$Presenter presenter;

    /**
     * Forwards its arguments to ViewDataBinding; there are no child views to keep.
     */
    public ReceiptBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Both setters are abstract, so each concrete binding decides how a new value reaches its
     * views.
     */
    public abstract void setModel(ReceiptSummaryModel model);

    public abstract void setPresenter(ReceiptContract$Presenter presenter);
}

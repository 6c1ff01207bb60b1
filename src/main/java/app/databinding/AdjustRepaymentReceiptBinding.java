/*
 * Abstract data-binding base with one bindable presentation-model field; the constructor only
 * forwards the binding component, root view and observed-field count to ViewDataBinding, so the
 * actual binding logic lives in concrete subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AdjustRepaymentReceiptPresentationModel;

public abstract class AdjustRepaymentReceiptBinding extends ViewDataBinding {

  @Bindable
    public AdjustRepaymentReceiptPresentationModel presentationModel;

    public AdjustRepaymentReceiptBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

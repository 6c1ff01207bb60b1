/*
 * Base binding for a receipt layout made of an included bottom bar layout and a receipt text view,
 * bound to a receipt view observable; a concrete subclass performs the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.views.receipt.ReceiptViewObservable;

public abstract class ReceiptBinding11 extends ViewDataBinding {
    /**
     * The bottom bar's views are reached through this included binding object, not as fields of
     * this class.
     */
    public final BottomBarBinding includedBinding;
    public final TextView receiptText;
    @Bindable
    public ReceiptViewObservable viewObservable;

    public ReceiptBinding11(Object _bindingComponent, View _root, int _localFieldCount
                               , BottomBarBinding includedBinding
                               , TextView receiptText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        this.receiptText = receiptText;
    }

}

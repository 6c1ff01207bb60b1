/*
 * Abstract binding base for a receipt layout. It holds two nested bindings, amountRow and
 * receiptRow, seven text views and a divider view, plus a bindable ReceiptViewObservable field.
 * The constructor only stores these references after the base-class setup; setReceipt is left to a
 * subclass, which stores the observable and binds its values to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.receipt.ReceiptViewObservable;

public abstract class ReceiptBinding18 extends ViewDataBinding {

    @Bindable
    public ReceiptViewObservable mReceipt;
    /**
     * A nested binding rather than a view, so its content is set through that binding's own
     * variables.
     */
    public final WidgetModelBinding2 amountRow;
    public final TextView dateText;
    public final TextView nameText;
    public final TextMessageBinding2 receiptRow;
    public final TextView feeText;
    public final TextView totalText;
    public final TextView noteText;
    public final TextView statusText;
    public final TextView codeText;
    public final View divider;

    public ReceiptBinding18(Object _bindingComponent, View _root, int _localFieldCount
            , WidgetModelBinding2 amountRow
            , TextView dateText
            , TextView nameText
            , TextMessageBinding2 receiptRow
            , TextView feeText
            , TextView totalText
            , TextView noteText
            , TextView statusText
            , TextView codeText
            , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountRow = amountRow;
        this.dateText = dateText;
        this.nameText = nameText;
        this.receiptRow = receiptRow;
        this.feeText = feeText;
        this.totalText = totalText;
        this.noteText = noteText;
        this.statusText = statusText;
        this.codeText = codeText;
        this.divider = divider;
    }

    public abstract void setReceipt(ReceiptViewObservable Receipt);
}

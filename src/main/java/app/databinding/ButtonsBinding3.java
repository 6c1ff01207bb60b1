/*
 * Abstract binding base that keeps a layout's positive and negative Button views and a bindable
 * ReceiptViewModel2 state; the constructor stores both buttons and passes the component, root view
 * and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.letters.receipt.ReceiptViewModel2;

public abstract class ButtonsBinding3 extends ViewDataBinding {

    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;

    /**
     * Null until assigned, because nothing in this class sets it.
     */
    @Bindable
    public ReceiptViewModel2 mButtonState;

    public ButtonsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        Button positiveButton, Button negativeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
}

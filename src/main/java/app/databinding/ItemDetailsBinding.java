/*
 * Binds four text views of an item layout to a PaymentViewItem. The views are fixed by the
 * constructor. The item sits in a protected bindable field, is read back through getViewObservable
 * and is set through the abstract setViewObservable of a concrete subclass. getViewObservable
 * returns whatever was last stored, which is null until a value is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import paymenthistory.PaymentViewItem;

public abstract class ItemDetailsBinding extends ViewDataBinding {
    @Bindable
    protected PaymentViewItem viewObservable;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    public ItemDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public PaymentViewItem getViewObservable() {
        return viewObservable;
    }

    public abstract void setViewObservable(PaymentViewItem viewObservable);
}

package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable;

/**
 * Base of the receipt status row's binding (layout receipt_state_bt): a separator, the status icon
 * and the status text, bound to a {@link ReceiptStatusObservable}.
 */
public abstract class BottomBarBinding extends ViewDataBinding {

    @NonNull
    public final View setSeparator;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;

    @Bindable
    protected ReceiptStatusObservable observable;

    protected BottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View setSeparator, TextView labelText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.setSeparator = setSeparator;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    public abstract void setObservable(@Nullable ReceiptStatusObservable observable);
}

/*
 * Abstract data-binding base that binds a ReceiptViewObservable2 variable to a layout with three
 * text views, held as non-null final fields in first, second, third order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.viewobservables.ReceiptViewObservable2;

public abstract class ViewObservableTextBinding extends ViewDataBinding {

    @Bindable
    public ReceiptViewObservable2 mViewObservable;

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * Stores the three TextView arguments in the order they are given, after ViewDataBinding
     * receives the component, root and observed-field count.
     */
    public ViewObservableTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}

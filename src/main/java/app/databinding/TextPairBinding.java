/*
 * Abstract data-binding base pairing two text views with a bindable HeaderViewItem as the model.
 * The views are final, so they are fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import paymenthistory.HeaderViewItem;

public abstract class TextPairBinding extends ViewDataBinding {

    @Bindable
    public HeaderViewItem model;

    public final TextView firstText;

    public final TextView secondText;

    /**
     * Stores the two text views after the shared arguments reach ViewDataBinding.
     */
    public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText,
        TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}

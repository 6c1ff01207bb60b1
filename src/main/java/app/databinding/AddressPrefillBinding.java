/*
 * Declares an abstract view binding that exposes a button binding, an option-list binding, a text
 * view and a scroll view, plus a bindable view-model field for a concrete subclass to fill and
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.add.homeaddress.AddressPrefillViewObservable;

public abstract class AddressPrefillBinding extends ViewDataBinding {

    // views
    public final BtButtonBinding buttonBinding;
    public final IndexOptionsBinding3 optionListBinding;
    public final TextView textView;
    public final ScrollView scrollView;
    // variables
    @Bindable
    public AddressPrefillViewObservable mViewModel;

    /**
     * Passes the binding component, root view and observed-field count to the base class, then
     * stores the views the subclass has already located.
     */
    public AddressPrefillBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BtButtonBinding buttonBinding
        , IndexOptionsBinding3 optionListBinding
        , TextView textView
        , ScrollView scrollView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBinding = buttonBinding;
        this.optionListBinding = optionListBinding;
        this.textView = textView;
        this.scrollView = scrollView;
    }

}

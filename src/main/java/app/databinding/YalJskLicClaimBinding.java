/*
 * Declares an abstract view binding that exposes a nested text-message binding (stored as
 * buttonBinding), an option-list binding and a scroll view, plus a bindable view-model field for a
 * concrete subclass to assign.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.add.yaljsk.YalJskLicClaimViewObservable;

public abstract class YalJskLicClaimBinding extends ViewDataBinding {

    // views
    public final TextMessageBinding2 buttonBinding;
    public final IndexOptionsBinding3 optionListBinding;
    public final ScrollView scrollView;
    // variables
    @Bindable
    public YalJskLicClaimViewObservable mViewModel;

    /**
     * Hands the component, root and observed-field count to the base class, then keeps the three
     * views the subclass located.
     */
    public YalJskLicClaimBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextMessageBinding2 buttonBinding
        , IndexOptionsBinding3 optionListBinding
        , ScrollView scrollView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBinding = buttonBinding;
        this.optionListBinding = optionListBinding;
        this.scrollView = scrollView;
    }

}

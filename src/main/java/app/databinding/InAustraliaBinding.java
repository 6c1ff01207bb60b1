/*
 * Holds the views and the bindable InAustraliaViewObservable for a scrollable layout made of three
 * included SearchBindingBase sections and one included IndexOptionsBinding. Being abstract, it
 * leaves all binding logic to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class InAustraliaBinding extends ViewDataBinding {
    public final SearchBindingBase firstOptionBinding;
    public final SearchBindingBase secondOptionBinding;
    public final SearchBindingBase thirdOptionBinding;
    public final IndexOptionsBinding includedOptionBinding;
    public final android.widget.ScrollView scrollView;
    // variables
    @androidx.databinding.Bindable
    public au.gov.welsarix.tortaren.viewobservables.add.homeaddress.InAustraliaViewObservable viewObservable;

    /**
     * Each included section is passed in as its own binding object, not as a view, and is kept as
     * a final field alongside the ScrollView once ViewDataBinding's constructor has run.
     */
    public InAustraliaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SearchBindingBase firstOptionBinding
        , SearchBindingBase secondOptionBinding
        , SearchBindingBase thirdOptionBinding
        , IndexOptionsBinding includedOptionBinding
        , android.widget.ScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstOptionBinding = firstOptionBinding;
        this.secondOptionBinding = secondOptionBinding;
        this.thirdOptionBinding = thirdOptionBinding;
        this.includedOptionBinding = includedOptionBinding;
        this.scrollView = scrollView;
    }
}

/*
 * Abstract data-binding base for a scrolling dollar-amount screen: it keeps the ScrollView
 * supplied by the concrete binding and declares a bindable
 * NonLodgementTaxReturnEnterDollarAmountViewObservable whose setter subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.viewobservables.NonLodgementTaxReturnEnterDollarAmountViewObservable;

public abstract class EnterDollarAmountBinding extends ViewDataBinding {

    @Bindable
    public NonLodgementTaxReturnEnterDollarAmountViewObservable viewObservable;
    // views
    public final ScrollView scrollView;

    /**
     * The scroll view comes from the subclass's mapped bindings and is stored after the
     * ViewDataBinding constructor returns.
     */
    public EnterDollarAmountBinding(Object bindingComponent, View root, int localFieldCount
        , ScrollView scrollView
        ) {
        super(bindingComponent, root, localFieldCount
        );
        this.scrollView = scrollView;
    }

    public abstract void setViewObservable(NonLodgementTaxReturnEnterDollarAmountViewObservable viewObservable);
}

/*
 * Abstract binding base for a layout with an included DhsTextBinding4, a RecyclerView and a scroll
 * container, plus a bindable ClosedPeriodsViewObservable that subclasses bind to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.studentstartuploan.ClosedPeriodsViewObservable;

public abstract class ClosedPeriodsBinding extends ViewDataBinding {
    @Bindable
    public ClosedPeriodsViewObservable viewObservable;
    public final DhsTextBinding4 includedBinding;
    public final RecyclerView periodsList;
    public final ScrollView scrollContainer;

    /**
     * Hands the component, root and observed-slot count to ViewDataBinding, then keeps the three
     * view references as given.
     */
    public ClosedPeriodsBinding(Object _bindingComponent, View root, int _localFieldCount, DhsTextBinding4 includedBinding, RecyclerView periodsList, ScrollView scrollContainer) {
        super(_bindingComponent, root, _localFieldCount);
        this.includedBinding = includedBinding;
        this.periodsList = periodsList;
        this.scrollContainer = scrollContainer;
    }
}

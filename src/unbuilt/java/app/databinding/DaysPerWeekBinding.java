/*
 * Pairs a bindable DaysPerWeekViewObservable with the binding of an included layout,
 * HoursPerWeekBinding3, which the constructor stores so callers can reach its views. No setter is
 * declared here for the observable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.daysperweek.DaysPerWeekViewObservable;

public abstract class DaysPerWeekBinding extends ViewDataBinding {
    @Bindable
    public DaysPerWeekViewObservable viewObservable;
    public final HoursPerWeekBinding3 includedBinding;

    public DaysPerWeekBinding(Object bindingComponent, View root, int localFieldCount
        , HoursPerWeekBinding3 includedBinding) {
        super(bindingComponent, root, localFieldCount);
        this.includedBinding = includedBinding;
    }
}

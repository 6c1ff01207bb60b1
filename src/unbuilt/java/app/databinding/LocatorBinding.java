/*
 * Abstract data-binding base for the locator layout. It holds a title text view and a bindable
 * marker view model, leaving the setter to a concrete subclass; the constructor only stores the
 * title view it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables.MarkerViewModel;

/**
 * Represents the locator view binding.
 */
public abstract class LocatorBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @Bindable
    public MarkerViewModel viewObservable;

    public LocatorBinding(Object bindingComponent, View root, int localFieldCount, @NonNull TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setViewObservable(MarkerViewModel viewObservable);
}

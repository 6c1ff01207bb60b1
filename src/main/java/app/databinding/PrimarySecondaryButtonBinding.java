/*
 * Wraps the binding of an included layout, WidgetModelBinding2, and pairs it with a bindable
 * DhsPrimarySecondaryButtonObservable. The constructor keeps the included binding so callers can
 * reach its views, and a concrete subclass implements setButtonObservable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.DhsPrimarySecondaryButtonObservable;

public abstract class PrimarySecondaryButtonBinding extends ViewDataBinding {
    @Bindable
    public DhsPrimarySecondaryButtonObservable buttonObservable;
    public final WidgetModelBinding2 includedBinding;

    public PrimarySecondaryButtonBinding(Object bindingComponent, View root, int localFieldCount
        , WidgetModelBinding2 includedBinding) {
        super(bindingComponent, root, localFieldCount);
        this.includedBinding = includedBinding;
    }

    public abstract void setButtonObservable(DhsPrimarySecondaryButtonObservable buttonObservable);
}

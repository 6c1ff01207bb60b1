package app.shared.common.features.myo.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.myo.viewobservables.ActionOverduePaymentViewObservable;

/**
 * Binding of the money-you-owe screen's layout; binds its view observable.
 */
public abstract class ActionOverduePaymentBinding extends ViewDataBinding {

    @Bindable
    protected ActionOverduePaymentViewObservable mViewObservable;

    protected ActionOverduePaymentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewObservable(@Nullable ActionOverduePaymentViewObservable viewObservable);

    @Nullable
    public ActionOverduePaymentViewObservable getViewObservable() {
        return mViewObservable;
    }
}

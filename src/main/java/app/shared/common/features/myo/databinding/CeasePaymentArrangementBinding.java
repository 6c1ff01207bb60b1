package app.shared.common.features.myo.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.myo.viewobservables.CeasePaymentArrangementViewObservable;

/**
 * Binding of the money-you-owe screen's layout; binds its view observable.
 */
public abstract class CeasePaymentArrangementBinding extends ViewDataBinding {

    @Bindable
    protected CeasePaymentArrangementViewObservable mViewObservable;

    protected CeasePaymentArrangementBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewObservable(@Nullable CeasePaymentArrangementViewObservable viewObservable);

    @Nullable
    public CeasePaymentArrangementViewObservable getViewObservable() {
        return mViewObservable;
    }
}

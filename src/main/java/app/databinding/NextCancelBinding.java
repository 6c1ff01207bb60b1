/*
 * Abstract data-binding base with one bindable view observable and no view fields; the concrete
 * subclass supplies the setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.appointments.viewobservables.NextCancelViewObservable;

public abstract class NextCancelBinding extends ViewDataBinding {

    @Bindable
    public NextCancelViewObservable viewObservable;

    public NextCancelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Accepts null, so implementations must allow the observable to be cleared.
     */
    public abstract void setViewObservable(@Nullable NextCancelViewObservable viewObservable);
}

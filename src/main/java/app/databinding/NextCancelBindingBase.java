/*
 * Abstract binding base exposing one bindable NextCancelViewObservable, which subclasses must
 * accept through setObservable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.NextCancelViewObservable;

public abstract class NextCancelBindingBase extends ViewDataBinding {

    /**
     * Passes the binding component, root view and observed-field count straight to
     * ViewDataBinding.
     */
    public NextCancelBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    // fields

    @Bindable
    public NextCancelViewObservable observable;
    // setters
    public abstract void setObservable(NextCancelViewObservable vm);
}

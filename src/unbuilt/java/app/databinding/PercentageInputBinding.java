/*
 * Abstract binding for a percentage input screen that wraps one included input-field binding and
 * exposes a bindable view observable for subclasses to render into it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.percentageinput.PercentageInputViewObservable;

public abstract class PercentageInputBinding extends ViewDataBinding {
    /**
     * Bindable, so listeners on this binding can be told when it is replaced.
     */
    @Bindable public PercentageInputViewObservable mViewObservable;
    @NonNull public final InputFieldBinding2 includedBinding;

    public PercentageInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , InputFieldBinding2 includedBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
    }
}

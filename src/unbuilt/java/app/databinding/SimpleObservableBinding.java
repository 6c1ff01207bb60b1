/*
 * Binding base with no view fields, only a bindable circumstance observable for a concrete
 * subclass to apply to its layout.
 */
package app.databinding;

import androidx.databinding.Bindable;

abstract public class SimpleObservableBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public circumstance.CircumstanceObservable observable;

    public SimpleObservableBinding(final Object bindingComponent, android.view.View root, int index
    ) {
        super(bindingComponent, root, index);
    }
}

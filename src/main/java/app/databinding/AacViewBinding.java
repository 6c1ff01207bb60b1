/*
 * Abstract data-binding class for a layout that nests one included layout, exposed as
 * contentBinding, and reads a single bindable observable; a subclass supplies setObservable to
 * fill mObservable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable;

public abstract class AacViewBinding extends ViewDataBinding {

    public final ItemBinding5 contentBinding;

    @Bindable
    public AbstractAacViewObservable mObservable;

    public AacViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemBinding5 contentBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBinding = contentBinding;
    }

    public abstract void setObservable(AbstractAacViewObservable observable);
}

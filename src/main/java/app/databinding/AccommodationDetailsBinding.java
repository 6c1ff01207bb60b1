/*
 * Abstract data-binding base for the accommodation details layout. It holds three included button
 * bindings and a bindable AccommodationDetailsViewObservable. Because it is abstract, the binding
 * logic is left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.views.accommodation.details.AccommodationDetailsViewObservable;

public abstract class AccommodationDetailsBinding extends ViewDataBinding {
    public final ButtonPrimaryBinding firstBinding;
    public final ButtonPrimaryBinding secondBinding;
    public final ButtonBinding thirdBinding;
    @Bindable
    public AccommodationDetailsViewObservable observable;

    /**
     * Stores the three button bindings from the caller and passes the local field count unchanged
     * to ViewDataBinding.
     */
    public AccommodationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonPrimaryBinding firstBinding, ButtonPrimaryBinding secondBinding, ButtonBinding thirdBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstBinding = firstBinding;
        this.secondBinding = secondBinding;
        this.thirdBinding = thirdBinding;
    }
}

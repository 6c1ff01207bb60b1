/*
 * Abstract binding base holding a bindable date-picker observable plus a non-null ButtonsViewModel
 * given at construction; the constructor passes its first three arguments to ViewDataBinding and
 * then stores the dependency.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable;

public abstract class AbstractDatePickerBinding extends ViewDataBinding {
    @NonNull
    public final ButtonsViewModel dependency;
    @Bindable
    public AbstractDatePickerObservable datePickerObservable;

    public AbstractDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonsViewModel dependency
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dependency = dependency;
    }
}

/*
 * Abstract binding for a layout with a single phone TextView and a PhoneViewObservable as its
 * bindable variable; the view is passed in at construction and held final.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.appointments.viewobservables.PhoneViewObservable;

public abstract class PhoneBinding extends ViewDataBinding {

    @Bindable
    public PhoneViewObservable observable;
    public final TextView phoneText;

    public PhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView phoneText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneText = phoneText;
    }

}

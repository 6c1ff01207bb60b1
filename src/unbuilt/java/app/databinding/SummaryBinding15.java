/*
 * Abstract data-binding base exposing one bindable field of type AppointmentButtonViewModel, with
 * a constructor that only forwards its three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.AppointmentButtonViewModel;

public abstract class SummaryBinding15 extends ViewDataBinding {

    @Bindable
    public AppointmentButtonViewModel viewObservable;

    public SummaryBinding15(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

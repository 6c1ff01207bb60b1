/*
 * Abstract binding for a no-appointment screen that holds a bindable NoAppointmentViewObservable
 * and the layout's ScrollView. The constructor passes the binding component, root and field count
 * to ViewDataBinding before storing the ScrollView.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.noappointment.NoAppointmentViewObservable;

public abstract class NoAppointmentBinding extends ViewDataBinding {

    @Bindable
    public NoAppointmentViewObservable viewObservable;

    public NoAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
    }
    public final ScrollView scrollView;

}

/*
 * Abstract data-binding holder that exposes the layout's ScrollView next to the
 * AddToCalendarViewObservable bound into it. A subclass finds the ScrollView in the layout and
 * hands it to the constructor, which keeps it in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.addtocalendar.AddToCalendarViewObservable;

public abstract class BaseAddToCalendarBinding extends ViewDataBinding {

    @Bindable
    public AddToCalendarViewObservable viewObservable;

    public final ScrollView scrollView;

    public BaseAddToCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
    }
}

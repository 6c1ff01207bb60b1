/*
 * Abstract binding that holds two included bindings, leftBinding of type WidgetModelBinding2 and
 * rightBinding of type MarkdownTextBinding, inside a ScrollView, with a bindable
 * ViewAppointmentViewObservable. Subclasses do the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccm.viewappointment.ViewAppointmentViewObservable;

  public abstract class ViewAppointmentBinding extends ViewDataBinding {

    public final WidgetModelBinding2 leftBinding;
    public final MarkdownTextBinding rightBinding;
    public final ScrollView scrollView;
    @Bindable
    public ViewAppointmentViewObservable mViewObservable;

    public ViewAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount, WidgetModelBinding2 leftBinding, MarkdownTextBinding rightBinding, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftBinding = leftBinding;
        this.rightBinding = rightBinding;
        this.scrollView = scrollView;
    }
}

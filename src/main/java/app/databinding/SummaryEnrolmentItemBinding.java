/*
 * Base binding for an enrolment summary row. It keeps final title and value text views handed over
 * at construction and a bindable view model field, but declares no setter of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.SummaryEnrolmentItemViewModel;

public abstract class SummaryEnrolmentItemBinding extends ViewDataBinding {
    @Bindable
    public SummaryEnrolmentItemViewModel viewModel;
    public final TextView titleView;
    public final TextView valueView;
    public SummaryEnrolmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , TextView valueView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.valueView = valueView;
    }

}

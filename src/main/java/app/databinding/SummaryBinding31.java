/*
 * Abstract binding for a summary screen that holds a bindable SummaryViewModel and one TextView,
 * summaryText; setViewModel is abstract, and the constructor forwards its first three arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.views.summary.SummaryViewModel;

public abstract class SummaryBinding31 extends ViewDataBinding {

    @Bindable
    public SummaryViewModel viewModel;

    public SummaryBinding31(Object _bindingComponent, View _root, int _localFieldCount
        , TextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryText = summaryText;
    }
    public final TextView summaryText;
    public abstract void setViewModel(SummaryViewModel viewModel);

}

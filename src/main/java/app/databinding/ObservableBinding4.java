/*
 * Abstract data-binding holder with no view fields of its own. It keeps a bindable SummaryItem
 * viewModel and leaves setViewModel for subclasses to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ObservableBinding4 extends ViewDataBinding {

    @Bindable
    public summary.SummaryItem viewModel;

    public ObservableBinding4(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(summary.SummaryItem viewModel);
}

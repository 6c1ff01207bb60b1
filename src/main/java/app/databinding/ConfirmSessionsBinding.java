/*
 * Abstract binding for a layout that pairs a RecyclerView with a status TextView, plus a bindable
 * ConfirmSessionsViewModel variable. The constructor hands the shared arguments to ViewDataBinding
 * and keeps the two views as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.ConfirmSessionsViewModel;

public abstract class ConfirmSessionsBinding extends ViewDataBinding {
    @Bindable
    public ConfirmSessionsViewModel viewModel;
    public final RecyclerView recyclerView;
    public final TextView statusText;

    public ConfirmSessionsBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , TextView statusText
        ) {
        super(bindingComponent, root, localFieldCount
        );
        this.recyclerView = recyclerView;
        this.statusText = statusText;
    }
}

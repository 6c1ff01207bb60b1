/*
 * Abstract data-binding holder for a layout that exposes one TextView and a bindable
 * childViewModel field. The constructor passes the binding component, root view and local field
 * count up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.childschoolingdetails.viewmodels.ChildViewModel;

public abstract class ChildViewModelBinding extends ViewDataBinding {

    public final TextView textView;

    @Bindable
    public ChildViewModel childViewModel;

    public ChildViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView ChildViewModelTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = ChildViewModelTextView;
    }
}

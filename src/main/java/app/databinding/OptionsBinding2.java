/*
 * Abstract ViewDataBinding base with two TextViews, a label and a value, plus two bindable
 * variables: a CheckboxViewItem and an OptionsListView.ItemToggleListener. The constructor
 * forwards the binding component, root and observed-field count, then keeps both views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.CheckboxViewItem;
import au.gov.welsarix.widget.OptionsListView;

/**
 * Base class for option binding.
 */

public abstract class OptionsBinding2 extends ViewDataBinding {
    
    @Bindable
    public CheckboxViewItem viewModel;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView valueView;
    @Bindable
    public OptionsListView.ItemToggleListener item;
    
    public OptionsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelView
        , TextView valueView
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.labelView = labelView;
        this.valueView = valueView;
    }
}

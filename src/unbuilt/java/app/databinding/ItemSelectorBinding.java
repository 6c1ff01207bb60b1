/*
 * Declares a bindable TextViewModel in mModel and an abstract setter that accepts null. It holds
 * no view fields, so the layout's views are reached through the root or a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import timeline.TextViewModel;

public abstract class ItemSelectorBinding extends ViewDataBinding {

    @Bindable
    public TextViewModel mModel;

    public ItemSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable TextViewModel Model);
}

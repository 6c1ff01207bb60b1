/*
 * Its bindable item is typed as FirstUseDialogFragment; no views are held, and subclasses
 * implement setItem, which accepts null, to supply that item.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ddn.fragments.FirstUseDialogFragment;

public abstract class SelectableItemBinding extends ViewDataBinding {
    @Bindable
    public FirstUseDialogFragment mItem;

    public SelectableItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable app.ddn.fragments.FirstUseDialogFragment item);
}

/*
 * Abstract data-binding base for a selectable item whose only bound state is one
 * SplitProgressViewItem; it declares no view fields and no setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.SplitProgressViewItem;

public abstract class SelectableItemBinding2 extends ViewDataBinding {

    @Bindable
    public SplitProgressViewItem item;

    public SelectableItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Abstract binding for a layout that exposes no view references, only one bindable AlertMessage
 * slot, mContentItem, which stays null until it is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.AlertMessage;

public abstract class ContentItemBinding extends ViewDataBinding {
    @Bindable
    public AlertMessage mContentItem;

    public ContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Abstract data-binding base with no views of its own. It holds a bindable IconButtonModel in the
 * model field and leaves setContact for a subclass to implement as the way that model is supplied.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;

public abstract class ItemBaseBinding extends ViewDataBinding {
    @Bindable
    public IconButtonModel model;

    public ItemBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setContact(@Nullable IconButtonModel model);
}

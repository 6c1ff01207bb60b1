/*
 * Binds a list item to one ButtonModel; no views are held, and setModel, which accepts null, is
 * left for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

public abstract class ListItemBinding2 extends ViewDataBinding {
    @Bindable
    public ButtonModel mModel;

    public ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(@Nullable ButtonModel model);
}

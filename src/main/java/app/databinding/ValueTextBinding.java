/*
 * Abstract binding for a layout with one label TextView and a bindable IconTextBinding item.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.icontext.IconTextBinding;

public abstract class ValueTextBinding extends ViewDataBinding {
    @Bindable
    public IconTextBinding mItem;
    public final TextView label;

    public ValueTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
    /**
     * Declared abstract, so each concrete subclass decides how assigning the item reaches mItem
     * and the label.
     */
    public abstract void setItem(IconTextBinding Item);
}

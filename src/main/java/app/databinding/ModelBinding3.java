/*
 * Abstract binding base that holds a PillViewItem in the bindable mModel field; a concrete
 * subclass implements setModel and the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.models.PillViewItem;

public abstract class ModelBinding3 extends androidx.databinding.ViewDataBinding {

    @Bindable
    public PillViewItem mModel;

    public ModelBinding3(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(@Nullable PillViewItem Model);

}

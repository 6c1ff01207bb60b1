/*
 * Base for a layout bound to a nullable action tile item; it exposes no views, only the bindable
 * observable field that subclasses read.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tiles.ActionTileItem;

public abstract class ObservableBinding5 extends ViewDataBinding {

    public ObservableBinding5(Object dataBindingComponent, View root, int localFieldCount
                             ) {
        super(dataBindingComponent, root, localFieldCount);

    }

    @Nullable
    @Bindable
    public ActionTileItem observable;
}

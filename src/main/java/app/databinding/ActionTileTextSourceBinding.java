/*
 * Abstract ViewDataBinding holding one bindable DhsTextSource variable, textSource, and no view
 * fields; its constructor only forwards the binding component, root view and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.models.actiontile.DhsTextSource;

public abstract class ActionTileTextSourceBinding extends ViewDataBinding {
    @Bindable
    public DhsTextSource textSource;

    public ActionTileTextSourceBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
            );
    }
}

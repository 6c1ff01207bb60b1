/*
 * Abstract data-binding base with no view fields, holding one bindable DashSectionHeader model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dashboard.DashSectionHeader;

public abstract class SimpleModelBinding extends ViewDataBinding {

    @Bindable
    public DashSectionHeader model;

    /**
     * Only forwards the binding component, root and observed-field count to ViewDataBinding.
     */
    public SimpleModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

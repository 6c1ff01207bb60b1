/*
 * Abstract ViewDataBinding subclass whose constructor only forwards the binding component, root
 * view and local field count to the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DataBindingBase extends ViewDataBinding {

    public DataBindingBase(final Object bindingComponent, final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}

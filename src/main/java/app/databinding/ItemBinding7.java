/*
 * Abstract binding that carries one bindable Employer as item and keeps no child view references
 * of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.summary.Employer;

public abstract class ItemBinding7 extends ViewDataBinding {

    @Bindable
    public Employer item;

    public ItemBinding7(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

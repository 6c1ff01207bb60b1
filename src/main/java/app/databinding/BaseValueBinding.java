/*
 * Abstract data binding base whose only addition is a public bindable model field of type
 * HeadingButtonViewItem, passed to the superclass constructor unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseValueBinding extends ViewDataBinding {
    @Bindable public app.models.HeadingButtonViewItem model;

    public BaseValueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

/*
 * Abstract base for a binding that holds a bindable IconButtonModel field, which subclasses fill
 * and bind, and that passes its constructor arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;

public abstract class ModelBinding extends ViewDataBinding {

    @Bindable
    public IconButtonModel model;

    public ModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

/*
 * Abstract binding base whose only bindable state is a LabelTileModel; its constructor just
 * forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.LabelTileModel;

public abstract class ProgressBindingBase extends ViewDataBinding {

    public ProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    // fields

    @Bindable
    public LabelTileModel progressModel;
}

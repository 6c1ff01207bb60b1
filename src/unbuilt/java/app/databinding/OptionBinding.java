package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import options.LabelMessageItem;

/**
 * A row bound to one LabelMessageItem; setOption is left to subclasses.
 */
public abstract class OptionBinding extends ViewDataBinding {
    @Bindable
    public LabelMessageItem mOption;

    public OptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setOption(@Nullable LabelMessageItem Option);
}

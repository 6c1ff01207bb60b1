/*
 * Abstract data-binding base whose only state is one bindable TextMessageViewModel; the concrete
 * subclass implements setViewModel, which accepts null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.models.TextMessageViewModel;

public abstract class TextMessageBinding2 extends ViewDataBinding {

    @Bindable
    public TextMessageViewModel viewModel;

    public TextMessageBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable TextMessageViewModel viewModel);
}

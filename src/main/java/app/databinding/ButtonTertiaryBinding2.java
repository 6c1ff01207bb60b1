package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

/**
 * Abstract base of the tertiary button include: the screens' bindings hand it the button's model.
 */
public abstract class ButtonTertiaryBinding2 extends ViewDataBinding {

    @Bindable
    public ButtonModel viewModel;

    public ButtonTertiaryBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(ButtonModel viewModel);
}

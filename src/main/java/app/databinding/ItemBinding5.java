/*
 * Base binding for a layout whose only bound data is one button model; it exposes no view
 * references, and subclasses implement setViewModel to store the model and refresh the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

public abstract class ItemBinding5 extends ViewDataBinding {
    @Bindable
    public ButtonModel viewModel;

    public ItemBinding5(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(ButtonModel viewModel);

}

/*
 * Declares a bindable ButtonModel and an abstract nullable setter for it, leaving the view wiring
 * to a concrete subclass. ChangeReasonBinding2 feeds it the primary button model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

public abstract class ValueInputBinding extends ViewDataBinding {

    @Bindable
    public ButtonModel mViewModel;

    public ValueInputBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ButtonModel ViewModel);
}

/*
 * Abstract data-binding holder for a layout whose only bound variable is a ButtonModel; a subclass
 * supplies the binding logic and passes the root view up through this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

public abstract class BaseActionButtonBinding extends ViewDataBinding {

    @Bindable
    public ButtonModel model;

    public BaseActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

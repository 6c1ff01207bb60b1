/*
 * Abstract data-binding base with no view fields, holding a bindable ButtonModel. Subclasses must
 * implement the model setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

public abstract class WidgetModelBinding extends ViewDataBinding {

    @Bindable
    public ButtonModel model;

    public WidgetModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Abstract, so the concrete binding controls how a new model reaches the views.
     */
    public abstract void setModel(ButtonModel model);
}

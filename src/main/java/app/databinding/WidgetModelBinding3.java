/*
 * Abstract data binding with a single bindable ButtonModel, mWidgetModel, whose constructor only
 * forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

public abstract class WidgetModelBinding3 extends ViewDataBinding {
    @Bindable
    public ButtonModel mWidgetModel;

    public WidgetModelBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

/*
 * Abstract data-binding base for a button item: it holds one bindable ButtonModel and passes its
 * binding component, root view and local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

public abstract class ButtonItemBinding extends androidx.databinding.ViewDataBinding {



    @Bindable
    public ButtonModel mItemModel;

    public ButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

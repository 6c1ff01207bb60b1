/*
 * Abstract binding base that holds a bindable IconButtonModel in item and leaves setItem to each
 * concrete binding; the constructor only passes its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;

public abstract class ItemBinding extends ViewDataBinding {


    @Bindable
    public IconButtonModel item;


    public ItemBinding(Object _bindingComponent, View _root,
                          int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );

    }


    public abstract void setItem(IconButtonModel item);
}

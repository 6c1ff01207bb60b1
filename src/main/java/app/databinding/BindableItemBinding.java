/*
 * Abstract binding base that exposes a public, bindable SliderModel item field and passes the
 * binding component, root view and local field count unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SliderModel;

public abstract class BindableItemBinding extends ViewDataBinding {

    @Bindable
    public SliderModel item;

    public BindableItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

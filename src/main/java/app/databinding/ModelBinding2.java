/*
 * Abstract binding base that only adds a bindable IconButtonModel slot to ViewDataBinding;
 * subclasses fill the slot and update the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;

public abstract class ModelBinding2 extends ViewDataBinding {

    @Bindable
    public IconButtonModel model;

    public ModelBinding2(Object bindingComponent, View root, int index) {
        super(bindingComponent, root, index);
    }
}

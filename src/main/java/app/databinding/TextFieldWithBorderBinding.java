package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;

/**
 * Abstract base of the bordered text field include: the screens' bindings hand it the field's model.
 */
public abstract class TextFieldWithBorderBinding extends ViewDataBinding {

    public TextFieldWithBorderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(TextFieldModel model);
}

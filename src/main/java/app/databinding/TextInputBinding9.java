/*
 * Exposes a single text input edit view and a bindable text field model, with an abstract setModel
 * so each concrete subclass defines how a newly assigned model is applied to the field.
 */
package app.databinding;

import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.widget.ui.DhsTextInputEditText;

abstract public class TextInputBinding9 extends androidx.databinding.ViewDataBinding {

    public final DhsTextInputEditText editText;

    @Bindable
    public TextFieldModel model;

    public TextInputBinding9(final Object bindingComponent, android.view.View root, int index
        , DhsTextInputEditText editText
    ) {
        super(bindingComponent, root, index);
        this.editText = editText;
    }
    public abstract void setModel(TextFieldModel Model);
}

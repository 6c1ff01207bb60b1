/*
 * Abstract data-binding class for a layout made of a constraint container, a custom text input
 * field and leading and trailing icons; the constructor only stores the four views it is handed,
 * and a concrete subclass supplies setInputText for the bindable mInputText value.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBinding3 extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final au.gov.welsarix.widget.ui.DhsTextInputEditText inputField;
    public final android.widget.ImageView leadingIcon;
    public final android.widget.ImageView trailingIcon;
    @Bindable
    public String mInputText;

    public InputFieldBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container, au.gov.welsarix.widget.ui.DhsTextInputEditText inputField, android.widget.ImageView leadingIcon, android.widget.ImageView trailingIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.inputField = inputField;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
    }

    /**
     * Left abstract, so the concrete binding decides how the new text reaches the views.
     */
    public abstract void setInputText(String inputText);

}

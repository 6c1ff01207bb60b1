/*
 * Abstract holder for a text input row: it keeps the ConstraintLayout, the DhsTextInputEditText
 * and the leading and trailing ImageViews, plus the bindable TextFieldModel and error message, and
 * leaves the two setters for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextInputFieldBinding extends ViewDataBinding {
	public final androidx.constraintlayout.widget.ConstraintLayout root;
	public final au.gov.welsarix.widget.ui.DhsTextInputEditText inputField;
	public final android.widget.ImageView leadingIcon;
	public final android.widget.ImageView trailingIcon;
	@Bindable
	public au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel model;
	@Bindable
	public String errorMessage;

    /**
     * The view references are stored only once, in the constructor, and the fields are final, so
     * every subclass must pass all four views in here.
     */
    public TextInputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , au.gov.welsarix.widget.ui.DhsTextInputEditText inputField
        , android.widget.ImageView leadingIcon
        , android.widget.ImageView trailingIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.inputField = inputField;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
    }

    /**
     * Subclasses implement these setters to store the value and schedule a rebind; the fields
     * above are only read by their bindings.
     */
    public abstract void setModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel model);

    public abstract void setErrorMessage(String errorMessage);
}

/*
 * Base binding that holds an input field and a text view, both supplied by the subclass
 * constructor, plus a bindable TextFieldModel field with no setter here, so assigning it directly
 * marks nothing dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.widget.ui.DhsTextInputEditText;

public abstract class InputBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final DhsTextInputEditText DhsTextInputField;
    @NonNull
    public final TextView DhsTextView;
    // variables
    @Bindable
    public TextFieldModel model;

    /**
     * The local field count tells the base class how many observables the subclass may register.
     */
    public InputBindingBase(Object _bindingComponent, View _root, int _localFieldCount, DhsTextInputEditText DhsTextInputField, TextView DhsTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.DhsTextInputField = DhsTextInputField;
        this.DhsTextView = DhsTextView;
    }
}

/*
 * Abstract data-binding holder for a labelled text input layout: an edit field and a label view,
 * with one bindable text field model set through setModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.widget.ui.DhsTextInputEditText;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class TextInputBinding8 extends ViewDataBinding {

    public final DhsTextInputEditText inputField;

    public final DhsTextView labelView;

    @Bindable
    public TextFieldModel mModel;

    /**
     * The input field comes before the label in the argument list.
     */
    public TextInputBinding8(Object _bindingComponent, View _root, int _localFieldCount, DhsTextInputEditText inputField, DhsTextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.labelView = labelView;
    }

    public abstract void setModel(TextFieldModel model);
}

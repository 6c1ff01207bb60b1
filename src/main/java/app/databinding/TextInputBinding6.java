/*
 * Abstract data binding for one labelled text input. It holds a DhsTextInputEditText and its
 * TextView label, plus a bindable TextFieldModel variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.widget.ui.DhsTextInputEditText;

public abstract class TextInputBinding6 extends ViewDataBinding {

    // region Data binding attributes

    @Bindable
    public TextFieldModel viewModel;

    public final DhsTextInputEditText inputField;

    public final TextView label;

    // endregion

    public TextInputBinding6(Object parent, View view, int layoutId,
                                       DhsTextInputEditText inputField, TextView label) {
        super(parent, view, layoutId);
        this.inputField = inputField;
        this.label = label;
    }
}

/*
 * Base binding for a labelled text input: it holds the edit text, the label TextView and a
 * bindable TextFieldModel. The constructor forwards the root, component and observed-field count
 * to ViewDataBinding and stores both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final au.gov.welsarix.widget.ui.DhsTextInputEditText inputEditText;
    @NonNull
    public final android.widget.TextView label;
    // variables
    @Bindable
    public au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel model;

    public InputFieldBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , au.gov.welsarix.widget.ui.DhsTextInputEditText inputEditText
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEditText = inputEditText;
        this.label = label;
    }
    /**
     * Subclasses implement this to store the model and schedule a rebind; assigning the public
     * field alone runs no code.
     */
    public abstract void setModel(@Nullable au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel model);
}

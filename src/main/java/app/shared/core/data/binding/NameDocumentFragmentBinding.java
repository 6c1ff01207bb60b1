package app.shared.core.data.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import shared.mobile.core.ui.inputs.AmountInputModel;

/**
 * Binding of layout/bm_fragment_name_document: the vault document name field (label and error from
 * its model) and the save and cancel buttons.
 */
public abstract class NameDocumentFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout textField;

    @NonNull
    public final EditText tietTextFieldId;

    @NonNull
    public final Button bSave;

    @NonNull
    public final Button bCancel;

    @Bindable
    protected AmountInputModel mModel;

    protected NameDocumentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputLayout textField, EditText tietTextFieldId, Button bSave, Button bCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textField = textField;
        this.tietTextFieldId = tietTextFieldId;
        this.bSave = bSave;
        this.bCancel = bCancel;
    }

    public abstract void setModel(@Nullable AmountInputModel model);

    @Nullable
    public AmountInputModel getModel() {
        return mModel;
    }
}

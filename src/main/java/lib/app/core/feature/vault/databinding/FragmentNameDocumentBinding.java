package lib.app.core.feature.vault.databinding;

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
 * Binding of layout/fragment_name_document: the vault document name field (label and error from
 * its view model) and the submit and back buttons.
 */
public abstract class FragmentNameDocumentBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout textField;

    @NonNull
    public final EditText tietTextFieldId;

    @NonNull
    public final Button submit;

    @NonNull
    public final Button back;

    @Bindable
    protected AmountInputModel mViewModel;

    protected FragmentNameDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputLayout textField, EditText tietTextFieldId, Button submit, Button back) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textField = textField;
        this.tietTextFieldId = tietTextFieldId;
        this.submit = submit;
        this.back = back;
    }

    public abstract void setViewModel(@Nullable AmountInputModel viewModel);

    @Nullable
    public AmountInputModel getViewModel() {
        return mViewModel;
    }
}

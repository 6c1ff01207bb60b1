package au.gov.welsarix.elvinor.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.core.BindingVariables;
import au.gov.welsarix.widget.BsDeclarationDialog;

/**
 * Binding of dhs_bs_widgets_declaration: variable "dialog" is the bottom-sheet declaration dialog;
 * the button accepts and the close icon cancels. The declaration itself goes into the sheet's
 * declarationFrameLayout, which the dialog finds by id.
 */
public class DhsBsWidgetsDeclarationBinding extends ViewDataBinding {

    public final ImageButton closeButton;
    public final Button acceptButton;
    private BsDeclarationDialog mDialog;

    public DhsBsWidgetsDeclarationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DhsBsWidgetsDeclarationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        closeButton = (ImageButton) bindings[1];
        acceptButton = (Button) bindings[2];
        closeButton.setTag(null);
        acceptButton.setTag(null);
        closeButton.setOnClickListener(v -> { if (mDialog != null) mDialog.cancel(); });
        acceptButton.setOnClickListener(v -> { if (mDialog != null) mDialog.accept(); });
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingVariables.dialog != variableId) {
            return false;
        }
        mDialog = (BsDeclarationDialog) variable;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

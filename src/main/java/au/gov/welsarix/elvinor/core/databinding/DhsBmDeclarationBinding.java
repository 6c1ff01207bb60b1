package au.gov.welsarix.elvinor.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.core.BindingVariables;
import au.gov.welsarix.widget.BmDeclarationDialog;

/**
 * Binding of dhs_bm_declaration: variable "dialog" is the declaration dialog, whose heading and
 * button texts the sheet shows; the button accepts and the close icon cancels. The declaration
 * itself goes into the sheet's declarationFrameLayout, which the dialog finds by id.
 */
public class DhsBmDeclarationBinding extends ViewDataBinding {

    public final ImageButton closeButton;
    public final TextView heading;
    public final Button acceptButton;
    private BmDeclarationDialog mDialog;
    private boolean mDirty;

    public DhsBmDeclarationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DhsBmDeclarationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        closeButton = (ImageButton) bindings[1];
        heading = (TextView) bindings[2];
        acceptButton = (Button) bindings[3];
        closeButton.setTag(null);
        heading.setTag(null);
        acceptButton.setTag(null);
        closeButton.setOnClickListener(v -> { if (mDialog != null) mDialog.cancel(); });
        acceptButton.setOnClickListener(v -> { if (mDialog != null) mDialog.accept(); });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingVariables.dialog != variableId) {
            return false;
        }
        mDialog = (BmDeclarationDialog) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        if (mDialog == null) {
            return;
        }
        heading.setText(mDialog.getHeadingText());
        acceptButton.setText(mDialog.getButtonText());
    }
}

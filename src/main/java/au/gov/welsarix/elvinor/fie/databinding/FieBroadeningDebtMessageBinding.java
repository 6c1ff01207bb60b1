package au.gov.welsarix.elvinor.fie.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lib.common.design.core.BindingVariables;

/**
 * Binding of fie_broadening_debt_message, the content of the income estimate's broadening-debt
 * sheet: variable "model" is the message (the script's HTML, formatted) that the text shows.
 */
public class FieBroadeningDebtMessageBinding extends ViewDataBinding {

    public final TextView content;
    private CharSequence mModel;
    private boolean mDirty;

    public FieBroadeningDebtMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FieBroadeningDebtMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        content = (TextView) bindings[1];
        content.setTag(null);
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
        if (BindingVariables.model != variableId) {
            return false;
        }
        mModel = (CharSequence) variable;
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
        content.setText(mModel);
    }
}

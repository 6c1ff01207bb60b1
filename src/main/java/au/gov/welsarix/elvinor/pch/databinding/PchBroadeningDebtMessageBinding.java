package au.gov.welsarix.elvinor.pch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lib.common.design.core.BindingVariables;

/**
 * Binding of pch_broadening_debt_message, the content of the payment choices' broadening debt sheet:
 * variable "model" is the message (the script's HTML, formatted) that the text shows.
 */
public class PchBroadeningDebtMessageBinding extends ViewDataBinding {

    public final TextView content;
    private CharSequence mModel;
    private boolean mDirty;

    public PchBroadeningDebtMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        content = (TextView) root;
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

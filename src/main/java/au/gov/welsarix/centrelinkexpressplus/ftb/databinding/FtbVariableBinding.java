package au.gov.welsarix.centrelinkexpressplus.ftb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shared.core.common.ui.fragment.item.LetterItem;

/**
 * Binding of fragment_ftb_entitlement_letter (variable 366, its rows are added by the fragment) and
 * of fragment_ftb_entitlement_letter_item (variable 366: a letter's label, binding_1, and date, binding_2).
 */
public class FtbVariableBinding extends ViewDataBinding {

    private boolean dirty = true;

    private final TextView label;
    private final TextView date;
    private Object variable;

    public FtbVariableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        label = root.findViewWithTag("binding_1");
        date = root.findViewWithTag("binding_2");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (366 == variableId) {
            this.variable = variable;
            dirty = true;
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        if (variable instanceof LetterItem && label != null) {
            label.setText(((LetterItem) variable).getLabel());
            date.setText(((LetterItem) variable).getCreatedDate());
        }
    }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;
import detail.DetailItem;
import shared.app.paidleave.ui.BindingIds;

/**
 * Binding of ppl_labelled_value: a label and its value (variable "observable" or "viewModel": the
 * row's label/value item; "viewObservable": a detail row).
 */
public class LabelledValueBindingImpl extends LabelledValueBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pplGuideline, 1);
        sViewsWithIds.put(R.id.pplLabelText, 2);
        sViewsWithIds.put(R.id.pplValueText, 3);
        sViewsWithIds.put(R.id.pplSubtitleText, 4);
        sViewsWithIds.put(R.id.pplDivider, 5);
    }

    @Nullable private IconButtonModel mItem;

    public LabelledValueBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LabelledValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Guideline) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
            (TextView) bindings[4], (View) bindings[5]);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BindingIds.observable || variableId == BindingIds.viewModel) {
            mItem = (IconButtonModel) variable;
            executeBindings();
            return true;
        }
        if (variableId == BindingIds.viewObservable) {
            viewObservable = (DetailItem) variable;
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
        if (mItem == null) {
            return;
        }
        labelText.setText(mItem.getLabel());
        valueText.setText(mItem.getValue());
        getRoot().setVisibility(mItem.getHiddenVisibility());
    }
}

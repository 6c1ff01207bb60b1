package app.platform.client.features.reportincome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.core.common.report.res.BindingIds;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.reportemploymentincome.views.stp.matchemployer.MatchEmployerViewObservable;

/**
 * Binding of layout/stp_fragment_match_employer (variable "viewObservable", the match employer
 * screen's view observable): the question, its options and error (binding_1, 2, 3), what the chosen
 * option means (binding_4) and the next and cancel buttons (binding_5, 6).
 */
public class StpFragmentMatchEmployerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView label;
    public final RadioGroup options;
    public final TextView error;
    public final TextView selected;
    public final Button next;
    public final Button cancel;
    @Nullable
    private MatchEmployerViewObservable mData;
    private boolean mDirty;

    public StpFragmentMatchEmployerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private StpFragmentMatchEmployerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.label = (TextView) bindings[1];
        this.options = (RadioGroup) bindings[2];
        this.error = (TextView) bindings[3];
        this.selected = (TextView) bindings[4];
        this.next = (Button) bindings[5];
        this.cancel = (Button) bindings[6];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BindingIds.viewObservable) {
            mData = (MatchEmployerViewObservable) variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        MatchEmployerViewObservable data = mData;
        SelectionListModel optionList = data != null ? data.getOptionList() : null;
        updateRegistration(0, optionList);
        LiveData<String> selectedLabel = data != null ? data.getLabel() : null;
        updateLiveDataRegistration(1, selectedLabel);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(2, nextButton);
        ButtonModel cancelButton = data != null ? data.getCancelButton() : null;
        updateRegistration(3, cancelButton);

        ReiFragmentSelectJobkeeperBinding.bindOptions(label, options, error, optionList);
        selected.setText(selectedLabel != null ? selectedLabel.getValue() : null);
        ReiFragmentHoursWorkedBinding.bindButton(next, nextButton);
        ReiFragmentHoursWorkedBinding.bindButton(cancel, cancelButton);
    }
}

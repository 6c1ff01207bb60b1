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
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.SelectActivityViewObservable;

/**
 * Binding of layout/cam_fragment_carer_select_activity (variable "viewObservable", the select
 * activity screen's view observable): the list's label (binding_1), the activities as radio buttons
 * and the list's error (binding_2, 3), the add and manage buttons (binding_4, 5) and the next and
 * cancel buttons (binding_6, 7).
 */
public class CamFragmentCarerSelectActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView label;
    public final RadioGroup options;
    public final TextView error;
    public final Button add;
    public final Button manage;
    public final Button next;
    public final Button cancel;
    @Nullable
    private SelectActivityViewObservable mData;
    private boolean mDirty;

    public CamFragmentCarerSelectActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CamFragmentCarerSelectActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6);
        this.label = (TextView) bindings[1];
        this.options = (RadioGroup) bindings[2];
        this.error = (TextView) bindings[3];
        this.add = (Button) bindings[4];
        this.manage = (Button) bindings[5];
        this.next = (Button) bindings[6];
        this.cancel = (Button) bindings[7];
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
            mData = (SelectActivityViewObservable) variable;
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
        SelectActivityViewObservable data = mData;
        LiveData<String> labelText = data != null ? data.getLabel() : null;
        updateLiveDataRegistration(0, labelText);
        SelectionListModel optionList = data != null ? data.getCarerActivityOptions() : null;
        updateRegistration(1, optionList);
        ButtonModel addButton = data != null ? data.getAddButton() : null;
        updateRegistration(2, addButton);
        ButtonModel manageButton = data != null ? data.getManageButton() : null;
        updateRegistration(3, manageButton);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(4, nextButton);
        ButtonModel cancelButton = data != null ? data.getCancelButton() : null;
        updateRegistration(5, cancelButton);

        ReiFragmentSelectJobkeeperBinding.bindOptions(label, options, error, optionList);
        label.setText(labelText != null ? labelText.getValue() : null);
        ReiFragmentHoursWorkedBinding.bindButton(add, addButton);
        ReiFragmentHoursWorkedBinding.bindButton(manage, manageButton);
        ReiFragmentHoursWorkedBinding.bindButton(next, nextButton);
        ReiFragmentHoursWorkedBinding.bindButton(cancel, cancelButton);
    }
}

package app.platform.client.features.reportincome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.common.ui.components.AmountInputModel;
import app.core.common.report.res.BindingIds;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.addemployerabn.AddEmployerAbnViewObservable;

/**
 * Binding of layout/cam_fragment_add_employer_abn (variable "viewObservable", the add employer ABN screen's view observable): the fields' labels and errors and the next
 * and cancel buttons (binding_3, 4). The fields themselves are attached by the screen.
 */
public class CamFragmentAddEmployerAbnBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView abnLabel;
    public final TextView abnError;
    public final Button next;
    public final Button cancel;
    @Nullable
    private AddEmployerAbnViewObservable mData;
    private boolean mDirty;

    public CamFragmentAddEmployerAbnBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CamFragmentAddEmployerAbnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.abnLabel = (TextView) bindings[1];
        this.abnError = (TextView) bindings[2];
        this.next = (Button) bindings[3];
        this.cancel = (Button) bindings[4];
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
            mData = (AddEmployerAbnViewObservable) variable;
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
        AddEmployerAbnViewObservable data = mData;
        AmountInputModel abn = data != null ? data.getAbnInput() : null;
        updateRegistration(0, abn);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(1, nextButton);
        ButtonModel cancelButton = data != null ? data.getCancelButton() : null;
        updateRegistration(2, cancelButton);

        abnLabel.setText(abn != null ? abn.getLabel() : null);
        ReiFragmentHoursWorkedBinding.bindError(abnError, abn != null ? abn.getError() : "");
        ReiFragmentHoursWorkedBinding.bindButton(next, nextButton);
        ReiFragmentHoursWorkedBinding.bindButton(cancel, cancelButton);
    }
}

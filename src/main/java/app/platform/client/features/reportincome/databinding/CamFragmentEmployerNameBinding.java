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
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.employername.EmployerNameViewObservable;

/**
 * Binding of layout/cam_fragment_employer_name (variable "viewObservable", the employer name
 * screen's view observable): the name's label and error (binding_1, 2; the field itself is attached
 * by the screen) and the next and cancel buttons (binding_3, 4).
 */
public class CamFragmentEmployerNameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView label;
    public final TextView error;
    public final Button next;
    public final Button cancel;
    @Nullable
    private EmployerNameViewObservable mData;
    private boolean mDirty;

    public CamFragmentEmployerNameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CamFragmentEmployerNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.label = (TextView) bindings[1];
        this.error = (TextView) bindings[2];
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
            mData = (EmployerNameViewObservable) variable;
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
        EmployerNameViewObservable data = mData;
        AmountInputModel input = data != null ? data.getInputRule() : null;
        updateRegistration(0, input);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(1, nextButton);
        ButtonModel cancelButton = data != null ? data.getCancelButton() : null;
        updateRegistration(2, cancelButton);

        label.setText(input != null ? input.getLabel() : null);
        ReiFragmentHoursWorkedBinding.bindError(error, input != null ? input.getError() : "");
        ReiFragmentHoursWorkedBinding.bindButton(next, nextButton);
        ReiFragmentHoursWorkedBinding.bindButton(cancel, cancelButton);
    }
}

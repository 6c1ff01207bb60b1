package app.platform.client.features.reportincome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.base.common.ui.components.AmountInputModel;
import app.core.common.report.res.BindingIds;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.backpayedit.BackpayEditViewObservable;

/**
 * Binding of layout/cam_fragment_back_pay_edit (variable "viewObservable", the back pay edit screen's
 * view observable): the heading (binding_1), the amount's label and error (binding_2, 3; the field
 * itself is attached by the screen), the period's start and end dates, each opening the date picker
 * when tapped, with their errors (binding_4-9), the delete button (binding_10) and the next and
 * cancel buttons (binding_11, 12).
 */
public class CamFragmentBackPayEditBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView heading;
    public final TextView amountLabel;
    public final TextView amountError;
    public final TextView startLabel;
    public final TextView start;
    public final TextView startError;
    public final TextView endLabel;
    public final TextView end;
    public final TextView endError;
    public final Button delete;
    public final Button next;
    public final Button cancel;
    @Nullable
    private BackpayEditViewObservable mData;
    private boolean mDirty;

    public CamFragmentBackPayEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CamFragmentBackPayEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7);
        this.heading = (TextView) bindings[1];
        this.amountLabel = (TextView) bindings[2];
        this.amountError = (TextView) bindings[3];
        this.startLabel = (TextView) bindings[4];
        this.start = (TextView) bindings[5];
        this.startError = (TextView) bindings[6];
        this.endLabel = (TextView) bindings[7];
        this.end = (TextView) bindings[8];
        this.endError = (TextView) bindings[9];
        this.delete = (Button) bindings[10];
        this.next = (Button) bindings[11];
        this.cancel = (Button) bindings[12];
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
            mData = (BackpayEditViewObservable) variable;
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
        BackpayEditViewObservable data = mData;
        LiveData<String> headingText = data != null ? data.getLabel() : null;
        updateLiveDataRegistration(0, headingText);
        AmountInputModel amount = data != null ? data.getAmountInput() : null;
        updateRegistration(1, amount);
        DatePickerModel startInput = data != null ? data.getStartDateInput() : null;
        updateRegistration(2, startInput);
        DatePickerModel endInput = data != null ? data.getEndDateInput() : null;
        updateRegistration(3, endInput);
        ButtonModel deleteButton = data != null ? data.getActionHandler() : null;
        updateRegistration(4, deleteButton);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(5, nextButton);
        ButtonModel cancelButton = data != null ? data.getCancelButton() : null;
        updateRegistration(6, cancelButton);

        heading.setText(headingText != null ? headingText.getValue() : null);
        amountLabel.setText(amount != null ? amount.getLabel() : null);
        ReiFragmentHoursWorkedBinding.bindError(amountError, amount != null ? amount.getError() : "");
        startLabel.setText(startInput != null ? startInput.getLabel() : null);
        start.setText(startInput != null ? startInput.getValue() : null);
        start.setOnClickListener(startInput == null ? null : v -> StpFragmentStartDateBinding.pickDate(v, startInput));
        ReiFragmentHoursWorkedBinding.bindError(startError, startInput != null ? startInput.getError() : "");
        endLabel.setText(endInput != null ? endInput.getLabel() : null);
        end.setText(endInput != null ? endInput.getValue() : null);
        end.setOnClickListener(endInput == null ? null : v -> StpFragmentStartDateBinding.pickDate(v, endInput));
        ReiFragmentHoursWorkedBinding.bindError(endError, endInput != null ? endInput.getError() : "");
        ReiFragmentHoursWorkedBinding.bindButton(delete, deleteButton);
        ReiFragmentHoursWorkedBinding.bindButton(next, nextButton);
        ReiFragmentHoursWorkedBinding.bindButton(cancel, cancelButton);
    }
}

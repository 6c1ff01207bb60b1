package app.platform.client.features.reportincome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.common.ui.components.AmountInputModel;
import app.core.common.report.res.BindingIds;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.transition.reportedamount.ReportedAmountViewObservable;

/**
 * Binding of layout/cam_fragment_notifications_reported_amount (variable "viewObservable", the reported amount screen's view observable): the fields' labels and errors, the options and the next
 * and cancel buttons (binding_6, 7). The fields themselves are attached by the screen.
 */
public class CamFragmentNotificationsReportedAmountBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView amountLabel;
    public final TextView amountError;
    public final TextView label;
    public final RadioGroup options;
    public final TextView error;
    public final Button next;
    public final Button cancel;
    @Nullable
    private ReportedAmountViewObservable mData;
    private boolean mDirty;

    public CamFragmentNotificationsReportedAmountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CamFragmentNotificationsReportedAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.amountLabel = (TextView) bindings[1];
        this.amountError = (TextView) bindings[2];
        this.label = (TextView) bindings[3];
        this.options = (RadioGroup) bindings[4];
        this.error = (TextView) bindings[5];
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
            mData = (ReportedAmountViewObservable) variable;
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
        ReportedAmountViewObservable data = mData;
        AmountInputModel amount = data != null ? data.getAmountInput() : null;
        updateRegistration(0, amount);
        SelectionListModel optionList = data != null ? data.getOptionList() : null;
        updateRegistration(1, optionList);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(2, nextButton);
        ButtonModel cancelButton = data != null ? data.getCancelButton() : null;
        updateRegistration(3, cancelButton);

        amountLabel.setText(amount != null ? amount.getLabel() : null);
        ReiFragmentHoursWorkedBinding.bindError(amountError, amount != null ? amount.getError() : "");
        ReiFragmentSelectJobkeeperBinding.bindOptions(label, options, error, optionList);
        ReiFragmentHoursWorkedBinding.bindButton(next, nextButton);
        ReiFragmentHoursWorkedBinding.bindButton(cancel, cancelButton);
    }
}

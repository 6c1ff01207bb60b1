package app.platform.client.features.reportincome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.base.common.ui.components.AmountInputModel;
import app.common.core.lib.childcare.databinding.AddChildDateBinding;
import app.common.core.res.values.BindingIds;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.paydetails.PayDetailsViewObservable;

/**
 * Binding of layout/rei_fragment_pay_details (variable "viewObservable"): the employer
 * (binding_1), the amount's label and error (binding_2, 3; the field itself, R.id.cam_amount_paid,
 * is attached by the screen), the paid date's label, date (a tap picks one) and error
 * (binding_4, 5, 6) and the next and cancel buttons (binding_7, 8).
 */
public class ReiFragmentPayDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView employer;
    public final TextView amountLabel;
    public final TextView amountError;
    public final TextView dateLabel;
    public final TextView date;
    public final TextView dateError;
    public final Button next;
    public final Button cancel;
    @Nullable
    private PayDetailsViewObservable mViewObservable;
    private boolean mDirty;

    public ReiFragmentPayDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ReiFragmentPayDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5);
        this.employer = (TextView) bindings[1];
        this.amountLabel = (TextView) bindings[2];
        this.amountError = (TextView) bindings[3];
        this.dateLabel = (TextView) bindings[4];
        this.date = (TextView) bindings[5];
        this.dateError = (TextView) bindings[6];
        this.next = (Button) bindings[7];
        this.cancel = (Button) bindings[8];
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
            mViewObservable = (PayDetailsViewObservable) variable;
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
        PayDetailsViewObservable data = mViewObservable;
        LiveData<String> employerName = data != null ? data.getEmployerName() : null;
        updateLiveDataRegistration(0, employerName);
        AmountInputModel amount = data != null ? data.getAmount() : null;
        updateRegistration(1, amount);
        DatePickerModel paidDate = data != null ? data.getDateObservable() : null;
        updateRegistration(2, paidDate);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(3, nextButton);
        ButtonModel cancelButton = data != null ? data.getCancelButton() : null;
        updateRegistration(4, cancelButton);

        employer.setText(employerName != null ? employerName.getValue() : null);
        amountLabel.setText(amount != null ? amount.getLabel() : null);
        ReiFragmentHoursWorkedBinding.bindError(amountError, amount != null ? amount.getError() : "");
        dateLabel.setText(paidDate != null ? paidDate.getLabel() : null);
        date.setText(paidDate != null ? paidDate.getValue() : null);
        date.setOnClickListener(paidDate == null ? null : v -> AddChildDateBinding.pickDate(date, paidDate));
        ReiFragmentHoursWorkedBinding.bindError(dateError, paidDate != null ? paidDate.getError() : "");
        ReiFragmentHoursWorkedBinding.bindButton(next, nextButton);
        ReiFragmentHoursWorkedBinding.bindButton(cancel, cancelButton);
    }
}

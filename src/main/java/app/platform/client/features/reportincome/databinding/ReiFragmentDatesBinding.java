package app.platform.client.features.reportincome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.core.lib.childcare.databinding.AddChildDateBinding;
import app.shared.common.feature.res.BindingIds;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.institutionstartdate.InstitutionStartDateViewObservable;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.paidworkstartdate.EmployerStartDateViewObservable;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.payperioddetails.PayPeriodDetailsViewObservable;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.startdate.StartDateViewObservable;

/**
 * Binding of layout/rei_fragment_dates (variable "viewObservable"/"observable": the view observable
 * of the full-time, employer or institution start date screen, one date, or of the pay period
 * screen, two): each date's label,
 * date (a tap picks one) and error (binding_1, 2, 3 and binding_4, 5, 6; the second is hidden
 * when the screen has one date) and the next and cancel buttons (binding_7, 8).
 */
public class ReiFragmentDatesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final TextView[] labels;
    private final TextView[] dates;
    private final TextView[] errors;
    public final Button next;
    public final Button cancel;
    @Nullable
    private AbstractNextCancelViewObservable mViewObservable;
    private boolean mDirty;

    public ReiFragmentDatesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ReiFragmentDatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.labels = new TextView[] {(TextView) bindings[1], (TextView) bindings[4]};
        this.dates = new TextView[] {(TextView) bindings[2], (TextView) bindings[5]};
        this.errors = new TextView[] {(TextView) bindings[3], (TextView) bindings[6]};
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
        if (variableId == BindingIds.observable) {
            mViewObservable = (AbstractNextCancelViewObservable) variable;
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

    private DatePickerModel[] fields() {
        if (mViewObservable instanceof StartDateViewObservable) {
            return new DatePickerModel[] {((StartDateViewObservable) mViewObservable).getStartDateHandler(), null};
        }
        if (mViewObservable instanceof EmployerStartDateViewObservable) {
            return new DatePickerModel[] {((EmployerStartDateViewObservable) mViewObservable).getStartDateInput(), null};
        }
        if (mViewObservable instanceof InstitutionStartDateViewObservable) {
            return new DatePickerModel[] {((InstitutionStartDateViewObservable) mViewObservable).getStartDateInput(), null};
        }
        if (mViewObservable instanceof PayPeriodDetailsViewObservable) {
            PayPeriodDetailsViewObservable data = (PayPeriodDetailsViewObservable) mViewObservable;
            return new DatePickerModel[] {data.getStartInput(), data.getEndInput()};
        }
        return new DatePickerModel[] {null, null};
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        DatePickerModel[] fields = fields();
        for (int i = 0; i < fields.length; i++) {
            DatePickerModel field = fields[i];
            updateRegistration(i, field);
            int visibility = field != null ? View.VISIBLE : View.GONE;
            labels[i].setText(field != null ? field.getLabel() : null);
            labels[i].setVisibility(visibility);
            dates[i].setText(field != null ? field.getValue() : null);
            dates[i].setVisibility(visibility);
            final TextView date = dates[i];
            date.setOnClickListener(field == null ? null : v -> AddChildDateBinding.pickDate(date, field));
            ReiFragmentHoursWorkedBinding.bindError(errors[i], field != null ? field.getError() : "");
        }
        ButtonModel nextButton = mViewObservable != null ? mViewObservable.getNextButton() : null;
        updateRegistration(2, nextButton);
        ButtonModel cancelButton = mViewObservable != null ? mViewObservable.getCancelButton() : null;
        updateRegistration(3, cancelButton);
        ReiFragmentHoursWorkedBinding.bindButton(next, nextButton);
        ReiFragmentHoursWorkedBinding.bindButton(cancel, cancelButton);
    }
}

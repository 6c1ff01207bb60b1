package app.platform.client.features.reportincome.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.common.report.res.BindingIds;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.activitydate.ActivityDateViewObservable;

/**
 * Binding of layout/fragment_activity_date (variable "viewObservable", the activity date screen's view observable): the question
 * (binding_1), the date, which opens the date picker when tapped (binding_2), its error (binding_3)
 * and the next and cancel buttons (binding_4, 5).
 */
public class FragmentActivityDateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView dateLabel;
    public final TextView date;
    public final TextView dateError;
    public final Button next;
    public final Button cancel;
    @Nullable
    private ActivityDateViewObservable mData;
    private boolean mDirty;

    public FragmentActivityDateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentActivityDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.dateLabel = (TextView) bindings[1];
        this.date = (TextView) bindings[2];
        this.dateError = (TextView) bindings[3];
        this.next = (Button) bindings[4];
        this.cancel = (Button) bindings[5];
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
            mData = (ActivityDateViewObservable) variable;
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
        ActivityDateViewObservable data = mData;
        DatePickerModel dateInput = data != null ? data.getDateInputObservable() : null;
        updateRegistration(0, dateInput);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(1, nextButton);
        ButtonModel cancelButton = data != null ? data.getCancelButton() : null;
        updateRegistration(2, cancelButton);

        dateLabel.setText(dateInput != null ? dateInput.getLabel() : null);
        date.setText(dateInput != null ? dateInput.getValue() : null);
        date.setOnClickListener(dateInput == null ? null : v -> StpFragmentStartDateBinding.pickDate(v, dateInput));
        ReiFragmentHoursWorkedBinding.bindError(dateError, dateInput != null ? dateInput.getError() : "");
        ReiFragmentHoursWorkedBinding.bindButton(next, nextButton);
        ReiFragmentHoursWorkedBinding.bindButton(cancel, cancelButton);
    }
}

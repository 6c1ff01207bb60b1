package app.platform.client.features.reportincome.databinding;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.reportemploymentincome.res.BindingIds;
import au.gov.welsarix.elvinor.reportemploymentincome.views.stp.startdate.StartDateViewObservable;
import java.util.Calendar;

/**
 * Binding of layout/stp_fragment_start_date (variable "observable", the STP start date screen's view
 * observable): the question (binding_1), the date, which opens the date picker when tapped
 * (binding_2), its error (binding_3) and the next and cancel buttons (binding_4, 5).
 */
public class StpFragmentStartDateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView label;
    public final TextView date;
    public final TextView error;
    public final Button next;
    public final Button cancel;
    @Nullable
    private StartDateViewObservable mData;
    private boolean mDirty;

    public StpFragmentStartDateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StpFragmentStartDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.label = (TextView) bindings[1];
        this.date = (TextView) bindings[2];
        this.error = (TextView) bindings[3];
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
        if (variableId == BindingIds.observable) {
            mData = (StartDateViewObservable) variable;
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
        StartDateViewObservable data = mData;
        DatePickerModel dateInput = data != null ? data.getDateInputObservable() : null;
        updateRegistration(0, dateInput);
        ButtonModel nextButton = data != null ? data.getNextButton() : null;
        updateRegistration(1, nextButton);
        ButtonModel cancelButton = data != null ? data.getCancelButton() : null;
        updateRegistration(2, cancelButton);

        label.setText(dateInput != null ? dateInput.getLabel() : null);
        date.setText(dateInput != null ? dateInput.getValue() : null);
        date.setOnClickListener(dateInput == null ? null : v -> pickDate(v, dateInput));
        ReiFragmentHoursWorkedBinding.bindError(error, dateInput != null ? dateInput.getError() : "");
        ReiFragmentHoursWorkedBinding.bindButton(next, nextButton);
        ReiFragmentHoursWorkedBinding.bindButton(cancel, cancelButton);
    }

    /** The date picker on the date shown (dd/MM/yyyy, today when none); the date picked is handed to the model. */
    static void pickDate(View view, DatePickerModel dateInput) {
        Calendar calendar = Calendar.getInstance();
        String[] parts = dateInput.getValue().split("/");
        if (parts.length == 3) {
            calendar.set(Integer.parseInt(parts[2]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[0]));
        }
        new DatePickerDialog(view.getContext(), (picker, year, month, day) ->
                dateInput.selectDate(String.format(java.util.Locale.ENGLISH, "%02d/%02d/%04d", day, month + 1, year)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}

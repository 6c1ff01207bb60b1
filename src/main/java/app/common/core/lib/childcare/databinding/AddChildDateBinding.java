package app.common.core.lib.childcare.databinding;

import android.app.DatePickerDialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;

/**
 * Binding of an add-child date screen: the date field's label (binding_4) and date (binding_1)
 * show the view observable's date field, and a tap lets the customer pick a date (dd/MM/yyyy)
 * that goes back to that field; next and cancel are found by id.
 */
public abstract class AddChildDateBinding<T> extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_next, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }

    public final TextView date;
    public final TextView label;
    public final Button btnNext;
    public final Button btnCancel;
    @Nullable
    private T mViewObservable;
    private boolean mDirty;

    protected AddChildDateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AddChildDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.date = (TextView) bindings[1];
        this.btnNext = (Button) bindings[2];
        this.btnCancel = (Button) bindings[3];
        this.label = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        this.date.setTag(null);
        this.label.setTag(null);
        this.date.setOnClickListener(view -> {
            if (mViewObservable != null) {
                pickDate(date, dateField(mViewObservable));
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    /** The date field of the screen. */
    protected abstract DatePickerModel dateField(T viewObservable);

    /** Lets the customer pick a date (dd/MM/yyyy, starting at the field's date) for the field. */
    public static void pickDate(TextView date, DatePickerModel field) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(field.getValue()));
        } catch (Exception e) {
            // No date yet: the picker starts at today.
        }
        new DatePickerDialog(date.getContext(), (picker, year, month, day) -> {
            calendar.set(year, month, day);
            field.selectDate(format.format(calendar.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Nullable
    public T getViewObservable() {
        return mViewObservable;
    }

    public void setViewObservable(@Nullable T viewObservable) {
        mViewObservable = viewObservable;
        mDirty = true;
        requestRebind();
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            mDirty = true;
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        DatePickerModel field = mViewObservable == null ? null : dateField(mViewObservable);
        updateRegistration(0, field);
        label.setText(field == null ? null : field.getLabel());
        date.setText(field == null ? null : field.getValue());
    }
}

package shared.app.core.features.caring.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.lib.updatecaringdetails.BR;
import au.gov.welsarix.lib.updatecaringdetails.view.hoursperweek.HoursViewObservable;

/**
 * Binding of layout/dhs_hours_per_week_info: the question (binding_1), the hours a week (binding_2) and
 * their sublabel (binding_3), next (binding_4) and cancel (binding_5).
 */
public class DhsHoursPerWeekInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView label;
    public final EditText hours;
    public final TextView sublabel;
    public final Button next;
    public final Button cancel;
    @Nullable
    private HoursViewObservable mViewObservable;
    private boolean mDirty;

    public DhsHoursPerWeekInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DhsHoursPerWeekInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.label = (TextView) bindings[1];
        this.hours = (EditText) bindings[2];
        this.hours.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                HoursViewObservable data = mViewObservable;
                if (data != null && data.getHoursPerWeekTextInput() != null) {
                    data.getHoursPerWeekTextInput().setValue(s.toString());
                }
            }
        });
        this.sublabel = (TextView) bindings[3];
        this.next = (Button) bindings[4];
        this.cancel = (Button) bindings[5];
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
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
        if (variableId == BR.observable) {
            mViewObservable = (HoursViewObservable) variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        HoursViewObservable data = mViewObservable;
        updateRegistration(0, data);
        if (data == null) {
            return;
        }
        TextFieldModel input = data.getHoursPerWeekTextInput();
        updateRegistration(1, input);
        updateRegistration(2, data.getNextCancelButton().getNextButton());
        updateRegistration(3, data.getNextCancelButton().getCancelButton());
        label.setText(data.getHoursPerWeekLabel());
        // The script's value, unless the field already shows it.
        String value = input.getValue() == null ? "" : input.getValue();
        if (!value.equals(hours.getText().toString())) {
            hours.setText(value);
        }
        hours.setInputType(input.getInputType());
        hours.setError(input.getError().isEmpty() ? null : input.getError());
        sublabel.setText(data.getHoursInputSublabel());
        UcdFragmentPersonalCareBinding.bindButton(next, data.getNextCancelButton().getNextButton());
        UcdFragmentPersonalCareBinding.bindButton(cancel, data.getNextCancelButton().getCancelButton());
    }

}

package shared.app.core.features.caring.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import shared.app.base.lib.caring.common.NextCancelButtonModel;

/**
 * The bindings of the six category of care screens (mobility, personal hygiene, eating and
 * drinking, communication, treatment, safety and behaviour), which share one shape: the question
 * (binding_1), the hours a week (binding_2) and their sublabel (binding_3), next (binding_4) and
 * cancel (binding_5). Each screen's binding names its variable and reads its observable's members.
 */
public abstract class HoursCategoryBinding<T extends BaseObservable> extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView label;
    public final EditText hours;
    public final TextView sublabel;
    public final Button next;
    public final Button cancel;
    @Nullable
    private T mViewObservable;
    private boolean mDirty;

    protected HoursCategoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HoursCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                T data = mViewObservable;
                if (data != null && input(data) != null) {
                    input(data).setValue(s.toString());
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

    /** The id the screen sets its observable under. */
    protected abstract int variableId();

    protected abstract CharSequence label(T data);

    protected abstract TextFieldModel input(T data);

    protected abstract String sublabel(T data);

    protected abstract NextCancelButtonModel buttons(T data);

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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == variableId()) {
            mViewObservable = (T) variable;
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
        T data = mViewObservable;
        updateRegistration(0, data);
        if (data == null) {
            return;
        }
        TextFieldModel input = input(data);
        NextCancelButtonModel buttons = buttons(data);
        updateRegistration(1, input);
        updateRegistration(2, buttons.getNextButton());
        updateRegistration(3, buttons.getCancelButton());
        label.setText(label(data));
        // The script's value, unless the field already shows it.
        String value = input.getValue() == null ? "" : input.getValue();
        if (!value.equals(hours.getText().toString())) {
            hours.setText(value);
        }
        hours.setInputType(input.getInputType());
        sublabel.setText(sublabel(data));
        UcdFragmentPersonalCareBinding.bindButton(next, buttons.getNextButton());
        UcdFragmentPersonalCareBinding.bindButton(cancel, buttons.getCancelButton());
    }
}

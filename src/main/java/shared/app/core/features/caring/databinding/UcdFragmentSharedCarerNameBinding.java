package shared.app.core.features.caring.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.core.lib.caring.view.form.SpinnerViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.lib.updatecaringdetails.BR2;
import au.gov.welsarix.lib.updatecaringdetails.view.sharedcarername.SharedCarerNameViewObservable;

/**
 * Binding of layout/ucd_fragment_shared_carer_name: the title (binding_1), first, middle and last
 * names (binding_2 to binding_4), next (binding_5) and cancel (binding_6).
 */
public class UcdFragmentSharedCarerNameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final Spinner title;
    public final EditText firstName;
    public final EditText middleName;
    public final EditText lastName;
    public final Button next;
    public final Button cancel;
    @Nullable
    private SharedCarerNameViewObservable mViewObservable;
    private boolean mDirty;

    public UcdFragmentSharedCarerNameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UcdFragmentSharedCarerNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7);
        this.title = (Spinner) bindings[1];
        this.firstName = (EditText) bindings[2];
        this.middleName = (EditText) bindings[3];
        this.lastName = (EditText) bindings[4];
        this.next = (Button) bindings[5];
        this.cancel = (Button) bindings[6];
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
        if (variableId == BR2.viewObservable) {
            mViewObservable = (SharedCarerNameViewObservable) variable;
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
        SharedCarerNameViewObservable data = mViewObservable;
        updateRegistration(0, data);
        if (data == null) {
            return;
        }
        SpinnerViewModel spinner = data.getTitleSpinner();
        updateRegistration(1, spinner);
        updateRegistration(2, data.getFirstNameTextInput());
        updateRegistration(3, data.getMiddleNameTextInput());
        updateRegistration(4, data.getLastNameTextInput());
        updateRegistration(5, data.getNextCancelButton().getNextButton());
        updateRegistration(6, data.getNextCancelButton().getCancelButton());
        UcdFragmentDaysPerWeekQuestionBinding.bindSpinner(title, spinner);
        bindText(firstName, data.getFirstNameTextInput());
        bindText(middleName, data.getMiddleNameTextInput());
        bindText(lastName, data.getLastNameTextInput());
        UcdFragmentPersonalCareBinding.bindButton(next, data.getNextCancelButton().getNextButton());
        UcdFragmentPersonalCareBinding.bindButton(cancel, data.getNextCancelButton().getCancelButton());
    }

    /** The script's value, unless the field already shows it. */
    private static void bindText(EditText view, TextFieldModel input) {
        String value = input.getValue() == null ? "" : input.getValue();
        if (!value.equals(view.getText().toString())) {
            view.setText(value);
        }
        view.setInputType(input.getInputType());
    }
}

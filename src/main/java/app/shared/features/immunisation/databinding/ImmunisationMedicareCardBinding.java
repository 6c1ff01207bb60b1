package app.shared.features.immunisation.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.common.immunisation.ImmunisationBindingIds;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.immunisation.viewobservables.MedicareCardViewObservable;

/**
 * Binding of layout/immunisation_fragment_medicare_card: the child's name (binding_1) and date of
 * birth (binding_2), the Medicare card number (binding_3) and the child's reference number
 * (binding_4) fields, Submit (binding_5), "no Medicare number" (binding_6) and Cancel (binding_7).
 */
public class ImmunisationMedicareCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView childName;
    public final TextView childDob;
    public final EditText medicareNumber;
    public final EditText referenceNumber;
    public final Button submit;
    public final Button noMedicareNumber;
    public final Button cancel;
    @Nullable
    private MedicareCardViewObservable mViewObservable;
    private boolean mDirty;
    @Nullable
    private String mMedicareNumberValue;
    @Nullable
    private String mReferenceNumberValue;

    public ImmunisationMedicareCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ImmunisationMedicareCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7);
        this.childName = (TextView) bindings[1];
        this.childDob = (TextView) bindings[2];
        this.medicareNumber = (EditText) bindings[3];
        this.referenceNumber = (EditText) bindings[4];
        this.submit = (Button) bindings[5];
        this.noMedicareNumber = (Button) bindings[6];
        this.cancel = (Button) bindings[7];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewObservable(@Nullable MedicareCardViewObservable viewObservable) {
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
        if (variableId == ImmunisationBindingIds.viewObservable) {
            setViewObservable((MedicareCardViewObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        MedicareCardViewObservable observable = mViewObservable;
        DhsLabelObservable nameText = observable != null ? observable.getChildNameText() : null;
        updateRegistration(0, nameText);
        DhsLabelObservable dobText = observable != null ? observable.getChildDobText() : null;
        updateRegistration(1, dobText);
        TextFieldModel medicareField = observable != null ? observable.getMedicareNumberField() : null;
        updateRegistration(2, medicareField);
        TextFieldModel referenceField = observable != null ? observable.getReferenceNumberField() : null;
        updateRegistration(3, referenceField);
        ButtonModel submitButton = observable != null ? observable.getSubmitButton() : null;
        updateRegistration(4, submitButton);
        ButtonModel noNumberButton = observable != null ? observable.getNoMedicareNumberButton() : null;
        updateRegistration(5, noNumberButton);
        ButtonModel cancelButton = observable != null ? observable.getCancelButton() : null;
        updateRegistration(6, cancelButton);

        bindLabel(childName, nameText);
        bindLabel(childDob, dobText);
        mMedicareNumberValue = bindField(medicareNumber, medicareField, mMedicareNumberValue);
        mReferenceNumberValue = bindField(referenceNumber, referenceField, mReferenceNumberValue);
        bindButton(submit, submitButton);
        bindButton(noMedicareNumber, noNumberButton);
        bindButton(cancel, cancelButton);
    }

    private static void bindLabel(TextView view, @Nullable DhsLabelObservable label) {
        view.setText(label != null ? label.getLabel() : null);
        view.setVisibility(label != null ? label.getVisibility() : View.GONE);
    }

    /** Binds a field; returns the value now shown, handed back at the next binding. */
    @Nullable
    private static String bindField(EditText view, @Nullable TextFieldModel field, @Nullable String boundValue) {
        if (field == null) {
            view.setVisibility(View.GONE);
            return null;
        }
        view.setVisibility(field.getVisibility());
        view.setInputType(field.getInputType());
        view.setHint(field.getPlaceholder() != null ? field.getPlaceholder() : field.getLabel());
        String value = field.getValue();
        // Only a value the flow changed is written, so what the user is typing stays.
        if (value != null && !value.equals(boundValue) && !value.equals(view.getText().toString())) {
            view.setText(value);
        }
        view.setError(field.isErrorVisible() ? field.getError() : null);
        return value;
    }

    private static void bindButton(TextView view, @Nullable ButtonModel button) {
        if (button == null) {
            view.setText(null);
            view.setVisibility(View.GONE);
            view.setOnClickListener(null);
            return;
        }
        view.setText(button.getLabel());
        view.setVisibility(button.getVisibility());
        view.setOnClickListener(v -> button.onClick());
    }
}

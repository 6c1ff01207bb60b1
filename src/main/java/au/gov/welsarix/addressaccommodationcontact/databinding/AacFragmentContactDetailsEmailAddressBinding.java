package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.views.contactdetails.emailaddress.EmailAddressViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.resources.BindingIds;

/**
 * Binding of layout/aac_fragment_contact_details_email_address (variable "viewObservable", the
 * e-mail address screen's observable): the field's label (binding_1), text (binding_2, written
 * only when the flow's value differs from what is shown) and error (binding_3), and the Next
 * button (binding_4).
 */
public class AacFragmentContactDetailsEmailAddressBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView label;
    public final EditText input;
    public final TextView error;
    public final Button next;
    @Nullable
    private EmailAddressViewObservable mViewObservable;
    private boolean mDirty;

    public AacFragmentContactDetailsEmailAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AacFragmentContactDetailsEmailAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.label = (TextView) bindings[1];
        this.input = (EditText) bindings[2];
        this.error = (TextView) bindings[3];
        this.next = (Button) bindings[4];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewObservable(@Nullable EmailAddressViewObservable viewObservable) {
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
        if (variableId == BindingIds.viewObservable) {
            setViewObservable((EmailAddressViewObservable) variable);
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
        EmailAddressViewObservable observable = mViewObservable;
        TextFieldModel field = observable != null ? observable.getTextField() : null;
        updateRegistration(0, field);
        ButtonModel nextButton = observable != null ? observable.getNextButton() : null;
        updateRegistration(1, nextButton);

        label.setText(field != null ? field.getLabel() : null);
        String value = field != null ? field.getValue() : null;
        if (value != null && !value.equals(input.getText().toString())) {
            input.setText(value);
        }
        String errorText = field != null ? field.getError() : "";
        error.setText(errorText);
        error.setVisibility(field != null && field.isErrorVisible() ? View.VISIBLE : View.GONE);
        AacBindings.bindButton(next, nextButton);
    }
}

package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.views.nextstep.NextStepViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable;

/**
 * Binding of layout/fragment_next_step (next steps; variable "aacViewData"): the information
 * (binding_1), the label (binding_2) and instructions (binding_3), Upload now (binding_4) and Close
 * (binding_5); the screen attaches the tasks' list.
 */
public class FragmentNextStepBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView information;
    public final TextView label;
    public final TextView instructions;
    public final Button upload;
    public final Button close;
    @Nullable
    private NextStepViewObservable mVariable;
    private boolean mDirty;

    public FragmentNextStepBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentNextStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5);
        this.information = (TextView) bindings[1];
        this.label = (TextView) bindings[2];
        this.instructions = (TextView) bindings[3];
        this.upload = (Button) bindings[4];
        this.close = (Button) bindings[5];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setVariable(@Nullable NextStepViewObservable variable) {
        mVariable = variable;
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
        if (variableId == app.common.modules.aac.BR.aacViewData) {
            setVariable((NextStepViewObservable) variable);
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
        NextStepViewObservable observable = mVariable;
        DhsMarkDownTextViewObservable informationText = observable != null ? observable.getInformationText() : null;
        updateRegistration(0, informationText);
        DhsLabelObservable labelText = observable != null ? observable.getLabel() : null;
        updateRegistration(1, labelText);
        DhsMarkDownTextViewObservable instructionalText = observable != null ? observable.getInstructionalText() : null;
        updateRegistration(2, instructionalText);
        information.setText(informationText != null ? informationText.getText() : null);
        label.setText(labelText != null ? labelText.getLabel() : null);
        instructions.setText(instructionalText != null ? instructionalText.getText() : null);
        updateRegistration(3, observable != null ? observable.getUploadButton() : null);
        updateRegistration(4, observable != null ? observable.getCloseButton() : null);
        AacBindings.bindButton(upload, observable != null ? observable.getUploadButton() : null);
        AacBindings.bindButton(close, observable != null ? observable.getCloseButton() : null);
    }
}

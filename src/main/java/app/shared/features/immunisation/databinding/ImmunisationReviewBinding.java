package app.shared.features.immunisation.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.common.immunisation.ImmunisationBindingIds;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.immunisation.viewobservables.ReviewViewObservable;

/**
 * Binding of layout/immunisation_fragment_review (variable "observable"): Submit (binding_1) and
 * Cancel (binding_2). The review information view is filled by the fragment.
 */
public class ImmunisationReviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final Button submit;
    public final Button cancel;
    @Nullable
    private ReviewViewObservable mObservable;
    private boolean mDirty;

    public ImmunisationReviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImmunisationReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.submit = (Button) bindings[1];
        this.cancel = (Button) bindings[2];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setObservable(@Nullable ReviewViewObservable observable) {
        mObservable = observable;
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
        if (variableId == ImmunisationBindingIds.observable) {
            setObservable((ReviewViewObservable) variable);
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
        ReviewViewObservable observable = mObservable;
        ButtonModel submitButton = observable != null ? observable.getSubmitButton() : null;
        updateRegistration(0, submitButton);
        ButtonModel cancelButton = observable != null ? observable.getCancelButton() : null;
        updateRegistration(1, cancelButton);

        bindButton(submit, submitButton);
        bindButton(cancel, cancelButton);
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

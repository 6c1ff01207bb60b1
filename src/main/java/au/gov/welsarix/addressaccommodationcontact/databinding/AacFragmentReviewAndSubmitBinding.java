package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.views.reviewandsubmit.ReviewAndSubmitViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import common.app.core.resources.BindingIds;

/**
 * Binding of layout/aac_fragment_review_and_submit (variable "observable", the review and submit
 * screen's observable): the submit button (binding_1). The review information is fed by the
 * fragment.
 */
public class AacFragmentReviewAndSubmitBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final Button submit;
    @Nullable
    private ReviewAndSubmitViewObservable mObservable;
    private boolean mDirty;

    public AacFragmentReviewAndSubmitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AacFragmentReviewAndSubmitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.submit = (Button) bindings[1];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setObservable(@Nullable ReviewAndSubmitViewObservable observable) {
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
        if (variableId == BindingIds.observable) {
            setObservable((ReviewAndSubmitViewObservable) variable);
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
        ReviewAndSubmitViewObservable observable = mObservable;
        ButtonModel button = observable != null ? observable.getEditState() : null;
        updateRegistration(0, button);
        AacBindings.bindButton(submit, button);
    }
}

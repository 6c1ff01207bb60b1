package shared.app.core.features.caring.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.updatecaringdetails.BR2;
import au.gov.welsarix.lib.updatecaringdetails.view.reviewsubmit.ReviewSubmitViewObservable;

/**
 * Binding of layout/ucd_fragment_review_submit: the heading (binding_1) and the edit button
 * (binding_2); the fragment fills the list of answers.
 */
public class UcdFragmentReviewSubmitBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView heading;
    public final Button edit;
    @Nullable
    private ReviewSubmitViewObservable mViewObservable;
    private boolean mDirty;

    public UcdFragmentReviewSubmitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UcdFragmentReviewSubmitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.heading = (TextView) bindings[1];
        this.edit = (Button) bindings[2];
        heading.setTag(null);
        edit.setTag(null);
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
            mViewObservable = (ReviewSubmitViewObservable) variable;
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
        ReviewSubmitViewObservable data = mViewObservable;
        updateRegistration(0, data);
        if (data == null) {
            return;
        }
        updateRegistration(1, data.getEditButton());
        heading.setText(data.getReviewHeading());
        UcdFragmentPersonalCareBinding.bindButton(edit, data.getEditButton());
    }
}

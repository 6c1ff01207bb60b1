package app.core.lib.childcare.addchild.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.sellanor.addchild.review.ReviewViewObservable;

/**
 * Binding of fragment_sellanor_addchild_review: it holds the view observable; the review view and
 * the buttons are found by id.
 */
public class FragmentChildcaresubsidyAddchildReviewBinding extends ViewDataBinding {

    @Nullable
    private ReviewViewObservable mViewObservable;

    public FragmentChildcaresubsidyAddchildReviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        mapBindings(bindingComponent, root, 1, null, null);
        root.setTag(null);
        setRootTag(root);
    }

    @Nullable
    public ReviewViewObservable getViewObservable() {
        return mViewObservable;
    }

    public void setViewObservable(@Nullable ReviewViewObservable viewObservable) {
        mViewObservable = viewObservable;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

package app.shared.core.lib.childcare.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.lib.sellanor.addchild.sessiondetails.SessionDetailsViewObservable;

/**
 * Binding of ccs_add_child_fragment_session_details: the screen's progress (binding_1) follows its view observable's progress; the
 * list is found by id.
 */
public class SessionDetailsBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    @Nullable
    private SessionDetailsViewObservable mViewObservable;
    private boolean mDirty;

    public SessionDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SessionDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.progressBar = (ProgressBar) bindings[1];
        ((View) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public SessionDetailsViewObservable getViewObservable() {
        return mViewObservable;
    }

    public void setViewObservable(@Nullable SessionDetailsViewObservable viewObservable) {
        mViewObservable = viewObservable;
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
        LiveData<Integer> progress = mViewObservable == null ? null : mViewObservable.getProgress();
        updateLiveDataRegistration(0, progress);
        Integer value = progress == null ? null : progress.getValue();
        progressBar.setProgress(value == null ? 0 : value);
    }
}

package app.client.ui.feature.uploads.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.uploaddocuments.BindingIds;
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.FailureViewObservable;

/**
 * Binding of layout/upload_failure: binds variable 307 (the failure screen's observable); slot 0
 * observes its retry button, slot 1 its close button (label, visibility, tap).
 */
public class UploadFailureBinding extends UploadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final Button closeButton;

    @Bindable
    protected FailureViewObservable mViewObservable;

    public UploadFailureBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UploadFailureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, 0x8L);
        this.retryButton = (Button) bindings[1];
        this.closeButton = (Button) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.retryButton.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.viewObservable == variableId) {
            setViewObservable((FailureViewObservable) variable);
            return true;
        }
        return false;
    }

    public void setViewObservable(@Nullable FailureViewObservable viewObservable) {
        this.mViewObservable = viewObservable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Nullable
    public FailureViewObservable getViewObservable() {
        return mViewObservable;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FailureViewObservable viewObservable = mViewObservable;
        if ((dirtyFlags & 0xdL) != 0) {
            ButtonModel retry = viewObservable != null ? viewObservable.getRetryButton() : null;
            updateRegistration(0, retry);
            UploadBindings.bindButton(this.retryButton, retry);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ButtonModel close = viewObservable != null ? viewObservable.getCloseButton() : null;
            updateRegistration(1, close);
            UploadBindings.bindButton(this.closeButton, close);
        }
    }

    // 0x1 retry button, 0x2 close button, 0x4 view observable, 0x8 invalidate all
}

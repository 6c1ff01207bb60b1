package app.client.ui.feature.uploads.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * What the upload documents bindings share: their dirty flags, all set at first, and the flag
 * that stands for "bind everything again".
 */
abstract class UploadBinding extends ViewDataBinding {

    protected long mDirtyFlags = 0xffffffffffffffffL;

    private final long invalidateAllFlag;

    UploadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, long invalidateAllFlag) {
        super(bindingComponent, root, localFieldCount);
        this.invalidateAllFlag = invalidateAllFlag;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = invalidateAllFlag;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}

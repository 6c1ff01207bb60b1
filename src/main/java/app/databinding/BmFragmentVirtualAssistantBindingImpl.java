package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.centrelinkexpressplus.BR;
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.virtualassistant.VirtualAssistantViewObservable;

/**
 * Binds the assistant observable: slot 0 the web view's visibility, slot 1 the error's, slot 2 the
 * progress', slot 3 the error text.
 */
public class BmFragmentVirtualAssistantBindingImpl extends BmFragmentVirtualAssistantBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public BmFragmentVirtualAssistantBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BmFragmentVirtualAssistantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (LinearLayout) bindings[1], (TextView) bindings[2], (ProgressBar) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.webViewHolder.setTag(null);
        this.errorText.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.observable == variableId) {
            setObservable((VirtualAssistantViewObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setObservable(VirtualAssistantViewObservable observable) {
        this.mObservable = observable;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.observable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId < 4) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    private static int visibility(LiveData<Integer> data) {
        return data != null && data.getValue() != null ? data.getValue() : View.GONE;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VirtualAssistantViewObservable observable = mObservable;
        if ((dirtyFlags & 0x31L) != 0) {
            LiveData<Integer> first = observable != null ? observable.getFirstVisibility() : null;
            updateLiveDataRegistration(0, first);
            this.webViewHolder.setVisibility(visibility(first));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            LiveData<Integer> second = observable != null ? observable.getSecondVisibility() : null;
            updateLiveDataRegistration(1, second);
            this.errorText.setVisibility(visibility(second));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            LiveData<Integer> third = observable != null ? observable.getThirdVisibility() : null;
            updateLiveDataRegistration(2, third);
            this.progress.setVisibility(visibility(third));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            LiveData<String> text = observable != null ? observable.getErrorText() : null;
            updateLiveDataRegistration(3, text);
            this.errorText.setText(text != null ? text.getValue() : null);
        }
    }

    // 0x1-0x8 slots, 0x10 observable, 0x20 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}

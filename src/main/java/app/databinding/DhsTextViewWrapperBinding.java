package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile.DhsTextSource;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

/**
 * Binding of the dhs_text_view_wrapper_* layouts (an action tile's text): shows the bound
 * DhsTextSource's string resource, text or live text in the root DhsTextView. The live text is
 * observed (local field 0) while the binding's lifecycle owner is active.
 */
public class DhsTextViewWrapperBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final DhsTextView textView;
    public DhsTextSource textSource;

    public DhsTextViewWrapperBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public DhsTextViewWrapperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.textView = (DhsTextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (307 == variableId) {
            setTextSource((DhsTextSource) variable);
            return true;
        }
        return false;
    }

    public void setTextSource(DhsTextSource textSource) {
        this.textSource = textSource;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x7L) == 0) {
            return;
        }
        DhsTextSource source = this.textSource;
        LiveData<CharSequence> live = source != null ? source.getStringLiveData() : null;
        updateLiveDataRegistration(0, live);
        if (source == null) {
            TextViewBindingAdapter.setText(this.textView, null);
        } else if (source.getSource() == DhsTextSource.Source.RESOURCE) {
            this.textView.setText(source.getStringRes());
        } else if (source.getSource() == DhsTextSource.Source.LIVE_DATA) {
            TextViewBindingAdapter.setText(this.textView, live != null ? live.getValue() : null);
        } else {
            TextViewBindingAdapter.setText(this.textView, source.getStringCharSequence());
        }
    }
}

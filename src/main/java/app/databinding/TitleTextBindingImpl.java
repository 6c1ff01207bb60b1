/*
 * Shows the title string of an observable TitleMessage in one text view. setViewModel observes the
 * message in slot 0 and marks it dirty. Change notifications for the whole object (field 0) or
 * field 522 each set their own bit. executeBindings reads getTitle() and pushes it to the view
 * whenever any of the three bits is set; a null message leaves the title null, and that null goes
 * to setText as is.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.messages.TitleMessage;

public class TitleTextBindingImpl extends DhsTextViewBinding3  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TitleTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Only one slot is mapped: bindings[0] is the root view, and it is also the text view
        // given to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public TitleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) bindings[0]
            );
        // The text view is the root, so its tag is cleared here and then set to this binding by
        // setRootTag.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 307 is accepted; every other id returns false.
        if (307 == variableId) {
            setViewModel((TitleMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(TitleMessage ViewModel) {
        // Slot 0 is switched to the new message, so the old one stops triggering
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mObservable = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TitleMessage) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(TitleMessage ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 522) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleMessage viewModel = this.mObservable;
        java.lang.String viewModelTitle = null;

        // Both blocks test the same 0x7 mask. For example, a title change (0x2) re-reads
        // getTitle() and calls setText in the same pass as a whole-object change (0x1) would.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

/*
 * Drives a progress bar from the Integer LiveData that a SessionDetailsViewObservable exposes as
 * its progress. The LiveData is registered in local slot 0, so new values mark the binding dirty
 * through onFieldChange and markLiveDataDirty. executeBindings then reads the current value and
 * sets it on the bar. The sessions RecyclerView is only held here and is not bound.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SessionDetailsBinding2 extends SessionDetailsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The sessions list is found by id and lands at index 2.
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.rv_sessions, 2);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 LiveData value changed, 0x2 view observable replaced, 0x4 full rebind.
     */
    public long mDirtyFlags = -1;

    public SessionDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SessionDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One slot, for the progress LiveData.
        super(bindingComponent, root, 1
                , (android.widget.ProgressBar) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.sessiondetails.SessionDetailsViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewObservable(au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.sessiondetails.SessionDetailsViewObservable ViewObservable) {
        this.viewObservable = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return markLiveDataDirty((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets 0x1; any other id returns false.
     */
    public final boolean markLiveDataDirty(androidx.lifecycle.LiveData<java.lang.Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractViewObservable viewObservable = this.viewObservable;
        java.lang.Integer progress = null;
        androidx.lifecycle.LiveData<java.lang.Integer> progress_1 = null;
        int progressValueInt = 0;

        // The mask 0x7 is every bit, so any change re-reads the progress.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewObservable != null) {
                    // read viewObservable.progress
                    progress_1 = viewObservable.getProgress();
                }
            // Re-registering on each pass keeps slot 0 on the LiveData currently returned, or on
            // null when the observable is null.
            updateLiveDataRegistration(0, progress_1);


            if (progress_1 != null) {
                progress = progress_1.getValue();
            }
            // Worked example: a null observable, a null LiveData or a LiveData with no value gives
            // a null progress, which safeUnbox turns into 0, so the bar is set to 0.
            progressValueInt = androidx.databinding.ViewDataBinding.safeUnbox(progress);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setProgress(progressValueInt);
        }
    }
}

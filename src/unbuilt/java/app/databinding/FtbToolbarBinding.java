/*
 * Binds a toolbar layout whose views are a root LinearLayout, a ProgressBar and a Toolbar. The
 * progress bar's visibility is driven by an Integer LiveData read from the
 * FtbGlobalViewObservable. Assigning the observable, or a change in that LiveData's value, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags
 * under the lock, re-registers the LiveData as local field 0, reads its value and applies it with
 * setVisibility. The bits are 0x1 for a LiveData change, 0x2 for a new observable and 0x4 for
 * invalidateAll, and any of them triggers the full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FtbToolbarBinding extends FtbGlobalBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar is located by id, into slot 2 of the bindings array. Slots 0 and 1 are
     * found through their binding tags, which the constructor clears afterwards.
     */
    public static final SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.ftb_toolbar, 2);
    }
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.ProgressBar progress;

    public FtbToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a three-slot array. The second
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FtbToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the showProgress LiveData at index 0. The Toolbar from slot
        // 2 is handed to the superclass rather than stored here.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress = (android.widget.ProgressBar) bindings[1];
        this.progress.setTag(null);
        setRootTag(root);
        // Raising the dirty flags here means the first executeBindings applies a visibility even
        // when no observable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, which drops any pending bits. 0x4 still
                // lies inside the 0x7 mask, so everything is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use, so a bit raised on another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is handled. Any other id changes nothing and returns false, and a
        // value of the wrong type makes the cast throw ClassCastException.
        if (307 == variableId) {
            setGlobalViewObservable((au.gov.welsarix.elvinor.expressplus.services.ftb.FtbGlobalViewObservable) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setGlobalViewObservable(au.gov.welsarix.elvinor.expressplus.services.ftb.FtbGlobalViewObservable ViewObservable) {
        this.mViewObservable = ViewObservable;
        synchronized(this) {
            // The field is written before the bit is raised and the rebind is requested, so the
            // pending pass reads the new observable. Its LiveData is registered later, inside
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the showProgress LiveData. Any other local id is not observed
                // and returns false.
                return onChangeViewObservableShowProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewObservableShowProgress(androidx.lifecycle.LiveData<java.lang.Integer> ViewObservableShowProgress, int fieldId) {
        // fieldId 0 signals a new LiveData value. Returning true tells the base class that a
        // rebind is needed.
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
        // Copying and zeroing the flags together means a change that arrives during this pass
        // raises a fresh bit and another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewObservableShowProgressGetValueViewInteger = 0;
        au.gov.welsarix.elvinor.expressplus.services.ftb.FtbGlobalViewObservable viewObservable = mViewObservable;
        androidx.lifecycle.LiveData<java.lang.Integer> viewObservableShowProgress = null;
        java.lang.Integer viewObservableShowProgressGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewObservable != null) {
                    // read viewObservable.showProgress
                    viewObservableShowProgress = viewObservable.getShowProgress();
                }
                // Points local field 0 at whatever LiveData the current observable returns, so
                // swapping observables moves the observation to the new LiveData.
                updateLiveDataRegistration(0, viewObservableShowProgress);


                if (viewObservableShowProgress != null) {
                    // read viewObservable.showProgress.getValue
                    viewObservableShowProgressGetValue = viewObservableShowProgress.getValue();
                }


                // safeUnbox maps a null Integer to 0. A missing observable, a null LiveData or a
                // LiveData with no value yet all therefore give 0, which is View.VISIBLE.
                viewObservableShowProgressGetValueViewInteger = ViewDataBinding.safeUnbox(viewObservableShowProgressGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The raw integer goes straight to setVisibility, so the LiveData must hold one of the
            // View visibility constants, for example View.GONE to hide the bar.
            this.progress.setVisibility(viewObservableShowProgressGetValueViewInteger);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until flags are first replaced
     * or cleared.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

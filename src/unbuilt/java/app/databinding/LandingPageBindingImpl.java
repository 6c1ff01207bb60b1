/*
 * Shows either a container layout or a progress bar, depending on a LiveData<Boolean> loading flag
 * taken from a landing-page view observable. Setting the observable marks it dirty.
 * executeBindings then reads getLoading, observes that LiveData in slot 0, and switches the two
 * views' visibility from its current value. A later change to the LiveData comes back through
 * onFieldChange, which sets bit 0x1 and leads to another pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.viewobservables.LandingPageViewObservable;

public class LandingPageBindingImpl extends LandingPageBinding7 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.ProgressBar mboundView2;

    public LandingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no includes and no id-only views, mapBindings only has to fill three slots for the
        // three tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    public LandingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is the LiveData slot. Array index 2 becomes the inherited
        // containerLayout, while indices 0 and 1 are the linear layout and progress bar kept here.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            );
        this.containerLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[1];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so a full invalidation re-reads the loading value
                // and resets both visibilities.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((LandingPageViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewObservable(@Nullable LandingPageViewObservable LandingPage) {
        this.mViewObservable = LandingPage;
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
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        // Only BR._all sets bit 0x1; any other field id returns false and leaves the flags
        // unchanged.
        if (fieldId == au.gov.welsarix.centrelinkexpressplus.BR._all) {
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
        int loadingVMVisible = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LandingPageViewObservable landingPage = mViewObservable;
        int loadingVMVisibleGone = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> loading = null;


        // All three own bits fall in 0x7, so any dirty state re-reads the loading value from
        // scratch.
        if ((dirtyFlags & 0x7L) != 0) {

                if (landingPage != null) {
                    // read landingPage.getLoading()
                    loading = (landingPage).getLoading();
                }
                // This runs even when loading is null, which drops any earlier LiveData observer.
                // LiveData updates only arrive while a lifecycle owner is set on this binding.
                updateLiveDataRegistration(0, loading);

                // safeUnbox turns a missing observable, a null LiveData or a null value into
                // false. The default state is therefore container visible and progress bar gone.
                boolean loadingValue = safeUnbox((((loading) != null) ? (loading).getValue() : null));
                if ((dirtyFlags & 0x7L) != 0) {
                    if (loadingValue) {
                        dirtyFlags |= 0x10L | 0x40L;
                    } else {
                        dirtyFlags |= 0x8L | 0x20L;
                    }
                }
                // while loading the container is hidden and the progress bar shown
                loadingVMVisible = loadingValue ? View.GONE : View.VISIBLE;
                loadingVMVisibleGone = loadingValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both visibilities are written together from the same value, so they stay opposite
            // after each pass.
            this.containerLayout.setVisibility(loadingVMVisible);
            this.mboundView2.setVisibility(loadingVMVisibleGone);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): landingPage.getLoading()
        flag 1 (0x2L): landingPage
        flag 2 (0x4L): invalidateAll
        flags 3-6 (0x8L-0x40L): loading value branches
    */
}

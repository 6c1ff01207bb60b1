/*
 * Binds a ViewPagerWithIndicatorBindable root to an INMPresentationModel: the model's page-change
 * listener and the current value of its pages LiveData. executeBindings re-reads the pages
 * LiveData from the model and re-registers it on observed slot 0, so a new pages value comes back
 * through onFieldChange and observePages as bit 0x1. The listener is reapplied only when the model
 * bit or the full-rebind bit is set, while the pages are reapplied on any bit.
 */
package app.databinding;

import android.view.View;

public class InmPagesBinding extends app.databinding.InmBinding4  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final au.gov.welsarix.elvinor.expressplus.libs.common.views.ViewPagerWithIndicatorBindable mboundView0;

    public InmPagesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One bound view, the root pager at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public InmPagesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, held by the pages LiveData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (au.gov.welsarix.elvinor.expressplus.libs.common.views.ViewPagerWithIndicatorBindable) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks of executeBindings, so a full rebind sets both the
                // listener and the pages.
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
            setPresentationModel((au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentationModel(au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel PresentationModel) {
        this.mPresentationModel = PresentationModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the listener and the pages LiveData from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return observePages((androidx.lifecycle.LiveData<au.gov.welsarix.elvinor.expressplus.libs.common.views.RoboViewPagerPages>) object, fieldId);
        }
        return false;
    }
    public final boolean observePages(androidx.lifecycle.LiveData<au.gov.welsarix.elvinor.expressplus.libs.common.views.RoboViewPagerPages> LiveData, int fieldId) {
        // Only field id 0 sets the pages bit; any other id returns false and causes no rebind.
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
        au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel presentationModel = mPresentationModel;
        androidx.lifecycle.LiveData<au.gov.welsarix.elvinor.expressplus.libs.common.views.RoboViewPagerPages> pages = null;
        au.gov.welsarix.elvinor.expressplus.libs.common.views.ViewPagerWithIndicatorBindable.OnPageChangeListener presentationModelPageChangeListener = null;
        au.gov.welsarix.elvinor.expressplus.libs.common.views.RoboViewPagerPages pagesGetValue = null;

        // The pages LiveData is fetched again on any bit, including a pages-only change, so the
        // object registered on slot 0 always comes from the current model.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (presentationModel != null) {
                        // read presentationModel.getPageChangeListener()
                        presentationModelPageChangeListener = presentationModel.getPageChangeListener();
                    }
            }
                if (presentationModel != null) {
                    // read presentationModel.pages
                    pages = presentationModel.getPages();
                }
            // Registering after each fetch moves observation to the current LiveData; with a null
            // model or null pages, null is registered and the pager receives a null value.
            updateLiveDataRegistration(0, pages);


            if (pages != null) {
                // read presentationModel.pages.getValue()
                pagesGetValue = pages.getValue();
            }
        }
        // Example: a pages update sets only 0x1; 0x1 & 0x6 is 0, so the listener is left alone and
        // only setPages runs with the new value.
        if ((dirtyFlags & 0x6L) != 0) {
                au.gov.welsarix.elvinor.expressplus.libs.binders.ViewPagerBindingAdapters.setPageChangeListener(this.mboundView0, presentationModelPageChangeListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                au.gov.welsarix.elvinor.expressplus.libs.binders.ViewPagerBindingAdapters.setPages(this.mboundView0, pagesGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pages
        flag 1 (0x2L): presentationModel
        flag 2 (0x4L): null
    flag mapping end*/
}

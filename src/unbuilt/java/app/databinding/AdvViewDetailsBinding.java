/*
 * Binds a view-advances presentation model to a paging view that has an indicator. setVariable or
 * setPresentationModel stores the model and marks one dirty bit, a pages LiveData change reported
 * through onFieldChange marks another, and invalidateAll marks a third. Each bit change requests a
 * rebind. executeBindings reads and clears the bits under the object lock, re-reads only the parts
 * of the model those bits cover, and pushes the page-change listener and the current pages into
 * the pager through binding adapters. mDirtyFlags is the state shared by the setters, the change
 * callback and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.binders.ViewPagerBindingAdapters;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.RoboViewPagerPages;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.ViewPagerWithIndicatorBindable;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ViewAdvancesPresentationModel;

public class AdvViewDetailsBinding extends ViewAdvancesBinding2 {

    /**
     * Both values are null, so mapBindings fills only the one tagged view and maps no included
     * layouts or id-only views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    public final ViewPagerWithIndicatorBindable pager;

    public AdvViewDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a single slot here, slot 0, which the other constructor casts to the
        // pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public AdvViewDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because executeBindings registers a single observable, the
        // pages LiveData, under id 0.
        super(bindingComponent, root, 1
        );
        this.pager = (au.gov.welsarix.elvinor.expressplus.libs.common.views.ViewPagerWithIndicatorBindable) bindings[0];
        this.pager.setTag(null);

        setRootTag(root);
        // Sets bit 0x4 so the first pass treats every expression as dirty; this replaces the
        // all-ones starting value of mDirtyFlags.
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
        // Any set bit counts as pending work, including one left over from an earlier request.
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
        // 307 is the only variable id this binding accepts; any other id returns false and leaves
        // the binding untouched.
        if (307 == variableId) {
            setPresentationModel((au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ViewAdvancesPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentationModel(au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ViewAdvancesPresentationModel PresentationModel) {
        this.mPresentationModel = PresentationModel;
        synchronized(this) {
            // Bit 0x2 plus the rebind request makes the next pass read both the listener and the
            // pages from the new model; a null model binds a null listener and null pages.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPagesChanged((androidx.lifecycle.LiveData<au.gov.welsarix.elvinor.expressplus.libs.common.views.RoboViewPagerPages>) object, fieldId);
        }
        return false;
    }
    public final boolean onPagesChanged(androidx.lifecycle.LiveData<au.gov.welsarix.elvinor.expressplus.libs.common.views.RoboViewPagerPages> PresentationModelPages, int fieldId) {
        // Only a change reported with field id 0 marks bit 0x1; any other id returns false and
        // requests no rebind.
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
            // Flags are copied and cleared together under the lock, so bits set while this pass
            // runs are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoboViewPagerPages PresentationModelPagesGetValue = null;
        ViewAdvancesPresentationModel PresentationModel = mPresentationModel;
        LiveData<RoboViewPagerPages> PresentationModelPages = null;
        ViewPagerWithIndicatorBindable.OnPageChangeListener androidTabLayoutTabLayoutOnPageChangeListenerNull = null;
        boolean presentationModelNull = false;

        // 0x7 covers all three bits, so any dirty state enters this block.
        if ((dirtyFlags & 0x7L) != 0) {

                // read (PresentationModel) == (null)
            presentationModelNull = (PresentationModel) == (null);
            if (!presentationModelNull) {
                // 0x6 means a new model or a full invalidate; a pages-only change (0x1) skips
                // re-reading the listener and skips setting it below, leaving the pager's listener
                // as it was.
                if ((dirtyFlags & 0x6L) != 0) {
                    androidTabLayoutTabLayoutOnPageChangeListenerNull = PresentationModel.getPageChangeListener();
                }
                PresentationModelPages = PresentationModel.getPages();
            }
            // Registering every pass moves the observer to the current pages LiveData, or drops it
            // when the model or its pages is null, so onPagesChanged only hears the current
            // source.
            updateLiveDataRegistration(0, PresentationModelPages);


            if (PresentationModelPages != null) {
                // read PresentationModel.pages.getValue()
                PresentationModelPagesGetValue = PresentationModelPages.getValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewPagerBindingAdapters.setPageChangeListener(this.pager, androidTabLayoutTabLayoutOnPageChangeListenerNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a new pages value sets only 0x1; 0x1 & 0x7 is non-zero, so setPages runs
            // with the fresh value, while 0x1 & 0x6 is zero and the listener is left alone.
            ViewPagerBindingAdapters.setPages(this.pager, PresentationModelPagesGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PresentationModel.pages
        flag 1 (0x2L): PresentationModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Drives the visibility of a landing page layout's bottom frame from a LiveData<Integer> supplied
 * by a LandingPageActivity. setLandingPage stores the activity and sets bit 0x2; executeBindings
 * reads the activity's visibility LiveData, observes it through slot 0 and applies its value. A
 * later LiveData change sets bit 0x1 and triggers a new pass. Bit 0x4 marks a full invalidation,
 * and every bit leads to the same single update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.app.activities.secure.LandingPageActivity;
import au.gov.welsarix.centrelinkexpressplus.R;

public class LandingPageBinding5 extends LandingPageBinding4 {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The fragment holder has no expressions but is listed so that mapBindings places it at index
     * 2 for the superclass.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // One bit per binding expression that still has to be evaluated
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.landing_page_fragmentHolder, 2);
    }

    public LandingPageBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    @Override
    public void setLandingPage(LandingPageActivity landingPage) {
        // The activity is not registered as an observable; only the LiveData read from it in
        // executeBindings is observed.
        this.landingPage = landingPage;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public final boolean onLiveDataChanged(LiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LandingPageActivity landingPage = this.landingPage;
        LiveData<Integer> landingPageVisibility = null;
        Integer landingPageVisibilityGetValue = null;
        int landingPageVisibilityGetValueViewVISIBLEViewGONE = 0;

        // Mask 7 covers all three bits, so any change re-reads the LiveData and reapplies the
        // visibility.
        if ((dirtyFlags & 7L) != 0) {


                if (landingPage != null) {
                    // read landingPage.getVisibility()
                    landingPageVisibility = landingPage.getVisibility();
                }

            // Observes the current LiveData in slot 0, replacing any earlier one; LiveData is only
            // observed while a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, landingPageVisibility);


            if (landingPageVisibility != null) {
                // read landingPage.getVisibility().getValue()
                landingPageVisibilityGetValue = landingPageVisibility.getValue();
            }


            // read ViewDataBinding.safeUnbox(landingPage.getVisibility().getValue())
            landingPageVisibilityGetValueViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(landingPageVisibilityGetValue);
        }
        if ((dirtyFlags & 7L) != 0) {

            this.bottomFrame.setVisibility(landingPageVisibilityGetValueViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setLandingPage((LandingPageActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public LandingPageBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the visibility LiveData; the top and bottom frames
        // come from indices 0 and 1.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[0]
                , (FrameLayout) bindings[1]
                , (FragmentContainerView) bindings[2]
        );
        this.topFrame.setTag(null);
        this.bottomFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

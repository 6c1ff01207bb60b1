/*
 * Binds an enrolment screen to its view model. A text view shows the heading, a navigation pager
 * is configured from the model's navigation value, and an overlay layout is visible only while the
 * model reports busy. Model assignment and property changes set bits in mDirtyFlags under a lock
 * and schedule a rebind. executeBindings takes and clears the bits and updates only the affected
 * views. The scroll view and scene-root frame are mapped and exposed but carry no bound values.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CcsEnrolmentBindingImpl extends CcsEnrolmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag get fixed array slots. The scroll view takes
     * slot 4 and the scene-root frame takes slot 5, after the tagged views at 0 to 3.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.scroll_view, 4);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.fl_scene_root, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView3;

    public CcsEnrolmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all. Slots 0 to 3 hold the root, the label, the pager and the overlay
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CcsEnrolmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.NavigationPager) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            );
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 0x10 alone falls inside each mask used in executeBindings (0x13, 0x15 and
            // 0x19), so the first pass writes all three bound views.
            mDirtyFlags = 0x10L;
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
        // Only id 307 is handled. Other ids return false and leave the binding unchanged.
        if (307 == variableId) {
            setViewModel((au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.CcsEnrolmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.CcsEnrolmentViewModel ViewModel) {
        // Slot 0 now observes the new model. Bit 0x1 makes the next pass re-read the heading, the
        // navigation value and the busy state.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onViewModelChanged((au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.CcsEnrolmentViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.CcsEnrolmentViewModel ViewModel, int fieldId) {
        // Id 0 means all properties changed and is treated like a new model. Ids 216, 313 and 57
        // set the heading, navigation and busy bits from the flag mapping. Unknown ids return
        // false without scheduling a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 216) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 313) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock keeps any change made during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeading = null;
        int viewModelNavigationXml = 0;
        boolean viewModelLoading = false;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.CcsEnrolmentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

                // For example, a busy change (fieldId 57) sets 0x8. Both 0x8 & 0x13 and 0x8 & 0x15
                // are zero while 0x8 & 0x19 is not, so only the overlay's visibility is recomputed
                // and applied.
                if ((dirtyFlags & 0x13L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.heading
                            viewModelHeading = viewModel.getHeading();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.navigationXml
                            viewModelNavigationXml = viewModel.getNavigationXml();
                        }
                }
                // With a null model, busy stays false, so the overlay is GONE. The heading and
                // navigation value fall back to null and 0.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.busy
                        viewModelLoading = viewModel.getBusy();

                    }
                    if ((dirtyFlags & 0x19L) != 0) {
                        if(viewModelLoading) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read viewModelLoading ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelHeading);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView3.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // The navigation value goes through a custom adapter method, and it is written only when
        // the model, navigation or initial bit is set.
        if ((dirtyFlags & 0x15L) != 0) {

            adapters.BindingAdapters3.setNavigationXml(this.pager, viewModelNavigationXml);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.heading
        flag 2 (0x4L): viewModel.navigationXml
        flag 3 (0x8L): viewModel.busy
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.busy ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.busy ? View.VISIBLE : View.GONE
    flag mapping end*/
}

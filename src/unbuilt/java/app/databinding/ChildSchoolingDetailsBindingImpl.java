/*
 * Binds a ChildSchoolingDetailsViewModel to a layout. The fragment root is shown or hidden from
 * progressVisible, the title text comes from heading, and the navigation pager is set up from
 * navigationXml. Setters and change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, then re-reads only the
 * properties whose bits are set. The view model is watched through listener slot 0, so its
 * property changes reach onFieldChange and become bits; bit 0x1 (new view model) and bit 0x10
 * (invalidateAll) make all three bindings run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.BindingAdapters;
import au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.ChildSchoolingDetailsViewModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ChildSchoolingDetailsBindingImpl extends ChildSchoolingBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by tag; mapBindings stores them at indexes 4, 5
        // and 6, and the constructor passes those indexes on to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.fl_scene_root, 5);
        sViewsWithIds.put(R.id.fragmentHolder, 6);
    }
    @NonNull
    public final android.widget.RelativeLayout fragmentRoot;
    // bit flags marking which bindings have to be re-run
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ChildSchoolingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 7-slot array: index 0 is the root layout, 1
        // to 3 are tagged views and 4 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ChildSchoolingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable listener slots; only slot 0, the view model, is ever
        // registered.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.NavigationPager) bindings[2]
            , (android.widget.ScrollView) bindings[4]
            );
        // The tags that mapBindings matched are cleared, so these views carry no binding marker
        // after setup.
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fragmentRoot = (android.widget.RelativeLayout) bindings[3];
        this.fragmentRoot.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // setRootTag links the root view to this binding first; invalidateAll then schedules the
        // first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is in every mask executeBindings tests (0x19,
                // 0x13, 0x15), so all three bindings re-run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll, a setter or a field change, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 307 is the only variable id this binding accepts; any other id returns false, so the
        // caller knows nothing was applied.
        if (307 == variableId) {
            setViewModel((au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.ChildSchoolingDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.ChildSchoolingDetailsViewModel ViewModel) {
        // Moves listener slot 0 onto the new view model, so that its later property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in all three masks, so a new view model refreshes visibility, title and
            // pager together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot falls through to false and asks for no rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.ChildSchoolingDetailsViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.ChildSchoolingDetailsViewModel ViewModel, int fieldId) {
        // Field 0 sets 0x1 and refreshes everything. Every other recognised id sets one bit that
        // only one write mask contains. For example, 216 sets 0x2, which is in 0x13 but not in
        // 0x19 or 0x15, so only the title text is rewritten.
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
        else if (fieldId == 388) {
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
            // The flags are snapshotted and cleared under the lock, so bits set by another thread
            // during this pass stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works with a single view model reference.
        ChildSchoolingDetailsViewModel viewModel = this.viewModel;
        boolean viewModelProgressVisible = false;
        int fragmentRootAndroidVisibleViewModelP = 0;
        int viewModelNavigationXml = 0;
        java.lang.String viewModelHeading = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // A null view model or a null progressVisible unboxes to false, which gives
                // View.GONE for the fragment root.
                if ((dirtyFlags & 0x19L) != 0) {

                        // read viewModel.progressVisible
                        viewModelProgressVisible = ViewDataBinding.safeUnbox((viewModel != null) ? viewModel.getProgressVisible() : null);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelProgressVisible) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read viewModel.progressVisible ? View.VISIBLE : View.GONE
                        fragmentRootAndroidVisibleViewModelP = ((viewModelProgressVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // heading stays null when there is no view model, which clears the title text.
                if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.heading
                        viewModelHeading = viewModel.getHeading();
                    }
                }
                // navigationXml falls back to 0 without a view model, and setupNavigation then
                // receives that 0.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.navigationXml
                        viewModelNavigationXml = viewModel.getNavigationXml();
                    }
                }
        }
        // Views are written only for the groups whose bits were set; for example, a dirty value of
        // 0x4 alone reaches only setupNavigation.
        if ((dirtyFlags & 0x19L) != 0) {

            this.fragmentRoot.setVisibility(fragmentRootAndroidVisibleViewModelP);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelHeading);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            BindingAdapters.setupNavigation(this.pager, viewModelNavigationXml);
        }
    }
}

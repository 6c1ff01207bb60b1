/*
 * Binds the deductions entry screen's layout to an activity-state view model and a fragment. Five
 * buttons forward clicks to the fragment through small listener objects. The view model's ready
 * state and its primary, secondary and tertiary enabled states control whether the content area,
 * the pager and three of the buttons are visible. Setters and observed-field callbacks only OR
 * bits into dirtyFlags and request a rebind; executeBindings later snapshots and clears those bits
 * and updates only the views whose masks match. The view model is observed in local field slot 0,
 * but the fragment is a plain reference, so fragment changes arrive only through setFragment or
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.DeductionsEntryFragment;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.ddn.viewmodel.ActivityStateViewModel;

public class DeductionsEntryBindingImpl extends DeductionsEntryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag take slots 8 to 10, after the eight tagged
        // views in slots 0 to 7; the 11 passed to mapBindings covers all of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.toolbar_layout, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
    }
    /**
     * These views come from slots 0 and 2 to 6 of the mapped array, while the superclass receives
     * the views in slots 1 and 7 to 10.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Button centrepayButton;
    @NonNull
    public final Button taxButton;
    @NonNull
    public final Button rentButton;
    @NonNull
    public final Button ardsButton;
    @NonNull
    public final Button childSupportButton;

    // Click listeners, created on first binding of a fragment
    public TaxClickListener taxListener;
    public CentrepayClickListener centrepayListener;
    public ArdsClickListener ardsListener;
    public RentClickListener rentListener;
    public ChildSupportClickListener childSupportListener;

    /**
     * Holds the fragment and forwards each click to onClickTax inside the Callback enter and exit
     * hooks; the finally block makes the exit hook run even when the handler throws.
     */
    public static class TaxClickListener implements View.OnClickListener{
        public DeductionsEntryFragment value;
        @Override
        public void onClick(View arg0) {
            Callback.onClick_ENTER(arg0); try { 
            value.onClickTax(arg0); }finally {
            Callback.onClick_EXIT(); }
        }
        /**
         * Returns null when given null, so assigning the result to a button removes its click
         * handler instead of installing one with no fragment behind it.
         */
        public TaxClickListener setValue(DeductionsEntryFragment value) { this.value = value;
            return value == null ? null : this; }
    }
    /**
     * Same forwarding pattern as the tax listener, calling onClickCentrepay.
     */
    public static class CentrepayClickListener implements View.OnClickListener{
        public DeductionsEntryFragment value;
        @Override
        public void onClick(View arg0) {
            Callback.onClick_ENTER(arg0); try { 
            value.onClickCentrepay(arg0); }finally {
            Callback.onClick_EXIT(); }
        }
        public CentrepayClickListener setValue(DeductionsEntryFragment value) { this.value = value;
            return value == null ? null : this; }
    }
    /**
     * Same forwarding pattern, calling onClickRent.
     */
    public static class RentClickListener implements View.OnClickListener{
        public DeductionsEntryFragment value;
        @Override
        public void onClick(View arg0) {
            Callback.onClick_ENTER(arg0); try { 
            value.onClickRent(arg0); }finally {
            Callback.onClick_EXIT(); }
        }
        public RentClickListener setValue(DeductionsEntryFragment value) { this.value = value;
            return value == null ? null : this; }
    }
    /**
     * Same forwarding pattern, calling onClickArds.
     */
    public static class ArdsClickListener implements View.OnClickListener{
        public DeductionsEntryFragment value;
        @Override
        public void onClick(View arg0) {
            Callback.onClick_ENTER(arg0); try { 
            value.onClickArds(arg0); }finally {
            Callback.onClick_EXIT(); }
        }
        public ArdsClickListener setValue(DeductionsEntryFragment value) { this.value = value;
            return value == null ? null : this; }
    }
    /**
     * Same forwarding pattern, calling onClickChildSupport.
     */
    public static class ChildSupportClickListener implements View.OnClickListener{
        public DeductionsEntryFragment value;
        @Override
        public void onClick(View arg0) {
            Callback.onClick_ENTER(arg0); try { 
            value.onClickChildSupport(arg0); }finally {
            Callback.onClick_EXIT(); }
        }
        public ChildSupportClickListener setValue(DeductionsEntryFragment value) { this.value = value;
            return value == null ? null : this; }
    }
    /**
     * Starts at -1, so every bit is set and hasPendingBindings reports true before the first pass;
     * the constructor's invalidateAll then replaces it with 0x40. All writes are synchronized so a
     * bit set while executeBindings runs is not lost between its read and its clear.
     */
    public long dirtyFlags = -1L;

    public DeductionsEntryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns an 11-slot array that the second
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public DeductionsEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] fields) {
        // The 1 is the number of observable local field slots; only the view model uses one, slot
        // 0.
        super(bindingComponent, root, 1
            , (AppBarLayout) fields[8]
            , (LinearLayout) fields[1]
            , (KeyboardAwareNavigationPager) fields[7]
            , (Toolbar) fields[10]
            , (CollapsingToolbarLayout) fields[9]
            );
        // The mapped views carried binding tags that let mapBindings find them; each tag is
        // cleared once its view is stored.
        this.contentLayout.setTag(null);
        this.rootLayout = (LinearLayout) fields[0];
        this.rootLayout.setTag(null);
        this.centrepayButton = (Button) fields[2];
        this.centrepayButton.setTag(null);
        this.taxButton = (Button) fields[3];
        this.taxButton.setTag(null);
        this.rentButton = (Button) fields[4];
        this.rentButton.setTag(null);
        this.ardsButton = (Button) fields[5];
        this.ardsButton.setTag(null);
        this.childSupportButton = (Button) fields[6];
        this.childSupportButton.setTag(null);
        this.pager.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because every mask tested in
                // executeBindings includes 0x40, so this bit alone makes every binding run.
                dirtyFlags = 0x40L;
        }
        // Schedules a pass rather than running one now, so several changes in a row end in a
        // single executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count; this layout has no included child bindings to
            // ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 307 goes to setViewModel and 198 to setFragment, and any other id returns
        // false to show the variable was not used here; a value of the wrong type throws
        // ClassCastException at the cast.
        if (307 == variableId) {
            setViewModel((ActivityStateViewModel) variable);
        }
        else if (198 == variableId) {
            setFragment((DeductionsEntryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActivityStateViewModel ViewModel) {
        // Moves the slot 0 observer onto the new view model, so its later property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable DeductionsEntryFragment Fragment) {
        // The fragment is not registered for change tracking, and bit 0x2 is tested only by the
        // click-listener mask 0x42.
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ActivityStateViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(ActivityStateViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole view model changed and sets the same bit as replacing it,
        // which refreshes every view-model binding. The other ids set one bit each: 398 sets 0x4
        // (tested by the isReady mask 0x45), 422 sets 0x8 (isTertiaryEnabled, 0x49), 45 sets 0x10
        // (isPrimaryEnabled, 0x51) and 88 sets 0x20 (isSecondaryEnabled, 0x61); any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 398) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 422) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, then works on the local copy; bits set by another
        // thread during this pass stay in the field and start the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelSecondaryEnabledViewVISIBLEViewGONE = 0;
        boolean viewModelSecondaryEnabled = false;
        ActivityStateViewModel viewModel = mViewModel;
        DeductionsEntryFragment fragment = mFragment;
        int viewModelTertiaryEnabledViewVISIBLEViewGONE = 0;
        int viewModelReadyViewVISIBLEViewGONE = 0;
        boolean viewModelReady = false;
        int viewModelReadyViewVISIBLEViewINVISIBLE = 0;
        int viewModelPrimaryEnabledViewVISIBLEViewGONE = 0;
        boolean viewModelTertiaryEnabled = false;
        boolean viewModelPrimaryEnabled = false;
        TaxClickListener fragmentOnClickTax = null;
        CentrepayClickListener fragmentOnClickCentrepay = null;
        ArdsClickListener fragmentOnClickArds = null;
        RentClickListener fragmentOnClickRent = null;
        ChildSupportClickListener fragmentOnClickChildSupport = null;

        // 0x7d is the union of the four view-model masks below, and 0x2 is left out because the
        // fragment needs none of these reads. For example, after a ready change dirtyFlags is 0x4:
        // it passes this test, only the 0x45 block reads the view model, and only contentLayout
        // and pager change visibility.
        if ((dirtyFlags & 0x7dL) != 0) {


            // Mask 0x61 combines invalidateAll 0x40, the secondary enabled bit 0x20 and the whole
            // view model bit 0x1.
            if ((dirtyFlags & 0x61L) != 0) {


                // With a null view model the flag stays false, so the child support button becomes
                // GONE.
                if (viewModel != null) {
                    // read viewModel.isSecondaryEnabled()
                    viewModelSecondaryEnabled = viewModel.isSecondaryEnabled();
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelSecondaryEnabled) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                        // read viewModel.isSecondaryEnabled() ? View.VISIBLE : View.GONE
                        viewModelSecondaryEnabledViewVISIBLEViewGONE = ((viewModelSecondaryEnabled) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0x49 combines 0x40, the tertiary enabled bit 0x8 and 0x1; a null view model
            // leaves the rent button GONE.
            if ((dirtyFlags & 0x49L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isTertiaryEnabled()
                    viewModelTertiaryEnabled = viewModel.isTertiaryEnabled();
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(viewModelTertiaryEnabled) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                        // read viewModel.isTertiaryEnabled() ? View.VISIBLE : View.GONE
                        viewModelTertiaryEnabledViewVISIBLEViewGONE = ((viewModelTertiaryEnabled) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0x45 combines 0x40, the ready bit 0x4 and 0x1. One isReady value gives two
            // visibilities: the pager becomes GONE when not ready, but the content layout becomes
            // INVISIBLE, so it keeps its space in the layout while hidden.
            if ((dirtyFlags & 0x45L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isReady()
                    viewModelReady = viewModel.isReady();
                }
                if((dirtyFlags & 0x45L) != 0) {
                    if(viewModelReady) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x45L) != 0) {
                    if(viewModelReady) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                        // read viewModel.isReady() ? View.VISIBLE : View.GONE
                        viewModelReadyViewVISIBLEViewGONE = ((viewModelReady) ? (View.VISIBLE) : (View.GONE));
                        // read viewModel.isReady() ? View.VISIBLE : View.INVISIBLE
                        viewModelReadyViewVISIBLEViewINVISIBLE = ((viewModelReady) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Mask 0x51 combines 0x40, the primary enabled bit 0x10 and 0x1; a null view model
            // leaves the ards button GONE.
            if ((dirtyFlags & 0x51L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isPrimaryEnabled()
                    viewModelPrimaryEnabled = viewModel.isPrimaryEnabled();
                }
                if((dirtyFlags & 0x51L) != 0) {
                    if(viewModelPrimaryEnabled) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                        // read viewModel.isPrimaryEnabled() ? View.VISIBLE : View.GONE
                        viewModelPrimaryEnabledViewVISIBLEViewGONE = ((viewModelPrimaryEnabled) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Listeners are built only when the fragment bits are set and a fragment exists. Listener
        // objects made on an earlier pass are reused and pointed at the new fragment. With a null
        // fragment the five locals stay null.
        if ((dirtyFlags & 0x42L) != 0 && fragment != null) {
            if (this.taxListener == null) {
                this.taxListener = new TaxClickListener();
            }
            fragmentOnClickTax = this.taxListener.setValue(fragment);
            if (this.centrepayListener == null) {
                this.centrepayListener = new CentrepayClickListener();
            }
            fragmentOnClickCentrepay = this.centrepayListener.setValue(fragment);
            if (this.ardsListener == null) {
                this.ardsListener = new ArdsClickListener();
            }
            fragmentOnClickArds = this.ardsListener.setValue(fragment);
            if (this.rentListener == null) {
                this.rentListener = new RentClickListener();
            }
            fragmentOnClickRent = this.rentListener.setValue(fragment);
            if (this.childSupportListener == null) {
                this.childSupportListener = new ChildSupportClickListener();
            }
            fragmentOnClickChildSupport = this.childSupportListener.setValue(fragment);
        }
        // Runs even when the fragment is null, so clearing the fragment also removes every
        // button's click handler.
        if ((dirtyFlags & 0x42L) != 0) {

            this.centrepayButton.setOnClickListener(fragmentOnClickCentrepay);
            this.taxButton.setOnClickListener(fragmentOnClickTax);
            this.rentButton.setOnClickListener(fragmentOnClickRent);
            this.ardsButton.setOnClickListener(fragmentOnClickArds);
            this.childSupportButton.setOnClickListener(fragmentOnClickChildSupport);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.contentLayout.setVisibility(viewModelReadyViewVISIBLEViewINVISIBLE);
            this.pager.setVisibility(viewModelReadyViewVISIBLEViewGONE);
        }
        // Rent follows the tertiary flag, ards the primary and child support the secondary; the
        // centrepay and tax buttons have no visibility binding and keep whatever the layout
        // declares.
        if ((dirtyFlags & 0x49L) != 0) {

            this.rentButton.setVisibility(viewModelTertiaryEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.ardsButton.setVisibility(viewModelPrimaryEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.childSupportButton.setVisibility(viewModelSecondaryEnabledViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel.ready
        flag 3 (0x8L): viewModel.tertiaryEnabled
        flag 4 (0x10L): viewModel.primaryEnabled
        flag 5 (0x20L): viewModel.secondaryEnabled
        flag 6 (0x40L): invalidateAll
        flags 7 - 10 (0x80L - 0x400L): viewModel.ready branches
        flags 11, 12 (0x800L, 0x1000L): viewModel.primaryEnabled branches
        flags 13, 14 (0x2000L, 0x4000L): viewModel.tertiaryEnabled branches
        flags 15, 16 (0x8000L, 0x10000L): viewModel.secondaryEnabled branches
    flag mapping end*/
}

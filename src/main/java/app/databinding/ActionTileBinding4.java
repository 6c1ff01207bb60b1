/*
 * Binds one DhsActionTileViewModel to the DhsActionTile that is the layout's root view.
 * setViewModel stores the model and sets a dirty bit. executeBindings then reads the model's
 * showStripe and stripeColour LiveData, watches them in local field slots 0 and 1, and pushes
 * their unboxed values plus the model itself to the tile. A LiveData change comes back through
 * onFieldChange, which sets only that value's bit, so the next pass calls just the matching
 * setter. All dirty bits live in mDirtyFlags and are read and written under a lock on this
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActionTileBinding4 extends ActionTileBinding3  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile mboundView0;

    public ActionTileBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array whose slot 0 is the root tile.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ActionTileBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are reserved: 0 watches showStripe and 1 watches stripeColour.
        super(bindingComponent, root, 2);
        this.mboundView0 = (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile) bindings[0];
        // Clears the tag that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must run last in the constructor: mDirtyFlags gets its all-ones initial value before
        // this body runs, and invalidateAll replaces it with 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and sits inside every mask executeBindings tests
                // (0xd, 0xe and 0xc), so all three tile setters run.
                mDirtyFlags = 0x8L;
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
        // 307 is the same id setViewModel passes to notifyPropertyChanged. Any other id returns
        // false, and a value of the wrong type fails the cast with ClassCastException.
        if (307 == variableId) {
            setViewModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 alone reruns all three tile setters, since it is in 0xd, 0xe and 0xc. The
            // LiveData observers move to the new model's LiveData during that pass, not here.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public final boolean onChangeShowStripe(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowStripe, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onChangeStripeColour(androidx.lifecycle.LiveData<java.lang.Integer> viewModelStripeColour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; any
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeShowStripe((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStripeColour((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change flagged while this pass runs
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowStripe = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelShowStripeGetValue = null;
        java.lang.Integer viewModelStripeColourGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelStripeColour = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowStripeGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStripeColourGetValue = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: after only stripeColour changes, dirtyFlags is 0x2. Since 0x2 & 0xd is 0,
            // this block and setShowStripe are skipped. Since 0x2 & 0xe is nonzero,
            // setStripeColour runs. setContent needs 0x4 or 0x8, so it is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showStripe
                        viewModelShowStripe = viewModel.getShowStripe();
                    }
                    // Runs even when viewModel is null, so slot 0 then tracks null rather than an
                    // old model's LiveData.
                    updateLiveDataRegistration(0, viewModelShowStripe);


                    if (viewModelShowStripe != null) {
                        // read viewModel.showStripe.getValue()
                        viewModelShowStripeGetValue = viewModelShowStripe.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showStripe.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowStripeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowStripeGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stripeColour
                        viewModelStripeColour = viewModel.getStripeColour();
                    }
                    updateLiveDataRegistration(1, viewModelStripeColour);


                    if (viewModelStripeColour != null) {
                        // read viewModel.stripeColour.getValue()
                        viewModelStripeColourGetValue = viewModelStripeColour.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.stripeColour.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelStripeColourGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStripeColourGetValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView0.setShowStripe(androidxDatabindingViewDataBindingSafeUnboxViewModelShowStripeGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView0.setStripeColour(androidxDatabindingViewDataBindingSafeUnboxViewModelStripeColourGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Passes the whole model, null included, on a model change or a full refresh.
            this.mboundView0.setContent(viewModel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showStripe
        flag 1 (0x2L): viewModel.stripeColour
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

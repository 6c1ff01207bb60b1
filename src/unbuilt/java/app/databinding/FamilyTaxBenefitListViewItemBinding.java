/*
 * Binds a list item holding two DhsActionTile views to a FamilyTaxBenefitViewObservable, which
 * supplies each tile's content model and an Integer LiveData for each tile's visibility. The bits
 * in mDirtyFlags are 0x1 first visibility changed, 0x2 second visibility changed, 0x4 observable
 * replaced and 0x8 full invalidate. executeBindings re-reads and applies only the values whose
 * masks match. Tile content comes from plain getters with no change tracking, so it is refreshed
 * only when the observable is replaced or everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.financial.FamilyTaxBenefitViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile;
import au.gov.welsarix.centrelinkexpressplus.R;

public class FamilyTaxBenefitListViewItemBinding extends FamilyTaxBenefitBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The heading is found by its id and placed in slot 3, which the constructor passes on as
        // the TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_heading, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;
    
    public FamilyTaxBenefitListViewItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FamilyTaxBenefitListViewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, one per visibility LiveData; binding slots 1 and 2 are the two
        // tiles.
        super(bindingComponent, root, 2
            , (DhsActionTile) bindings[1]
            , (DhsActionTile) bindings[2]
            , (TextView) bindings[3]
            );
        this.actionTileOne.setTag(null);
        this.actionTileTwo.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 307 is accepted; other ids return false.
        if (307 == variableId) {
            setViewObservable((FamilyTaxBenefitViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewObservable(@Nullable FamilyTaxBenefitViewObservable viewObservable) {
        this.mViewObservable = viewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewObservableFirstData((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewObservableSecondData((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewObservableFirstData(LiveData<Integer> ViewObservableFirstData, int fieldId) {
        // Only fieldId 0 sets the bit; the second-visibility handler below follows the same rule
        // with 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewObservableSecondData(LiveData<Integer> ViewObservableSecondData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // The observable is read once, so all lookups in this pass agree.
        FamilyTaxBenefitViewObservable viewObservable = mViewObservable;
        DhsActionTileViewModel viewObservableFamilyTaxViewModel = null;
        DhsActionTileViewModel viewObservableSocialViewModel = null;
        LiveData<Integer> viewObservableFirstData = null;
        LiveData<Integer> viewObservableSecondData = null;
        int viewObservableFirstDataValue = 0;
        int viewObservableSecondDataValue = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x8|0x4|0x1, so a second-visibility change (0x2) on its own skips this branch
            // and leaves the first tile untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewObservable != null) {
                        viewObservableFirstData = viewObservable.getFirstTileVisibility();
                    }
                    updateLiveDataRegistration(0, viewObservableFirstData);

                    // safeUnbox turns a null LiveData or a null value into 0, which equals
                    // View.VISIBLE, so a tile with no visibility value yet is shown.
                    viewObservableFirstDataValue = ViewDataBinding.safeUnbox(viewObservableFirstData != null ? viewObservableFirstData.getValue() : null);
            }
            // 0xc holds only the replace and invalidate bits, because the tile models are not
            // observed for changes.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewObservable != null) {
                        viewObservableSocialViewModel = viewObservable.getFirstTileModel();
                        viewObservableFamilyTaxViewModel = viewObservable.getSecondTileModel();
                    }
            }
            // 0xe is 0x8|0x4|0x2, mirroring the first-tile branch but for slot 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewObservable != null) {
                        viewObservableSecondData = viewObservable.getSecondTileVisibility();
                    }
                    updateLiveDataRegistration(1, viewObservableSecondData);

                    viewObservableSecondDataValue = ViewDataBinding.safeUnbox(viewObservableSecondData != null ? viewObservableSecondData.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.actionTileOne.setVisibility(viewObservableFirstDataValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Tile one gets the value from getFirstTileModel, and tile two the value from
            // getSecondTileModel.
            this.actionTileOne.setContent(viewObservableSocialViewModel);
            this.actionTileTwo.setContent(viewObservableFamilyTaxViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.actionTileTwo.setVisibility(viewObservableSecondDataValue);
        }
    }
}

/*
 * Binds the vault screen's visibility state. A vault view observable supplies two LiveData
 * integers: one sets the visibility of the search container and the other the visibility of the
 * empty-state layout. setVaultObservable registers the observable at once under local id 0, so its
 * own changes set bit 0x1. executeBindings registers the two LiveData under ids 1 and 2, whose
 * updates set bits 0x2 and 0x4. Each pass takes and clears the bits under the lock and refreshes
 * only the views whose mask matched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.common.viewobservables.vault.VaultViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class VaultBinding2 extends VaultBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No includes. The four listed view ids fill slots 4 to 7 of the 8-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.vault_toolbar, 4);
        sViewsWithIds.put(R.ViewIds.fl_search_container, 5);
        sViewsWithIds.put(R.ViewIds.vault_locatorSearch, 6);
        sViewsWithIds.put(R.ViewIds.rv_vault_items, 7);
    }

    public final LinearLayout rootLayout;
    public final FrameLayout searchContainer;
    /**
     * Wraps the view in slot 3 when one is present; otherwise null.
     */
    public final MessageBinding2 searchContainerBinding;


    public VaultBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * A whole-object change (field id 0) sets 0x1. Both visibility masks include 0x1, so both
     * LiveData are fetched again.
     */
    public final boolean onChangeVaultObservable0(
            final VaultViewObservable VaultObservable,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1, the progress visibility LiveData, sets bit 0x2.
     */
    public final boolean onChangeVaultLiveData1(
            final LiveData<Integer> VaultLiveData,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2, the search visibility LiveData, sets bit 0x4.
     */
    public final boolean onChangeVaultLiveData2(
            final LiveData<Integer> VaultLiveData,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVaultObservable(final VaultViewObservable VaultViewObservable) {
        // Registering here stops tracking the old observable as soon as it is replaced. Passing
        // null just removes the registration.
        updateRegistration(0, VaultViewObservable);
        this.viewObservable = VaultViewObservable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VaultViewObservable viewObservableVaultViewObservable = viewObservable;
        LiveData<Integer> vaultViewObservableProgressVisibilityLiveData = null;
        Integer vaultViewObservableProgressVisibilityGetValue = null;
        int viewObservableProgressVisibilityViewVISIBLEViewGONE = 0;
        Integer vaultViewObservableSearchVisibilityGetValue = null;
        int viewObservableSearchVisibilityViewVISIBLEViewGONE = 0;
        LiveData<Integer> vaultViewObservableSearchVisibilityLiveData = null;

        // Bits: 0x1 observable, 0x2 progress LiveData, 0x4 search LiveData, 0x8 invalidateAll. 0xf
        // matches any of them.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xb = 0x8 | 0x2 | 0x1.
                if ((dirtyFlags & 0xbL) != 0) {


                        if (viewObservableVaultViewObservable != null) {
                            // read viewObservable.progressVisibility
                            vaultViewObservableProgressVisibilityLiveData = viewObservableVaultViewObservable.getProgressVisibility();
                        }
                        // LiveData is observed through the binding's lifecycle owner. Without an
                        // owner set, later value changes do not mark this binding dirty.
                        updateLiveDataRegistration(1, vaultViewObservableProgressVisibilityLiveData);


                        // A null LiveData leaves the value null, and safeUnbox turns null into 0,
                        // which is View.VISIBLE. So a missing observable, LiveData or value shows
                        // the view, while a value of 8 (View.GONE) hides it.
                        if (vaultViewObservableProgressVisibilityLiveData != null) {
                            // read viewObservable.progressVisibility.getValue()
                            vaultViewObservableProgressVisibilityGetValue = vaultViewObservableProgressVisibilityLiveData.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewObservable.progressVisibility.getValue())
                        viewObservableProgressVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(vaultViewObservableProgressVisibilityGetValue);
                }
                // 0xd = 0x8 | 0x4 | 0x1.
                if ((dirtyFlags & 0xdL) != 0) {


                        if (viewObservableVaultViewObservable != null) {
                            // read viewObservable.searchVisibility
                            vaultViewObservableSearchVisibilityLiveData = viewObservableVaultViewObservable.getSearchVisibility();
                        }
                        updateLiveDataRegistration(2, vaultViewObservableSearchVisibilityLiveData);


                        if (vaultViewObservableSearchVisibilityLiveData != null) {
                            // read viewObservable.searchVisibility.getValue()
                            vaultViewObservableSearchVisibilityGetValue = vaultViewObservableSearchVisibilityLiveData.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewObservable.searchVisibility.getValue())
                        viewObservableSearchVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(vaultViewObservableSearchVisibilityGetValue);
                }
        }
        // The progress value drives searchContainer and the search value drives emptyState. Each
        // value is passed unchanged to setVisibility.
        if ((dirtyFlags & 0xbL) != 0) {

            this.searchContainer.setVisibility(viewObservableProgressVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.emptyState.setVisibility(viewObservableSearchVisibilityViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so only this binding's own bits count.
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
                // 0x8 is in both masks, so this one bit refreshes both views.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each cast matches the type registered under that local id.
        switch (localFieldId) {
        case 0 :
            return onChangeVaultObservable0((VaultViewObservable) object, fieldId);
        case 1 :
            return onChangeVaultLiveData1((LiveData<Integer>) object, fieldId);
        case 2 :
            return onChangeVaultLiveData2((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 307 is accepted; any other id returns false.
        if (307 == variableId) {
            setVaultObservable((VaultViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public VaultBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Three local observable slots. The superclass receives the id-mapped views and slot 1,
        // which it keeps as emptyState.
        super(bindingComponent, root, 3,
            (FrameLayout) bindings[5], (RecyclerView) bindings[7], (EditText) bindings[6], (LinearLayout) bindings[1], (Toolbar) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchContainer = (FrameLayout) bindings[2];
        this.searchContainer.setTag(null);
        // Slot 3 is checked for null before bind, since it may be absent from the layout.
        this.searchContainerBinding = bindings[3] != null ? MessageBinding2.bind((View) bindings[3]) : null;
        // emptyState was assigned by the superclass from slot 1.
        this.emptyState.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x8 and queues the first pass.
        invalidateAll();
    }
}

/*
 * Binds an income management tile layout to an observable holder and pushes that holder's
 * action-tile view model into the DhsActionTile. Setting the holder marks the binding dirty and
 * schedules a rebind. executeBindings then takes and clears the dirty flags under the lock and
 * updates the tile. The holder is not registered for change callbacks, so later changes inside it
 * show up only when the holder is set again or the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class IncomeManagementTileBindingImpl extends IncomeManagementBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        // The heading view has no binding expression but still needs a slot in the bindings array,
        // so its id is mapped to index 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.tv_heading, 2);
    }
    // bit 0: observable changed, bit 1: initial binding
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile actionTile;

    public IncomeManagementTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three views are collected: the root at index 0, the action tile at 1 and the heading at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public IncomeManagementTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing is observed; the heading TextView from
        // index 2 goes to the superclass field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.actionTile = (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile) bindings[1];
        this.actionTile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a full rebind replaces any pending partial state with
            // only the initial-binding bit.
            mDirtyFlags = 0x2L;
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
        // Only variable id 307 is accepted; any other id returns false so the caller knows the
        // variable was not handled.
        if (307 == variableId) {
            setObservable((au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.financial.IncomeManagementViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservable(au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.financial.IncomeManagementViewObservable Observable) {
        // The holder is stored before the flag is raised, so the rebind that follows reads the new
        // value.
        this.viewObservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observable fields that could call back
        // into it.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one synchronized block means a change raised during
            // binding sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel observableContent = null;
        au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.financial.IncomeManagementViewObservable observable = this.viewObservable;

        // Mask 0x3 covers both a holder change and the initial binding, so either one refreshes
        // the tile.
        if ((dirtyFlags & 0x3L) != 0) {
            if (observable != null) {
                observableContent = observable.getActionTileViewModel();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null holder the tile is given null content, which clears what it showed
            // before.
            this.actionTile.setContent(observableContent);
        }
    }
}

/*
 * Binds a card layout that includes one dhs_button_primary layout and forwards a ButtonModel item
 * to that nested ActionButtonBinding8. Setting the item, or a field change reported for it, sets a
 * dirty bit and requests a rebind. executeBindings then takes and clears the bits under the lock,
 * passes the item on when bit 0x1 or 0x2 is set, and always executes the nested binding.
 * Invalidation, the pending-bindings check and the lifecycle owner are all passed down to the
 * nested binding as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.card.MaterialCardView;

public class DhsButtonCardBinding extends CardBinding4 {

    /**
     * Include table for mapBindings: the view at index 0 holds the dhs_button_primary layout,
     * which lands in bindings slot 1. viewsWithIds is null because no further id'd views are
     * mapped.
     */
    public static final IncludedLayouts includedLayouts;

    public static final SparseIntArray viewsWithIds;
    public final ActionButtonBinding8 buttonBinding;
    /**
     * Bit 0x1 marks an item change and bit 0x2 is set by invalidateAll. The initial -1 is
     * overwritten with 2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = new IncludedLayouts(2);
        includedLayouts.setIncludes(0, new String[]{"dhs_button_primary"}, new int[]{1}, new int[]{R.layout.dhs_button_primary});
        viewsWithIds = null;
    }

    public DhsButtonCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array: slot 0 is the MaterialCardView root, slot 1 the
        // included button binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    public DhsButtonCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (MaterialCardView) bindings[0]);
        buttonBinding = (ActionButtonBinding8)bindings[1];
        setContainedBinding(buttonBinding);
        // The card's layout tag is cleared and the root tagged with this binding before the first
        // full invalidation.
        card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR, so a pending 0x1 is replaced by 0x2. Either bit
            // makes executeBindings forward the item.
            dirtyFlags = 2L;
        }
        buttonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or the nested binding has its
        // own.
        synchronized(this) {
            if (dirtyFlags != 0)
                return true;
        }
        if (buttonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted and routed to setItem. Any other id returns false. A
        // value of the wrong type throws ClassCastException.
        if (307 == variableId) {
            setItem((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ButtonModel Item) {
        // Registering the item in slot 0 routes its change callbacks to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies on id 307, the same id setVariable accepts.
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    public final boolean onViewModelChanged(ButtonModel object, int fieldId) {
        // Only fieldId 0 marks the item dirty. Any other field id returns false and schedules
        // nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ButtonModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel item = this.item;

        // After setItem the local value is 0x1; after invalidateAll it is 0x2. Both pass the 0x3
        // mask. A null item is forwarded as null.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            buttonBinding.setModel(item);
        }
        // Runs the nested binding's pending work immediately, even when no bit was set here.
        executeBindingsOn(buttonBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner so its own observations follow the same
        // lifecycle.
        buttonBinding.setLifecycleOwner(lifecycleOwner);
    }
}

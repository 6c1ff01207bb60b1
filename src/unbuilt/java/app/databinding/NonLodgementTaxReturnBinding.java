/*
 * Binds a screen made of a root ConstraintLayout, a Toolbar found by id and one included
 * dhs_busy_barrier layout. It keeps the nested BusyBarrierBinding's visibility in step with the
 * observable's busy LiveData. Setting the observable sets bit 0x2, a LiveData change sets 0x1 and
 * invalidateAll sets 0x4. executeBindings reads getBusy, registers the returned LiveData in slot 0
 * and passes its current value to setVisible. Invalidation, the pending check and the lifecycle
 * owner are forwarded to the nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.NonLodgementTaxReturnGlobalObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class NonLodgementTaxReturnBinding extends NonLodgementToolbarBinding {

    public static final IncludedLayouts includedLayouts;

    public static final SparseIntArray viewsWithIds;
    public final BusyBarrierBinding toolbarBinding;
    public final ConstraintLayout rootLayout;
    /**
     * The initial -1 sets every bit until the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1L;

    static {
        // Three binding slots: the root at 0, the included busy barrier at 1, and nltr_toolbar at
        // 2 through viewsWithIds.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"dhs_busy_barrier"}, new int[]{1}, new int[]{R.layout.dhs_busy_barrier});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nltr_toolbar, 2);
    }

    public NonLodgementTaxReturnBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public NonLodgementTaxReturnBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The toolbar in slot 2 goes to the super call. The included binding comes from slot 1 and
        // the root layout from slot 0.
        super(bindingComponent, root, 1, (Toolbar)bindings[2]);
        toolbarBinding = (BusyBarrierBinding)bindings[1];
        setContainedBinding(toolbarBinding);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is the bit only invalidateAll sets. Like the other two bits it falls inside the
            // 0x7 mask, so a full read follows.
            dirtyFlags = 4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0)
                return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted and routed to setObservable. Other ids return false,
        // and a wrong type throws ClassCastException.
        if (307 == variableId) {
            setObservable((au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.NonLodgementTaxReturnGlobalObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservable(NonLodgementTaxReturnGlobalObservable observable) {
        // The observable itself is not registered. Only the LiveData from getBusy is watched, and
        // it is registered during executeBindings.
        this.globalObservable = observable;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    public final boolean onLiveDataChanged(LiveData<Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                // A change on the registered LiveData sets bit 0x1 so the next pass re-reads its
                // value. Other field ids are ignored.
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
                return onLiveDataChanged((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        NonLodgementTaxReturnGlobalObservable observable = this.globalObservable;
        Boolean dVisible = null;
        LiveData<Boolean> d = null;

        // All three bits lie in 0x7, so any dirty state leads to a read. A null observable leaves
        // d and dVisible null, and setVisible then receives null.
        if ((dirtyFlagsLocal & 0x7L) != 0) {

                    // read observable.getBusy()
                    d = observable != null ? observable.getBusy() : null;
            // The registration is redone on every pass, so if getBusy returns a different
            // LiveData, the new one takes over slot 0 and reports through onFieldChange with
            // localFieldId 0.
            updateLiveDataRegistration(0, d);

                        // read observable.getBusy().getValue()
                        dVisible = d != null ? d.getValue() : null;
        }
        if ((dirtyFlagsLocal & 0x7L) != 0) {
            // The Boolean is passed as is, including null when there is no observable or no value
            // yet.
            this.toolbarBinding.setVisible(dVisible);
        }
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Data binding observes registered LiveData only once a lifecycle owner is set. The same
        // owner is given to the nested binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

}

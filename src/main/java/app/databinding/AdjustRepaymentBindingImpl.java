/*
 * Binds a card layout to a list of change sets that a presentation model holds in LiveData. Three
 * paths mark work as dirty. setPresentationModel sets one bit, the LiveData observer sets another
 * through onFieldChange, and invalidateAll sets a third. Each path calls requestRebind. A later
 * executeBindings pass takes and clears the bits, moves the observer onto the current model's
 * LiveData and passes that LiveData's value to ChangeSetBinders.setChangeSets. Every read and
 * write of the dirty bits is done while holding the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

public class AdjustRepaymentBindingImpl extends AdvancesBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of the bindings array is filled by looking up the action bar's view id, so the
        // constructor does not clear a tag on it.
        sViewsWithIds.put(R.id.action_bar, 2);
    }
    // views
    public final android.widget.RelativeLayout root_layout;

    public AdjustRepaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: slot 0 is the root RelativeLayout, slot 1 the card
        // layout and slot 2 the action bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    public AdjustRepaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only local field 0, the change-set
        // LiveData, is registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable) bindings[1]
            );
        // Clears the tag that mapBindings used to find this view while building the bindings
        // array.
        this.cardLayout.setTag(null);
        this.root_layout = (android.widget.RelativeLayout) bindings[0];
        this.root_layout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the card is bound even if no model is ever set; in
        // that case setChangeSets receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 on its own lies inside the 0x7 mask in
                // executeBindings, so the whole chain is re-read.
                mDirtyFlags = 0x4L;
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (307 == variableId) {
            setPresentationModel((au.gov.welsarix.elvinor.advances.presentationmodel.AdvancesPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentationModel(au.gov.welsarix.elvinor.advances.presentationmodel.AdvancesPresentationModel PresentationModel) {
        this.advancesModel = PresentationModel;
        synchronized(this) {
            // Bit 0x2 records a model swap, so the next pass reads the new model's LiveData and
            // moves the observer onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the change-set LiveData registered in executeBindings; any
                // other local id returns false.
                return onChangeAdjustRepaymentChangeSet((androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.common.views.cardview.ChangeSet>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAdjustRepaymentChangeSet(androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.common.views.cardview.ChangeSet>> AdjustRepaymentChangeSet, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false, and no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.advances.presentationmodel.AdvancesPresentationModel advancesModel = this.advancesModel;
        androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.common.views.cardview.ChangeSet>> advancesModelAdjustRepaymentChangeSet = null;
        java.util.List<au.gov.welsarix.elvinor.common.views.cardview.ChangeSet> advancesModelAdjustRepaymentChangeSetGetValue = null;

        // All three bits share mask 0x7, so a value change, a model swap or an invalidation each
        // re-read the model, the LiveData and its value.
        if ((dirtyFlags & 0x7L) != 0) {


                if (advancesModel != null) {
                    // read advancesModel.liveAdjustRepaymentChangeSet
                    advancesModelAdjustRepaymentChangeSet = advancesModel.liveAdjustRepaymentChangeSet;
                }
                // This runs even when the LiveData is null, and registering null drops the
                // observer left on the previous model's LiveData.
                updateLiveDataRegistration(0, advancesModelAdjustRepaymentChangeSet);


                if (advancesModelAdjustRepaymentChangeSet != null) {
                    // read advancesModel.liveAdjustRepaymentChangeSet.getValue()
                    advancesModelAdjustRepaymentChangeSetGetValue = advancesModelAdjustRepaymentChangeSet.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the model, its LiveData or the LiveData's current value is null.
            au.gov.welsarix.elvinor.expressplus.libs.binders.ChangeSetBinders.setChangeSets(this.cardLayout, advancesModelAdjustRepaymentChangeSetGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): advancesModel.liveAdjustRepaymentChangeSet
        flag 1 (0x2L): advancesModel
        flag 2 (0x4L): null
    flag mapping end*/
}

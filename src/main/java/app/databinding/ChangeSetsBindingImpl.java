/*
 * Keeps a card layout in step with a presentation model's live list of change sets. Setting a
 * model, a new list value arriving, or a full invalidation each sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits under the object lock. It moves
 * the observer to whichever LiveData the current model returns, and hands that LiveData's value,
 * or null, to ChangeSetBinders.setChangeSets. The flag mapping at the end names the source behind
 * each bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.binders.ChangeSetBinders;
import au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.advances.presentationmodel.ViewAdvancesPresentationModel;

import java.util.List;

public class ChangeSetsBindingImpl extends ViewAdvancesBinding4  {

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to the full-rebind bit 0x4.
     */
    public long mDirtyFlags = -1L;
    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds = null;

    public ChangeSetsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's single bound view into an array whose slot 0 the other constructor
        // casts to CardLayoutBindable.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }
    public ChangeSetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CardLayoutBindable) bindings[0]
            );
        // Clears the tag mapBindings used to find the view, then tags the root so this binding can
        // be found from it; invalidateAll then schedules the first full bind.
        this.cardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x4 alone falls inside the 0x7 mask in executeBindings, so
            // the next pass rereads everything.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted and any other id returns false; a value that is not a
        // ViewAdvancesPresentationModel makes the cast throw.
        if (307 == variableId) {
            setPresentationModel((ViewAdvancesPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentationModel(ViewAdvancesPresentationModel PresentationModel) {
        this.presentationModel = PresentationModel;
        synchronized(this) {
            // Bit 0x2 marks the model itself as changed; the observer is moved to the new model's
            // list during the next executeBindings, not here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChangeSets((LiveData<List<ChangeSet>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeChangeSets(LiveData<List<ChangeSet>> LiveDataBottomChanges, int fieldId) {
        // Local field 0 is the change-set LiveData registered in executeBindings; returning true
        // tells the base class that a rebind is needed.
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
            // Taking and resetting the flags under the lock means a change that arrives during the
            // bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<ChangeSet> PresentationModelGetBottomChangesGetValue = null;
        ViewAdvancesPresentationModel PresentationModel = presentationModel;
        LiveData<List<ChangeSet>> PresentationModelGetBottomChanges = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (PresentationModel != null) {
                // read presentationModel.getLiveChangeSet()
                PresentationModelGetBottomChanges = PresentationModel.getLiveChangeSet();
            }
        // Runs even when the model or its LiveData is null, so the observer on a previous list is
        // dropped; registration id 0 is what routes later value changes to case 0 of
        // onFieldChange.
        updateLiveDataRegistration(0, PresentationModelGetBottomChanges);


            if (PresentationModelGetBottomChanges != null) {
                // read presentationModel.getLiveChangeSet().getValue()
                PresentationModelGetBottomChangesGetValue = PresentationModelGetBottomChanges.getValue();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // The list is null here when there is no model, no LiveData or no value yet.
            ChangeSetBinders.setChangeSets(this.cardLayout, PresentationModelGetBottomChangesGetValue);
        }
    }

    /* flag mapping
        flag 0 (0x1L): presentationModel.getLiveChangeSet()
        flag 1 (0x2L): presentationModel
        flag 2 (0x4L): null
    flag mapping end*/
}

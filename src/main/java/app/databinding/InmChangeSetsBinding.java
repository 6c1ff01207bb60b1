/*
 * Binds a card layout to a list of change sets read from a LiveData that the presentation model
 * supplies. Setting the model or receiving a LiveData change sets a bit in dirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits under the lock, re-registers the
 * current LiveData in observed slot 0 and hands its value to ChangeSetBinders. The constructor
 * must end with invalidateAll so that the first pass binds even before any model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.binders.ChangeSetBinders;
import au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

import java.util.List;

public class InmChangeSetsBinding extends INMCardBinding  {

    /**
     * Both tables are null because this layout has no included layouts and no extra views looked
     * up by id; mapBindings only needs the tagged card view.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static  {
    INCLUDES = null;
    VIEW_IDS = null;
    }

    // Dirty flags: 0x1 change sets, 0x2 presentation model, 0x4 invalidate all
    public long dirtyFlags = -1L;

    public InmChangeSetsBinding(DataBindingComponent _bindingComponent, View root) {
        // mapBindings collects exactly one bound view, which the second constructor reads from
        // index 0 as the card layout.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }

    public InmChangeSetsBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves a single observed slot, used for the change-set LiveData registered
        // in executeBindings.
        super(_bindingComponent, root, 1
            , (CardLayoutBindable) bindings[0]
            );
        // Clearing the tag that data binding used to find the view leaves the card with no binding
        // marker once it is mapped.
        this.cardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough because 0x4 already falls inside the 0x7 mask
            // that executeBindings checks, so every step runs.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, whether it came from the model, the
            // LiveData or invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldID, Object observable, int fieldID) {
        switch (localFieldID) {
            case 0 :
                // Slot 0 is the only registered observable, the LiveData passed to
                // updateLiveDataRegistration(0, ...) below; any other slot is ignored.
                return onChangeSetsChanged((LiveData) observable, fieldID);
        }
        return false;
    }

    public final boolean onChangeSetsChanged(LiveData<List<ChangeSet>> observable, int fieldID) {
        switch (fieldID) {
            // Field id 0 means the LiveData value as a whole changed, which marks the change-set
            // bit 0x1; other ids return false and trigger no rebind.
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 307 is the variable id this binding accepts; any other id returns false so the
            // caller knows the variable was not applied.
            case 307:  {
                setPresentationModel((INMPresentationModel) variable);
                return true;
            }
        }
        return false;
    }

    public void setPresentationModel(INMPresentationModel presentationModel) {
        // mInmPresentationModel is inherited from INMCardBinding and is read back at the start of
        // executeBindings.
        this.mInmPresentationModel = presentationModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags inside one lock means a change that arrives while the
        // views are being updated sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        INMPresentationModel inmPresentationModel = this.mInmPresentationModel;
        List<ChangeSet> changeSets = null;
        // 0x7 covers all three flags, so a model change, a LiveData change or invalidateAll each
        // rebuild the card.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<List<ChangeSet>> changeSetsData = null;
            if (inmPresentationModel != null) {
                changeSetsData = inmPresentationModel.getLiveChangeSet();
            }
            // Passing null here when there is no model or no LiveData still updates slot 0, so a
            // replaced model no longer feeds changes through its old LiveData.
            updateLiveDataRegistration(0, changeSetsData);
            if (changeSetsData != null) {
                changeSets = changeSetsData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // changeSets stays null when the model, its LiveData or the LiveData's value is
            // missing, and the binder receives that null as it is.
            ChangeSetBinders.bindChangeSets(this.cardLayout, changeSets);
        }
    }
}

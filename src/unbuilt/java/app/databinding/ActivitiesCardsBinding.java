/*
 * Keeps an activities card view in step with a presentation model. The model's loading flag drives
 * the wiggling container, and its change-set list drives the card layout. Setting the model, or a
 * change in either of its two LiveData values, ORs a bit into dirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and re-reads only the values whose bits are
 * set. Bit 1 is loading, 2 is change sets, 4 is a new model and 8 is a full invalidate, and both
 * update masks include bits 4 and 8.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.binders.CardLayoutBinder;
import au.gov.welsarix.elvinor.expressplus.libs.binders.WigglingBinder;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.WigglingLinearLayout;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ActivitiesPresentationModel;

import java.util.List;

public class ActivitiesCardsBinding extends ActivitiesCardBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout cardsContainer;
    @NonNull
    public final WigglingLinearLayout wigglingContainer;
    public long dirtyFlags;

    public ActivitiesCardsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three views from the inflated tree into the bindings array, and slot 2 of that
        // array is handed to the parent as the card layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }

    public ActivitiesCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observer slots: slot 0 tracks the loading LiveData and slot
        // 1 tracks the change-set LiveData.
        super(bindingComponent, root, 2, (CardLayoutBindable) bindings[2]);
        this.dirtyFlags = -1;
        cardLayout.setTag(null);
        cardsContainer = (LinearLayout) bindings[0];
        cardsContainer.setTag(null);
        wigglingContainer = (WigglingLinearLayout) bindings[1];
        wigglingContainer.setTag(null);
        setRootTag(root);
        // Overwrites dirtyFlags with the full-invalidate bit, so the first executeBindings pass
        // reads and applies everything.
        invalidateAll();
    }

    public final boolean onChangeChangeSets(LiveData<List<ChangeSet>> ChangeSets, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the change sets dirty; any other id
        // returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        // Same rule as for change sets, but it sets bit 1, which only the loading mask 0xd picks
        // up.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public void setPresentationModel(@Nullable ActivitiesPresentationModel PresentationModel) {
        this.presentationModel = PresentationModel;
        synchronized (this) {
            // Bit 4 lies inside both update masks, so a new model re-reads loading and change sets
            // together.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives while bindings
        // run sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean loadingGetValue = null;
        LiveData<List<ChangeSet>> changeSets = null;
        ActivitiesPresentationModel presentationModel = this.presentationModel;
        LiveData<Boolean> loading = null;
        List<ChangeSet> changeSetsGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 1, 4 and 8; for example, flags of 2 alone skip this block and leave the
            // wiggling state as it was.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (presentationModel != null) {
                        // read presentationModel.getLoading()
                        loading = presentationModel.getLoading();
                    }
                    // Re-registering on each pass moves the slot-0 observer to the current
                    // LiveData; with no model, the null drops the earlier observer.
                    updateLiveDataRegistration(0, loading);


                if (loading != null) {
                    // read presentationModel.getLoading().getValue()
                    loadingGetValue = loading.getValue();
                }
            }
            // 0xe is bits 2, 4 and 8, the change-set counterpart of the loading mask above.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (presentationModel != null) {
                        // read presentationModel.getChangeSets()
                        changeSets = presentationModel.getChangeSets();
                    }
                    updateLiveDataRegistration(1, changeSets);


                if (changeSets != null) {
                    // read presentationModel.getChangeSets().getValue()
                    changeSetsGetValue = changeSets.getValue();
                }
            }
        }
        // Applied under the same mask as the read, so a null model or a null LiveData passes a
        // null list to the card layout.
        if ((dirtyFlags & 0xeL) != 0) {

            CardLayoutBinder.setChangeSets(this.cardLayout, changeSetsGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            WigglingBinder.setWiggling(this.wigglingContainer, loadingGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Replaces the flags rather than ORing into them, since bit 8 alone already satisfies
            // every mask checked in executeBindings.
            dirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observer slot to its handler; the slot numbers match the
        // updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0: {
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeChangeSets((LiveData<List<ChangeSet>>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the presentation model id 307 is accepted; any other id returns false, so the
        // caller knows this binding has no such variable.
        if (307 == variableId) {
            setPresentationModel((ActivitiesPresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

/*
 * Shows a list of change sets in a card layout, taken from a presentation model's LiveData and
 * applied through ChangeSetBinders. mDirtyFlags records what is stale: 0x1 when the LiveData value
 * changes, 0x2 when a new model is set, and 0x4 for a full invalidation. setModel and the LiveData
 * callback set bits and request a rebind. executeBindings then takes and clears the bits and
 * pushes the current list into the card. The constructor ends with invalidateAll, so the first
 * binding pass always runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.binders.ChangeSetBinders;
import au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.advances.presentationmodel.ViewAdvancesPresentationModel;

import java.util.List;

public class AdvancesCardBinding extends ViewAdvancesBinding {
    public static final IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_IDS = null;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll replaces the value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public AdvancesCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, AdvancesCardBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }

    public AdvancesCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 1 reserves one observed slot, index 0, which executeBindings fills
        // with the change-set LiveData.
        super(bindingComponent, root, 1, ((CardLayoutBindable) bindings[0]));
        this.cardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone is enough, because the 0x7 mask in
            // executeBindings treats it as "everything changed".
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits are checked; it holds no contained bindings whose
            // pending state would need asking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is consumed; any other id returns false so the caller knows it was
        // not handled. A value of the wrong type fails the cast with ClassCastException.
        if (307 == variableId) {
            setModel((ViewAdvancesPresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
                // executeBindings; callbacks for any other slot are ignored and return false.
                return onChangeSetsChanged((LiveData<List<ChangeSet>>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSetsChanged(LiveData<List<ChangeSet>> LiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only marks the list as stale; the new value is read later with getValue in
                    // executeBindings, not taken from this callback.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public void setModel(@Nullable ViewAdvancesPresentationModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 307 first, then schedules the rebind that reads the new
        // model's LiveData.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits in one locked step, so a change that arrives while binding
            // sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<ChangeSet> androidxDatabindingViewDataBindingSafeUnboxViewModelTopChangesGet = null;
        ViewAdvancesPresentationModel viewModel = this.viewModel;
        LiveData<List<ChangeSet>> viewModelTopChanges = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Same 0x7 mask as the outer check, so any of the three bits (LiveData value, new
            // model, full invalidation) re-fetches the LiveData and re-reads its value.
            if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // With a null model the LiveData stays null, and so does the list handed to
                    // the card.
                    viewModelTopChanges = viewModel.getLiveChangeSetHeader();
                }

                // Re-registers slot 0 on every pass so the observer follows the current model's
                // LiveData; passing null clears the observer from a previous model.
                updateLiveDataRegistration(0, viewModelTopChanges);


                if (viewModelTopChanges != null) {
                    // getValue can be null before the LiveData has a value; the null is passed on
                    // to setChangeSets unchanged.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTopChangesGet = viewModelTopChanges.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any of the three bits. Example: a new model (0x2) whose LiveData is still
            // empty sends null to setChangeSets.
            ChangeSetBinders.setChangeSets(this.cardLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelTopChangesGet);
        }
    }
}

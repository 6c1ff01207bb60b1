/*
 * Keeps a card layout in step with a list of change sets that the presentation model holds in a
 * LiveData. Setting a model, a change in the observed LiveData and invalidateAll each set a dirty
 * bit and request a rebind. executeBindings then takes and clears the bits under the lock, moves
 * the slot 0 observation onto the model's current LiveData and passes its value to
 * ChangeSetBinders.bindChangeSets. Bit 1 is a LiveData value change, bit 2 a new model and bit 4 a
 * full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.binders.ChangeSetBinders;
import au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancesPresentationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.List;

public class AdvancesMakePaymentBinding extends AdvancesBinding5 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The action bar is looked up by id and stored at index 2 of the bindings array, which the
        // constructor passes to the superclass as a TextView.
        viewsWithIds.put(R.id.action_bar, 2);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 4, the
     * full-refresh bit.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final RelativeLayout rootLayout;

    public AdvancesMakePaymentBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 3 is the size of the bindings array: the root layout at 0, the card layout at 1 and the
        // action bar at 2.
        this(component, view,
                ViewDataBinding.mapBindings(component, view, 3, includes, viewsWithIds));
    }

    public AdvancesMakePaymentBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the model's change-set LiveData.
        super(component, view, 1, (TextView) bindings[2],
                (CardLayoutBindable) bindings[1]);
        this.cardLayout.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Reached through onFieldChange for slot 0; only field id 0 sets bit 1 and returns true to ask
     * for a rebind, and any other id is ignored.
     */
    public final boolean onLiveDataChanged(LiveData<List<ChangeSet>> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    public void setPresentationModel(
            @Nullable AdvancesPresentationModel model) {
        // The model itself is not observed; its LiveData is registered only in the next
        // executeBindings.
        this.mAdvancesModel = model;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AdvancesPresentationModel model = this.mAdvancesModel;
        // Mask 7 covers all three bits, so a new model, a value change and a full refresh all take
        // the same path.
        long modelDirty = dirty & 7L;
        LiveData changeSetData = null;
        List changeSets = null;
        if (modelDirty != 0L) {
            if (model != null) {
                changeSetData = model.liveMakeAPaymentChangeSet;
            }

            // Runs even when the model or its LiveData is null, which drops the previous
            // observation; bindChangeSets then receives a null list.
            this.updateLiveDataRegistration(0, changeSetData);
            if (changeSetData != null) {
                changeSets = (List) changeSetData.getValue();
            }
        }

        if (modelDirty != 0L) {
            ChangeSetBinders.bindChangeSets(this.cardLayout, changeSets);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 4 lies inside mask 7, so the next pass redoes all the work.
            this.dirtyFlags = 4L;
        }

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onLiveDataChanged((LiveData) object, fieldId);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only variable id 307 is accepted; false for any other id tells the caller this layout
        // has no such variable.
        if (307 == variableId) {
            this.setPresentationModel((AdvancesPresentationModel) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}

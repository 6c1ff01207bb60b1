/*
 * Drives a card layout inside a scroll view from the change-set list that a presentation model
 * exposes as LiveData. Setting the model (bit 2), a change in the observed LiveData (bit 1) and
 * invalidateAll (bit 4) mark the binding dirty and request a rebind. executeBindings swaps the
 * bits to zero under the lock, fetches the model's current LiveData, moves the slot 0 observation
 * onto it and hands its value to ChangeSetBinders.bindChangeSets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.binders.ChangeSetBinders;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.AddPaymentWhoPresentationModel;

import java.util.List;

public class AddPaymentWhoBinding extends AddPaymentWhoBinding11 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 4.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ScrollView scrollView;

    public AddPaymentWhoBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 2 views in the bindings array: the scroll view root at 0 and the card layout at 1; no
        // view is looked up by id alone.
        this(component, view,
                ViewDataBinding.mapBindings(component, view, 2, includes, viewsWithIds));
    }

    public AddPaymentWhoBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the change-set LiveData.
        super(component, view, 1, (CardLayoutBindable) bindings[1]);
        this.cardLayout.setTag((Object) null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Only field id 0 from the slot 0 LiveData sets bit 1; any other id returns false and causes
     * no rebind.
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

    /**
     * Only the LiveData is observed, not the model, so a model that starts returning a different
     * LiveData is seen only after this setter or invalidateAll.
     */
    public void setPresentationModel(AddPaymentWhoPresentationModel model) {
        this.addPaymentWhoModel = model;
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

        AddPaymentWhoPresentationModel model = this.addPaymentWhoModel;
        // Mask 7 is every bit, so all three kinds of change take the same path.
        long modelDirty = dirty & 7L;
        LiveData changeSetData = null;
        List changeSets = null;
        if (modelDirty != 0L) {
            if (model != null) {
                changeSetData = model.getLiveChangeSet();
            }

            // Called even with null, which stops observing the LiveData of a model that was
            // replaced or cleared; bindChangeSets then gets a null list.
            this.updateLiveDataRegistration(0, (LiveData) changeSetData);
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
            // Assigned, not OR-ed; 4 lies inside mask 7, so the next pass redoes everything.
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
        // Only id 307 is handled; false for any other id.
        if (307 == variableId) {
            this.setPresentationModel((AddPaymentWhoPresentationModel) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

}

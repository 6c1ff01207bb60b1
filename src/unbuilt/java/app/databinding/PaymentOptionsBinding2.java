/*
 * Binds a list of payment options to a PaymentOptionsPresentationModel. The model's items LiveData
 * is watched as local field 0. A change to the items, or a new model, sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits, then reads the selected index,
 * click listener and items from the model and passes them in one call to
 * PaymentOptionBindingAdapters.bindItems.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.PaymentOptionItemPresentationModel;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.PaymentOptionsPresentationModel;
import au.gov.welsarix.elvinor.expressplus.services.advances.views.AdvListViewShowingAllChildren;

import app.adapters.PaymentOptionBindingAdapters;

import java.util.List;

public class PaymentOptionsBinding2 extends PaymentOptionsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 items changed, 0x2 new model, 0x4 full invalidation. The constructor's
     * invalidateAll replaces the initial all-ones value with 0x4.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout container;
    public final AdvListViewShowingAllChildren paymentOptionsList;

    public PaymentOptionsBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots, the root container at 0 and the list at 1, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public PaymentOptionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, the items LiveData at id 0.
        super(bindingComponent, root, 1);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.paymentOptionsList = (AdvListViewShowingAllChildren) bindings[1];
        this.paymentOptionsList.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeItemsData((LiveData) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    public final boolean onChangeItemsData(LiveData<List<PaymentOptionItemPresentationModel>> itemsData, int fieldId) {
        // Only field id 0, the items value itself, flags a change.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public void setPresentationModel(PaymentOptionsPresentationModel presentationModel) {
        // Bit 0x2 falls within the mask of 7 in executeBindings, so a new model rebinds the whole
        // list.
        this.presentationModel = presentationModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (307 == variableId) {
            this.setPresentationModel((PaymentOptionsPresentationModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this binding's own bits matter.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x4 alone is enough for executeBindings to rebind
            // everything.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PaymentOptionsPresentationModel presentationModel = this.presentationModel;
        LiveData<List<PaymentOptionItemPresentationModel>> itemsData = null;
        int selectedIndex = 0;
        // Every bit leads to the same full rebind. An items change, a new model or an invalidation
        // all re-read the index, listener and items together.
        long changed = dirtyFlags & 7L;
        AdapterView.OnItemClickListener itemClickListener;
        if (changed != 0L) {
            if (presentationModel != null) {
                selectedIndex = presentationModel.getSelectedIndex();
                itemClickListener = presentationModel.getItemClickListener();
                itemsData = presentationModel.getItems();
            } else {
                itemClickListener = null;
                // With no model, itemsData stays null. The registration below then drops any watch
                // on a previous model's items, and bindItems gets index 0, a null listener and
                // null items.
                selectedIndex = 0;
            }
            // Registering before bindItems means later changes to the items LiveData set bit 0x1
            // and bring the list back here.
            this.updateLiveDataRegistration(0, itemsData);
            if (itemsData != null) {
                List<PaymentOptionItemPresentationModel> items = itemsData.getValue();
            }
        } else {
            itemClickListener = null;
        }
        if (changed != 0L) {
            // The adapter receives the LiveData itself, not its current value.
            PaymentOptionBindingAdapters.bindItems(this.paymentOptionsList, selectedIndex, itemsData, itemClickListener);
        }
    }
}

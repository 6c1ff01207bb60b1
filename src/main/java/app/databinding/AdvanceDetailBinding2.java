/*
 * Binds one TextView, amountText, to the amount LiveData exposed by the presentation model, and
 * redraws it when the model is replaced, when the LiveData emits, or when everything is
 * invalidated. Each trigger only ORs a bit into dirtyFlags under the object lock and requests a
 * rebind. executeBindings later snapshots and clears those bits, re-registers the observer on the
 * current model's amount LiveData, and pushes its current value into the view. Bit 1 marks a
 * LiveData emission, bit 2 a new model and bit 4 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.advances.model.Advance;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancePresentationModel;

public class AdvanceDetailBinding2 extends AdvanceBinding3 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-invalidation bit alone.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout container;
    public final TextView amountText;

    public AdvanceDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from the inflated tree: slot 0 is the root container
        // and slot 1 is the amount text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    public AdvanceDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The final argument reserves one observable slot, local field 0, which holds the amount
        // LiveData.
        super(bindingComponent, root, 1);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.amountText = (TextView)bindings[1];
        this.amountText.setTag(null);
        this.setRootTag(root);
        // Forces a first full bind, so the text is set on the first rebind even if no model ever
        // arrives.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment rather than an OR, and bit 4 lies inside mask 7, so every
            // binding in executeBindings runs.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onDataChange((LiveData)object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onDataChange(LiveData<String> data, int fieldId) {
        // Only field id 0 marks bit 1; any other id returns false, and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            this.setAdvancePresentationModel((AdvancePresentationModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setAdvancePresentationModel(AdvancePresentationModel presentationModel) {
        this.mPresentationModel = presentationModel;
        synchronized(this) {
            // Bit 2 makes executeBindings fetch the LiveData from the new model and register it in
            // place of the old one.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives during the bind
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Advance presentationModel = this.mPresentationModel;
        String amountTextText = null;

        if ((dirtyFlags & 7L) != 0L) {
            LiveData<String> data = null;
            if (presentationModel != null) {
                data = presentationModel.getLiveAdvanceAmount();
            }

            // Slot 0 is re-pointed on every matching pass, so the observer follows the LiveData of
            // the current model; with a null model it is given null.
            this.updateLiveDataRegistration(0, data);
            if (data != null) {
                // Example: a null model or a null LiveData leaves amountTextText null, and the
                // text view is then set to null.
                amountTextText = data.getValue();
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, amountTextText);
        }

    }
}

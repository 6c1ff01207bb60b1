/*
 * Binds a single summary text: the presentation model's summary-value LiveData is observed in slot
 * 0 and its current value is written into valueText. Bit 1 marks an emitted value, bit 2 a new
 * model and bit 4 a full rebind from invalidateAll. Setters and the change callback only set bits
 * and request a rebind, and executeBindings does the reading and writing. Because the single mask
 * 7 covers all three bits, any pending change re-reads the LiveData, re-registers the slot and
 * rewrites the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.advances.model.Advance;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvancePresentationModel;

public class AdvanceSummaryBinding extends AdvanceBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView valueText;
    /**
     * All bits set until the constructor's invalidateAll leaves only bit 4.
     */
    public long mDirtyFlags = -1L;

    public AdvanceSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }

    public AdvanceSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used for the summary-value LiveData.
        super(bindingComponent, root, 1);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        this.setRootTag(root);
        // Runs last because it schedules the first bind, which writes valueText.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 307 is accepted; any other id returns false.
        if (307 == variableId) {
            this.setPresentationModel((au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvancePresentationModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setPresentationModel(@Nullable AdvancePresentationModel PresentationModel) {
        // The model is not observed itself; its LiveData is registered when executeBindings runs,
        // replacing the previous model's one in slot 0.
        this.presentationModel = PresentationModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean let;

        switch (localFieldId) {
            case 0:
                let = this.onValueChanged((LiveData) object, fieldId);
                break;
            default:
                let = false;
                break;
        }

        return let;
    }

    public final boolean onValueChanged(LiveData<String> LiveData, int fieldId) {
        boolean let;

        // LiveData emissions arrive with field id 0; other ids report no change and cause no
        // rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                let = true;
                break;
            default:
                let = false;
        }

        return let;
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock so a value emitted during the pass sets a bit for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AdvancePresentationModel model = this.presentationModel;

        String valueTextSummaryValueValue = null;

        // Mask 7 is bits 1, 2 and 4. Example: the LiveData emitted, dirtyFlags = 1, 1 & 7 = 1, so
        // the value is fetched again and written; with a null model the text is set to null.
        long flag = dirtyFlags & 7L;
        LiveData<String> summaryValueData = null;
        if (flag != 0L) {

            if (model != null) {
                summaryValueData = model.getSummaryValue();
            }

            // Called even when summaryValueData is null, so an earlier model's LiveData stops
            // driving this binding.
            this.updateLiveDataRegistration(0, summaryValueData);
            if (summaryValueData != null) {
                valueTextSummaryValueValue = summaryValueData.getValue();
            }
        }

        if (flag != 0L) {
            TextViewBindingAdapter.setText(this.valueText, valueTextSummaryValueValue);
        }

    }
}

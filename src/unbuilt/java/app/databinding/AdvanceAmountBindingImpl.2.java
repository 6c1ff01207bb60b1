/*
 * Binds an advance amount row to an AdvanceAmountPresentationModel. It shows a Spanned amount text
 * and sets the visibility of an icon beside it. The two LiveData sources are local fields 0 and 1
 * and mark bits 1 and 2. Setting the model marks bit 4, and invalidateAll marks bit 8.
 * executeBindings clears the bits, refetches only the LiveData whose mask is hit, and then applies
 * the values.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvanceAmountPresentationModel;

public class AdvanceAmountBindingImpl extends AdvanceAmountBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout rootLayout;
    public final TextView amountText;
    /**
     * Only its visibility is bound here.
     */
    public final IconTextView amountIcon;

    /**
     * Bit layout: 1 = amount LiveData, 2 = icon visibility LiveData, 4 = presentation model
     * replaced, 8 = full invalidation.
     */
    public long dirtyFlags = -1L;

    public AdvanceAmountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout, the amount text and the icon, in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public AdvanceAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields, one for each LiveData.
        super(bindingComponent, root, 2);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        amountText = (TextView) bindings[1];
        amountText.setTag(null);
        amountIcon = (IconTextView) bindings[2];
        amountIcon.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks, 13 and 14, so every view is refreshed.
            dirtyFlags = 8;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setPresentationModel((AdvanceAmountPresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresentationModel(AdvanceAmountPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
        synchronized (this) {
            // Bit 4 is in both masks, so a new model refetches and re-registers both LiveData
            // sources.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAmountData((LiveData<Spanned>) object, fieldId);
            case 1:
                return onChangeVisibilityData((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeAmountData(LiveData<Spanned> AmountData, int fieldId) {
        // Only field id 0, a change to the LiveData value, marks the amount dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVisibilityData(LiveData<Integer> VisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int visibilityData = 0;
        LiveData<Integer> visibilityDataLiveData = null;
        LiveData<Spanned> amountDataLiveData = null;
        Spanned amountData = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are taken and cleared atomically, so changes that arrive during this pass
            // schedule another one.
            this.dirtyFlags = 0;
        }

        AdvanceAmountPresentationModel presentationModel = this.presentationModel;

        if ((dirtyFlags & 15) != 0) {

            // Mask 13 is 8 | 4 | 1. A lone visibility change gives dirtyFlags 2; 2 & 13 is 0, so
            // the amount text is left unchanged.
            if ((dirtyFlags & 13) != 0) {
                if (presentationModel != null) {
                    amountDataLiveData = presentationModel.getAmountText();
                }

                // Replaces the observer in slot 0. A null model passes null, which leaves nothing
                // observed in that slot.
                updateLiveDataRegistration(0, amountDataLiveData);

                if (amountDataLiveData != null) {
                    amountData = amountDataLiveData.getValue();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                if (presentationModel != null) {
                    visibilityDataLiveData = presentationModel.getIconVisibility();
                }

                updateLiveDataRegistration(1, visibilityDataLiveData);

                if (visibilityDataLiveData != null) {
                    // A null value unboxes to 0, which is View.VISIBLE, so the icon shows until a
                    // value arrives.
                    visibilityData = ViewDataBinding.safeUnbox(visibilityDataLiveData.getValue());
                }
            }
        }
        if ((dirtyFlags & 13) != 0) {
            // TextViewBindingAdapter.setText is used so that unchanged text is not set on the view
            // again.
            TextViewBindingAdapter.setText(this.amountText, amountData);
        }
        if ((dirtyFlags & 14) != 0) {
            this.amountIcon.setVisibility(visibilityData);
        }
    }
}

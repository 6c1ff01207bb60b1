/*
 * Styles two IconTextViews inside a LinearLayout from four LiveData values on an
 * INMPresentationModel: a text size and a text colour for each view. setInmModel stores the model,
 * sets bit 0x10 and requests a rebind. executeBindings reads each LiveData whose own bit, or the
 * model or full-rebind bit, is set. It re-registers that LiveData at its slot and applies the
 * unboxed value. Each slot's change callback sets only its own bit, so one changed LiveData
 * re-applies only the single view property it feeds.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel;

public class InmSummaryBinding extends INMBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final IconTextView firstText;
    @NonNull
    public final IconTextView secondText;
    // 0x1-0x8: observed LiveData, 0x10: model, 0x20: full rebind
    public long mDirtyFlags = -1L;

    public InmSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped, indexes 0 to 2, as the next constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public InmSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local slots, one for each LiveData registered in executeBindings.
        super(bindingComponent, root, 4);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText = (IconTextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (IconTextView) bindings[2];
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setInmModel((INMPresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot 0 holds the LiveData from getSecondTextSize, so a change here resizes secondText only.
     */
    public final boolean onDSizeChanged(LiveData<Float> INMPresentationModel$DSize, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 holds the LiveData from getSecondTextColor, which feeds secondText's colour.
     */
    public final boolean onDColorChanged(LiveData<Integer> INMPresentationModel$DColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 holds the LiveData from getFirstTextColor, which feeds firstText's colour.
     */
    public final boolean onCColorChanged(LiveData<Integer> INMPresentationModel$CColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 holds the LiveData from getFirstTextSize, which feeds firstText's size.
     */
    public final boolean onCSizeChanged(LiveData<Float> INMPresentationModel$CSize, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings; any
        // other slot returns false.
        switch (localFieldId) {
            case 0:
                return onDSizeChanged((LiveData<Float>) object, fieldId);
            case 1:
                return onDColorChanged((LiveData<Integer>) object, fieldId);
            case 2:
                return onCColorChanged((LiveData<Integer>) object, fieldId);
            case 3:
                return onCSizeChanged((LiveData<Float>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setInmModel(@Nullable INMPresentationModel inmModel) {
        // Nothing is registered here; the four LiveData are fetched and registered in
        // executeBindings when bit 0x10 is seen.
        this.inmModel = inmModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float inmModelCSizeGetValue = 0.0f;
        int inmModelCColorGetValue = 0;
        float inmModelDSizeGetValue = 0.0f;
        int inmModelDColorGetValue = 0;
        INMPresentationModel inmModel = this.inmModel;
        // 0x3f covers all six bits. Each inner mask is one LiveData bit plus 0x30, the model and
        // full-rebind bits. Example: if only secondText's colour LiveData changed, the flags are
        // 0x2, so only the 0x32 branch runs and only secondText.setTextColor is called.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                final LiveData<Float> inmModelDSize = inmModel != null ? inmModel.getSecondTextSize() : null;
                // Re-registering moves the slot to the current model's LiveData; with no model the
                // slot is left unobserved.
                updateLiveDataRegistration(0, inmModelDSize);
                // A null model, LiveData or value unboxes to 0.0f, so the text size is set to 0.
                inmModelDSizeGetValue = safeUnbox(inmModelDSize != null ? inmModelDSize.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                final LiveData<Integer> inmModelDColor = inmModel != null ? inmModel.getSecondTextColor() : null;
                updateLiveDataRegistration(1, inmModelDColor);
                // A missing colour unboxes to 0, which as an ARGB int is fully transparent.
                inmModelDColorGetValue = safeUnbox(inmModelDColor != null ? inmModelDColor.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                final LiveData<Integer> inmModelCColor = inmModel != null ? inmModel.getFirstTextColor() : null;
                updateLiveDataRegistration(2, inmModelCColor);
                inmModelCColorGetValue = safeUnbox(inmModelCColor != null ? inmModelCColor.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                final LiveData<Float> inmModelCSize = inmModel != null ? inmModel.getFirstTextSize() : null;
                updateLiveDataRegistration(3, inmModelCSize);
                inmModelCSizeGetValue = safeUnbox(inmModelCSize != null ? inmModelCSize.getValue() : null);
            }
        }
        // Each property is written under the same mask that read its value, so a default of 0 is
        // applied only when the read in this pass produced it.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setTextSize(this.firstText, inmModelCSizeGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.firstText.setTextColor(inmModelCColorGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setTextSize(this.secondText, inmModelDSizeGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.secondText.setTextColor(inmModelDColorGetValue);
        }
    }
}

/*
 * Shows one string from a presentation model's LiveData in a single label. Setting the model marks
 * bit 2, an emission from the LiveData marks bit 1, and bit 4 is the full invalidate.
 * executeBindings takes and clears these bits; if any is set, it re-reads the LiveData, keeps slot
 * 0 observing it and writes its value into the label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AffordabilityPresentationModel;

public class AffordabilityBinding4 extends AffordabilityBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending bits, guarded by synchronized(this); the value is -1 only until the constructor's
     * invalidateAll sets it to 4.
     */
    public long dirtyFlags;
    @NonNull
    public final TextView labelText;

    public AffordabilityBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)
        );
    }

    public AffordabilityBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which holds the label LiveData.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Label title
        this.labelText = (TextView) bindings[0];
        this.labelText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Only variable id 307 is accepted, and it is cast to the presentation model, so an object
        // of another type passed with that id fails the cast.
        if (307 == variableId) {
            this.setPresentationModel((AffordabilityPresentationModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public void setPresentationModel(@Nullable AffordabilityPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onTextChanged((LiveData<String>)object, fieldId);
                break;
            default:
                changed = false;
        }
        return changed;
    }

    public final boolean onTextChanged(LiveData<String> liveData, int fieldId) {
        // Field id 0 is the LiveData's own change; other ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AffordabilityPresentationModel labelModel = this.presentationModel;
        String label = null;
        // Mask 7 covers all three bits, so any pending change re-reads the label. For example,
        // flags 2 after setPresentationModel gives 2&7 = 2 and the label is refreshed.
        long labelFlags = dirtyFlags & 7L;
        if (labelFlags != 0L) {
            LiveData<String> labelLiveData = null;
            // A null model yields a null LiveData, which drops the slot 0 observer and leaves
            // label null for the view.
            if (labelModel != null) {
                labelLiveData = labelModel.getValue();
            }
            this.updateLiveDataRegistration(0, labelLiveData);

            if (labelLiveData != null) {
                label = labelLiveData.getValue();
            }
        }
        // Uses the same mask as the read above, so the label is only written when it was just
        // read.
        if (labelFlags != 0L) {
            TextViewBindingAdapter.setText(this.labelText, label);
        }
    }
}

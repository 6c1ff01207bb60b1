/*
 * Binds an IconButtonModel to a row of two text views inside a LinearLayout: the model's label
 * fills the title view, its value fills the value view, and its hidden-visibility value is applied
 * to the container. setModel or a model property change sets dirty bits in pendingFlags and
 * schedules a rebind. executeBindings later takes and clears those bits and touches only the views
 * whose bits are set. Every read and write of pendingFlags happens under the instance lock, so
 * changes from other threads are not lost.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public class LabelValueBinding4 extends TextPairBinding3 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray viewIds = null;

    @NonNull
    public final LinearLayout containerLayout;

    // One dirty bit per observed property; 0x10 requests a full rebind.
    public long pendingFlags = -1L;

    public LabelValueBinding4(DataBindingComponent component, @NonNull View root) {
        // Maps the three views of the inflated layout into slots 0 to 2: container, title and
        // value, as the casts in the next constructor show.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includedLayouts, viewIds));
    }

    public LabelValueBinding4(DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 tells the base class one observed field exists, local field id 0, which setModel
        // points at the model.
        super(component, root, 1, (DhsTextView) bindings[1], (DhsTextView) bindings[2]);

        containerLayout = (LinearLayout) bindings[0];

        containerLayout.setTag(null);

        titleView.setTag(null);

        valueView.setTag(null);

        setRootTag(root);

        // Replaces the all-ones initial flags with the full-rebind bit, so the first pass binds
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 16L;
        }

        requestRebind();
    }

    public void setModel(@Nullable IconButtonModel model) {
        // Moves local field 0's observer to the new model, so later property changes on it reach
        // onFieldChange.
        updateRegistration(0, model);

        this.mViewModel = model;

        synchronized (this) {
            pendingFlags |= 1L;
        }

        // Announces the change under id 307, the same id setVariable accepts for this model.
        notifyPropertyChanged(307);

        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (307 == variableId) {
            setModel((IconButtonModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onModelPropertyChanged((IconButtonModel) object, fieldId);
        }

        return false;
    }

    // Property ids are the generated BR ids of the model's bindable properties.
    public final boolean onModelPropertyChanged(IconButtonModel model, int propertyId) {
        if (propertyId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                pendingFlags |= 1L;
            }

            return true;
        }

        if (propertyId == 545) {
            synchronized (this) {
                pendingFlags |= 2L;
            }

            return true;
        }

        // Example: id 270 sets bit 0x4, which appears only in mask 0x15, so executeBindings then
        // refreshes just the title text.
        if (propertyId == 270) {
            synchronized (this) {
                pendingFlags |= 4L;
            }

            return true;
        }

        if (propertyId == 539) {
            synchronized (this) {
                pendingFlags |= 8L;
            }

            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change arriving during the
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = pendingFlags;

            pendingFlags = 0L;
        }

        IconButtonModel model = this.mViewModel;

        String label = null;
        String value = null;
        // With no model, label and value stay null and visibility stays 0, which is View.VISIBLE,
        // so the row is shown empty.
        int hiddenVisibility = 0;

        // Each mask combines the full-rebind bit 0x10, the model bit 0x1 and one property bit:
        // 0x15 for the label (id 270), 0x19 for the value (539), 0x13 for the visibility (545).
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x15L) != 0L) {
                if (model != null) {
                    label = model.getLabel();
                }
            }

            if ((dirtyFlags & 0x19L) != 0L) {
                if (model != null) {
                    value = model.getValue();
                }
            }

            if ((dirtyFlags & 0x13L) != 0L) {
                if (model != null) {
                    hiddenVisibility = model.getHiddenVisibility();
                }
            }
        }

        if ((dirtyFlags & 0x13L) != 0L) {
            containerLayout.setVisibility(hiddenVisibility);
        }

        if ((dirtyFlags & 0x15L) != 0L) {
            TextViewBindingAdapter.setText(titleView, label);
        }

        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(valueView, value);
        }
    }
}

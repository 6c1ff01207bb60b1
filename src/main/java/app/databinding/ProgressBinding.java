/*
 * Keeps a progress row, a layout holding a progress bar and two text views, in step with a slider
 * model. setModel registers the model as observable slot 0 and marks it dirty. Property changes
 * come back through onFieldChange into onModelChanged, which sets one dirty bit per property.
 * executeBindings then calls only the getters whose bits are set and writes the matching views,
 * with every dirty-flag access under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SliderModel;

public class ProgressBinding extends BindableItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final LinearLayout progressRoot;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    /**
     * Bit 1 is the model itself, bits 2, 4, 8 and 16 are single model properties, and bit 32 is a
     * full refresh; starting at -1 marks every bit dirty.
     */
    public long dirtyFlags = -1L;

    public ProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, ProgressBinding.sIncludes, ProgressBinding.sViewsWithIds));
    }

    public ProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] objects) {
        super(bindingComponent, root, 1);
        this.progressRoot = (LinearLayout) objects[0];
        this.progressRoot.setTag(null);
        this.progressBar = (ProgressBar) objects[1];
        this.progressBar.setTag(null);
        this.titleText = (TextView) objects[2];
        this.titleText.setTag(null);
        this.valueText = (TextView) objects[3];
        this.valueText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public final boolean onModelChanged(SliderModel bindableItem, int fieldId) {
        // Field id 0 sets bit 1, the same bit setModel uses; every mask in executeBindings
        // includes bit 1, so this refreshes all four views.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        // Each other known id sets its own bit; an unknown id returns false and schedules nothing.
        if (fieldId == 545) {
            synchronized (this) {
                dirtyFlags |= 2;
                return true;
            }
        }
        if (fieldId == 387) {
            synchronized (this) {
                dirtyFlags |= 4;
                return true;
            }
        }
        if (fieldId == 280) {
            synchronized (this) {
                dirtyFlags |= 8;
                return true;
            }
        }
        if (fieldId == 425) {
            synchronized (this) {
                dirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock so that a change arriving while views
        // are being written sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int progressVisibility = 0;
        int progress = 0;
        java.lang.String titleValueText = null;
        java.lang.String title = null;
        // With no model every value keeps its default: visibility 0, which is View.VISIBLE,
        // progress 0 and null texts.
        SliderModel item = this.item;

        if ((dirtyFlags & 63) != 0) {


            // Each mask is the full-refresh bit, the model bit and one property bit. For example,
            // property 387 sets bit 4, and 4 falls only in mask 37 (32+4+1), so only getProgress
            // and setProgress run.
            if ((dirtyFlags & 37) != 0) {

                if (item != null) {
                    progress = item.getProgress();
                }
            }
            if ((dirtyFlags & 49) != 0) {

                if (item != null) {
                    titleValueText = item.getRightLabel();
                }
            }
            if ((dirtyFlags & 35) != 0) {

                if (item != null) {
                    progressVisibility = item.getVisibility();
                }
            }
            if ((dirtyFlags & 41) != 0) {

                if (item != null) {
                    title = item.getLeftLabel();
                }
            }
        }
        if ((dirtyFlags & 35) != 0) {
            this.progressRoot.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 37) != 0) {
            this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 41) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.valueText, titleValueText);
        }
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
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: bit 32 lies in every mask, so any pending bits are
                // covered anyway.
                dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 307 belongs to this layout; any other id returns false.
        if (307 == variableId) {
            setModel((SliderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable SliderModel Item) {
        // Moves the slot 0 listener from the old model to the new one before storing it, so
        // callbacks from a replaced model no longer reach onFieldChange.
        this.updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

        @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((SliderModel) object, fieldId);
        }
        return false;
    }
}

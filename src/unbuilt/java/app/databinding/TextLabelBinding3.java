/*
 * Shows an optional label string. setLabel stores the string and marks bit 1 dirty.
 * executeBindings writes it to the label TextView and hides the view when there is nothing to
 * show. No observable is watched, so only setLabel, setVariable with id 307, or invalidateAll
 * triggers work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextLabelBinding3 extends TextLabelBindingBase  {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = null;

    public final ConstraintLayout container;
    public final TextView label;
    /**
     * Bit 1 is a new label and bit 2 a full invalidation; -1 starts with every bit set.
     */
    public long mDirtyFlags = -1L;

    public TextLabelBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    @Override
    public void setLabel(String label) {
        // The value goes into the base class's text field, which executeBindings reads back.
        this.text = label;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String label = this.text;
        int visibility = 0;
        if ((3L & dirtyFlags) != 0) {
            // A null or empty string counts as no content.
            boolean labelHasContent = label != null ? label.length() > 0 : false;
            if ((dirtyFlags & 3L) != 0) {
                if (labelHasContent) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE. Example: "" has length 0, so the view gets
            // empty text and GONE; "Due" has length 3 and stays visible.
            visibility = labelHasContent ? 0 : 8;
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.label, label);
            this.label.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone satisfies mask 3, so the full pass rewrites both text and visibility.
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed slots exist, so no field change can arrive here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 307:
                this.setLabel((String)variable);
                return true;
            default:
                return false;
        }
    }

    public TextLabelBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observed slots; slot 0 is the container and slot 1 the label.
        super(bindingComponent, view, 0);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag((Object)null);
        this.label = (TextView) bindings[1];
        this.label.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}

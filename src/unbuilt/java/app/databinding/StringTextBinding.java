/*
 * Shows a nullable String in a TextView inside a ConstraintLayout. setLabel, or setVariable with
 * id 512, stores the string in the inherited text field, sets bit 0x1 and requests a rebind.
 * executeBindings then copies it into the label view. Nothing is observed, so onFieldChange
 * returns false and the local field count is 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class StringTextBinding extends TextBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView label;
    // 0x1: text, 0x2: full rebind
    public long mDirtyFlags = -1L;

    public StringTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public StringTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (ConstraintLayout) bindings[0];
        // Tags on both mapped views are cleared once they are bound, like the root tag set just
        // after.
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Any other id returns false, telling the caller this variable does not belong to this
        // binding.
        if (512 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setLabel(@Nullable String label) {
        // The string goes into the inherited text field; in this class the field named label is
        // the TextView.
        this.text = label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(512);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This local shadows the label view field; this.label below is still the TextView.
        String label = this.text;
        // 0x3 covers a new string and a full rebind. So the first pass writes the text even if
        // setLabel was never called, and in that case it writes null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, label);
        }
    }
}

/*
 * Shows a single String in a TextView inside a LinearLayout root. setText records the value and
 * marks bit 0, while invalidateAll marks bit 1. executeBindings takes and clears the bits under
 * the lock and writes the text when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class StringTextBinding2 extends StringValueBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sparseIncludes;
    public final LinearLayout root;
    public final TextView textView;
    public long mDirtyFlags;

    static {
        includes = null;
        sparseIncludes = null;
    }

    public StringTextBinding2(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: the root at index 0 and the TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sparseIncludes));
    }

    public StringTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, since nothing here is watched for changes.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // The flags are -1 until this call, which replaces them with only the refresh bit, so the
        // first pass writes the current text.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (512 == variableId) {
            setText((String) variable);

        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(512);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b10L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means a setText that arrives during binding leaves its bit
            // set for the next pass.
            this.mDirtyFlags = 0L;
        }
        String text = this.text;

        // Mask 0b11 covers a new text and a full refresh. A null text clears the view.
        if ((dirtyFlags & 0b11L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every local field id returns false, so no change notification ever triggers a rebind
        // here.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }
}

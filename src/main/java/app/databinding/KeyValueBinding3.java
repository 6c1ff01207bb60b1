/*
 * Concrete binding that shows one KeyValue's value in a single TextView. setKeyValue marks bit 0x1
 * and invalidateAll marks the full-rebind bit 0x2, and both request a rebind. executeBindings
 * later takes and clears the bits under the object lock and, if either is set, writes the value
 * text. No observable fields are registered, so a change inside an existing KeyValue appears only
 * after setKeyValue or invalidateAll runs again.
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

import au.gov.welsarix.elvinor.common.model.KeyValue;

public class KeyValueBinding3 extends KeyValueBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView valueText;
    // status bit flags
    public long mDirtyFlags = -1;

    public KeyValueBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view from the inflated root, the value TextView at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public KeyValueBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.valueText = (TextView) bindings[0];
        this.valueText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the text even if setKeyValue
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; bit 0x2 alone is enough because executeBindings tests the
            // mask 0x3, which covers it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is recognised; any other id returns false so the caller knows the
        // variable was not applied.
        if (307 == variableId) {
            setKeyValue((KeyValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setKeyValue(@Nullable KeyValue KeyValue) {
        this.mKeyValue = KeyValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeyValue keyValue = this.mKeyValue;
        String keyValuePairValue = null;

        // Example: after setKeyValue(kv) the flags are 0x1, and 0x1 & 0x3 is non-zero, so
        // kv.getValue() is read; a null KeyValue yields null text.
        if ((dirtyFlags & 0x3L) != 0) {
            keyValuePairValue = (keyValue != null) ? keyValue.getValue() : null;
        }


        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, keyValuePairValue);
        }
    }

    /* flag mapping
        flag 0 (0x1L): keyValue
        flag 1 (0x2L): null
    flag mapping end*/
}

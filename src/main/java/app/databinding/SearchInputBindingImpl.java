/*
 * Binds a search input layout so that a String given through setVariable or setInputText becomes
 * the hint of inputField. Each setter records a dirty bit under the object's lock and requests a
 * rebind. executeBindings later takes and clears those bits together and touches the view only
 * when a relevant bit is set. No observable fields are watched, so only the setter or
 * invalidateAll can cause a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchInputBindingImpl extends InputFieldBinding3  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps two view ids to slots 2 and 3, after the container (0) and input field (1), so that
        // mapBindings with 4 slots finds every view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.tv_search_view_icon, 2);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.tv_clear, 3);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces this with the single full-refresh bit.
     */
    public long mDirtyFlags = -1L;

    public SearchInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SearchInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (au.gov.welsarix.widget.ui.DhsTextInputEditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.container.setTag(null);
        this.inputField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything. It is assigned rather than ORed because it
                // alone already forces the hint update in executeBindings.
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
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 227 belongs to this layout. Any other id returns false, so the caller
        // knows the variable was not taken.
        if (227 == variableId) {
            setInputText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputText(@Nullable java.lang.String InputText) {
        this.mInputText = InputText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter call during the pass sets a fresh
            // bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputText = mInputText;

        // Mask 0x3 joins the setter bit 0x1 and the refresh bit 0x2. Example: after
        // setInputText("Name") the flags are 0x1, 0x1 & 0x3 is non-zero, and the hint becomes
        // "Name". A null text is passed on as is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.inputField.setHint(inputText);
        }
    }
           
}

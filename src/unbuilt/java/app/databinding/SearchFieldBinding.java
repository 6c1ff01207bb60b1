/*
 * Binds a search field layout and shows a String variable as the hint of its EditText. setText
 * stores the string, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock and, when either bit is set, calls
 * setHint with the stored string. No observable objects are registered, so the hint changes only
 * through setText or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchFieldBinding extends SearchInputBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The icon and the clear button are found by id into slots 2 and 3. Slots 0 and 1, the
        // container and the EditText, come from their binding tags.
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.ViewIds.tv_search_view_icon, 2);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.ViewIds.tv_clear, 3);
    }

    public SearchFieldBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SearchFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The ImageView from slot 3 is
        // passed before the one from slot 2, so reordering these two arguments would swap the
        // image views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.searchContainer.setTag(null);
        this.input.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (227 == variableId) {
            // Variable id 227 is the only one handled. A value that is not a String makes the cast
            // throw ClassCastException.
            setText((String) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no local fields are registered and so no observed change can
        // request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null text clears the hint. Only the hint is written here, never the EditText's
            // typed content.
            this.input.setHint(text);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}

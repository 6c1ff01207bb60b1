/*
 * Binds a consent layout with a paragraph and accept and decline buttons, passing those views to
 * DualButtonBinding and keeping the root layout itself. No expressions are bound: setVariable
 * reports true for any id without storing it, and onFieldChange reports no change. executeBindings
 * only clears the dirty flags, so invalidateAll and hasPendingBindings just track whether such a
 * pass is due.
 */
package app.databinding;

import android.view.View;

public class ConsentBinding extends DualButtonBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.tv_paragraph_1, 1);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.b_acceptButton, 2);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.b_declineButton, 3);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public ConsentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ConsentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own order, accept (2), decline (3), then paragraph
        // (1), which differs from their index order in sViewsWithIds. Swapping these would hand
        // views to the wrong fields.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Setting it makes hasPendingBindings true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

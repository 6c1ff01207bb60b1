/*
 * Binds a modal dialog layout of image, divider, title, body and a button row, handing those views
 * to DescriptionBinding and keeping the root layout. No values are bound: setVariable reports true
 * for any id without storing it, and onFieldChange reports no change. executeBindings only resets
 * the single dirty flag that invalidateAll sets, so hasPendingBindings is true just between those
 * two calls.
 */
package app.databinding;

import android.view.View;

public class ModalDialogBinding4 extends DescriptionBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 5 are filled from these ids and index 0 is the root, which is why the
        // constructor asks mapBindings for an array of 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.tv_modal_image, 1);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.tv_divider_modal, 2);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.tv_modal_title, 3);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.tv_modal_body, 4);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.ll_dialog_buttons, 5);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public ModalDialogBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ModalDialogBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is button row (5), divider (2), body (4), image (1), title
        // (3), not index order. Reordering either side would hand views to the wrong fields or
        // fail a cast.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[5]
                , (android.view.View) bindings[2]
                , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

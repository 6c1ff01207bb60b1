/*
 * Binds a modal dialog layout that has no data expressions: it only maps the dialog's views and
 * hands them to HeaderBinding. mapBindings finds those views through viewIdMap, and the lifecycle
 * methods only set, check and clear a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

public class ModalDialogBinding2 extends HeaderBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the six-entry bindings array; slot 0 is the root layout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_modal_image, 1);
        viewIdMap.put(R.id.tv_divider_modal, 2);
        viewIdMap.put(R.id.tv_modal_title, 3);
        viewIdMap.put(R.id.tv_modal_body, 4);
        viewIdMap.put(R.id.ll_dialog_buttons, 5);
    }
    public final LinearLayout rootLayout2;
    public long mDirtyFlags = -1L;

    public ModalDialogBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    public ModalDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the buttons row, divider, body, image and title, from slots 5,
        // 2, 4, 1 and 3 in that order.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[5], (View) bindings[2], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3]
        );

        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit; executeBindings has nothing to bind and just clears it.
            mDirtyFlags = 0x1;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds a task modal layout that has no variables and no binding expressions. mapBindings collects
 * the root LinearLayout into slot 0 and ten views by id into slots 1 to 10, which are passed to
 * BaseTaskModalBinding. executeBindings only clears the dirty flags, so this class never writes to
 * the views after construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.centrelinkexpressplus.R;

public class TaskModalBinding extends BaseTaskModalBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every child is listed by id, since none carries a binding tag; the root takes slot 0.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_stripe, 1);
        sViewsWithIds.put(R.id.ll_date_due, 2);
        sViewsWithIds.put(R.id.tv_task_modal_icon, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.tv_bullet, 5);
        sViewsWithIds.put(R.id.tv_due, 6);
        sViewsWithIds.put(R.id.tv_large_text, 7);
        sViewsWithIds.put(R.id.sv_text, 8);
        sViewsWithIds.put(R.id.tv_modal_body, 9);
        sViewsWithIds.put(R.id.ll_dialog_buttons, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public TaskModalBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public TaskModalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed; the slot indices below follow the
        // superclass's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) bindings[7]
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; it replaces that value
        // with 0x1 and schedules a pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, and it makes hasPendingBindings return false
        // afterwards.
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

/*
 * Binds a help dialog layout that has no binding expressions, so it only locates its views and
 * tracks a dirty state. The constructor maps the root plus four id-tagged views into a five-slot
 * array, hands four of them to the superclass and keeps the root itself. executeBindings has
 * nothing to write, so it just clears the flags that invalidateAll raises.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.centrelinkexpressplus.R;

public class HelpDialogBinding4 extends ScrollContentBinding  {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray SPARSE_INT_ARRAY;
    static {
        INCLUDES = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills; slot 0 is
        // left for the root.
        SPARSE_INT_ARRAY = new SparseIntArray();
        SPARSE_INT_ARRAY.put(R.id.tv_modal_title, 1);
        SPARSE_INT_ARRAY.put(R.id.help_scroll_view, 2);
        SPARSE_INT_ARRAY.put(R.id.tv_modal_body, 3);
        SPARSE_INT_ARRAY.put(R.id.ll_dialog_buttons, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts at -1 so every bit reads as dirty until the first executeBindings pass.
     */
    public long pendingFlags = -1L;
    @Override
    public void executeBindings() {
        synchronized(this) {
            pendingFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // the layout declares no variables; every id is reported as set
        boolean variableSet = true;
        return variableSet;
    }

    public HelpDialogBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // Five slots: the root at index 0 and the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_INT_ARRAY));
    }
    public HelpDialogBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Zero observable fields are tracked; the casts must match the slots given in the sparse
        // array.
        super(bindingComponent, root, 0
            , (ScrollView) bindings[2], (LinearLayout) bindings[4], (DhsTextView) bindings[3]
            , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

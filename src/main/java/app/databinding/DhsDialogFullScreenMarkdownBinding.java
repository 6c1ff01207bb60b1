/*
 * Binds a full-screen dialog layout whose modal body text and button row are found by view id; it
 * has no bound variables and observes nothing. The constructor maps three views, hands the body
 * and button row to the parent binding and marks itself dirty, and executeBindings then only
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.centrelinkexpressplus.R;

public class DhsDialogFullScreenMarkdownBinding extends DhsTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    /**
     * Starts at -1 so every bit reads dirty until invalidateAll or executeBindings resets it.
     */
    public long dirtyFlags = -1L;

    // views
    @NonNull
    public final LinearLayout rootLayout;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // The values are slots in the bindings array: the body text goes to slot 1 and the button
        // row to slot 2, while slot 0 is the root layout.
        viewIds.put(R.id.tv_modal_body, 1);
        viewIds.put(R.id.ll_dialog_buttons, 2);
    }

    public DhsDialogFullScreenMarkdownBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    public DhsDialogFullScreenMarkdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (DhsTextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted, although nothing is stored.
        return true;
    }
}

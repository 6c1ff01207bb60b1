/*
 * Binds a dialog layout whose root is a LinearLayout and whose other views are handed to
 * MarkdownBinding3. The static table maps five view ids to slots 1 to 5 of the array that
 * mapBindings fills, with slot 0 holding the root. No variables or observed fields drive any view.
 * So executeBindings only clears the dirty flags, and hasPendingBindings is true just between
 * invalidateAll and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

public class ModalDialogBinding3 extends MarkdownBinding3 {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_modal_image, 1);
        sViewsWithIds.put(R.id.tv_divider_modal, 2);
        sViewsWithIds.put(R.id.tv_modal_title, 3);
        sViewsWithIds.put(R.id.tv_modal_body, 4);
        sViewsWithIds.put(R.id.ll_dialog_buttons, 5);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;


    public ModalDialogBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0 plus the five ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ModalDialogBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, since this binding registers no observable.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[5]
                , (android.view.View) bindings[2]
                , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownTextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The layout tag is cleared once mapBindings has read it, before the root is tagged with
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, and setting it marks a full rebind as pending.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing bound, a pass only resets the flags, which turns hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
}

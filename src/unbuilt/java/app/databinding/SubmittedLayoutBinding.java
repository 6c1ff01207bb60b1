/*
 * Maps a FrameLayout root and five id-identified child views into a binding that binds no values.
 * The five children are a ConstraintLayout, a ProgressBar and three TextViews. They are handed to
 * SubmittedLayoutBaseBinding and the root's tag is cleared. Binding passes only reset the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

public class SubmittedLayoutBinding extends SubmittedLayoutBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id is placed at a fixed slot of the six-slot bindings array, with slot 0 as the
        // root. The constructor casts slots 1 to 5 by these positions, so any change here must
        // match those casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.submitted_layout, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.tv_do_not_leave_screen, 3);
        sViewsWithIds.put(R.id.tv_submitted_title, 4);
        sViewsWithIds.put(R.id.tv_wait_title, 5);
    }

    public long mDirtyFlags = -1;

    public final FrameLayout rootLayout4;

    public SubmittedLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SubmittedLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: slot 2, the progress bar, is passed before slot
        // 1, the ConstraintLayout.
        super(bindingComponent, root, 0, (ProgressBar) bindings[2],
            (ConstraintLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.rootLayout4 = (FrameLayout) bindings[0];
        this.rootLayout4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only marks a pass as pending, since executeBindings reads no flags.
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
    public boolean setVariable(int variableId, Object variable) {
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
            mDirtyFlags = 0;
        }
    }
}

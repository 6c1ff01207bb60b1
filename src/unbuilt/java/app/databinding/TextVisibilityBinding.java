/*
 * Shows or hides one TextView from the view model's isVisible result. setViewModel and the view
 * model's change callbacks set bits in mDirtyFlags and request a rebind. executeBindings snapshots
 * the bits and, when 0x1, 0x2 or 0x4 is set, sets the view to VISIBLE or GONE.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.ActivityModel;
import app.fie.review.ReviewViewModel2;

public class TextVisibilityBinding extends ViewModelBinding2 {

    // views
    public final TextView textView;

    /**
     * Bit 0x1 is the view model, 0x2 a view-model property change reported with id 454, and 0x4 a
     * full refresh. The initial -1 is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    public TextVisibilityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    public TextVisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model, is observed; the TextView is slot 0 of the single-entry
        // mapped array.
        super(bindingComponent, root, 1);
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable ReviewViewModel2 viewModel) {
        // Registering slot 0 moves observation to the new model, so its later changes reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ActivityModel viewModel = this.viewModel;
        boolean viewModelVisible = false;

        int visible = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model counts as not visible. Example: isVisible true gives 0
            // (View.VISIBLE), while false or a null model gives 8 (View.GONE).
            viewModelVisible = viewModel != null ? viewModel.isVisible() : false;

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelVisible) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            visible = viewModelVisible ? 0 : 8;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.textView.setVisibility(visible);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which lies inside the 0x7 mask, so the next pass
            // sets visibility.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ReviewViewModel2) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(ReviewViewModel2 ViewModel, int fieldId) {
        // fieldId 0 (the whole model) and 454 both mark bits within 0x7; any other id returns
        // false and triggers nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 454: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 307 is accepted; any other id returns false without touching the view model.
        if (307 == variableId) {
            setViewModel((ReviewViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

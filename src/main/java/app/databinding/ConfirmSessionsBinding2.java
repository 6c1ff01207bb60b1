/*
 * Binds a ConfirmSessionsViewModel to a layout made of a root ConstraintLayout, a status TextView
 * and a RecyclerView, and keeps the status text in step with the view model's label. setViewModel
 * and the change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes those bits and writes the label into the TextView. The view model is observed as
 * local field 0, so its notifications reach onFieldChange, which picks the bit to set. The
 * RecyclerView is only located and handed to the superclass; nothing here binds data to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.ConfirmSessionsViewModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ConfirmSessionsBinding2 extends ConfirmSessionsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_sessions, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ConfirmSessionsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 3 slots: the other constructor casts slot 0 to the root layout,
        // slot 1 to the status TextView and slot 2 to the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    public ConfirmSessionsBinding2(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the status text even before a
        // view model is supplied; with no view model the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and it replaces the field's all-ones starting
                // value during construction; bit 0x4 alone is enough, because executeBindings
                // tests the whole 0x7 mask.
                mDirtyFlags = 0x4L;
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
        if (307 == variableId) {
            setViewModel((ConfirmSessionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ConfirmSessionsViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((ConfirmSessionsViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelFieldChanged(ConfirmSessionsViewModel object, int fieldId) {
        // Field id 0 treats the whole view model as changed and sets the same bit as setViewModel.
        // Id 270 sets bit 0x2, which the flag mapping lists as the label. Any other id returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change that arrives while bindings
            // run sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLabel = null;
        au.gov.welsarix.lib.sellanor.enrolment.viewmodels.ConfirmSessionsViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, viewModelLabel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.label
        flag 2 (0x4L): null
    flag mapping end*/
}

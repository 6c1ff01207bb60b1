/*
 * Binds ccr_summary_view by collecting change bits and passing the model and presenter to
 * Binders.configureSummary for summaryRecyclerView. setModel registers the model in observable
 * slot 0 and sets bit 0x1; setPresenter sets bit 0x2; a whole-object change notice on the model
 * sets 0x1 again. Each setter then requests a rebind. executeBindings takes and clears the bits
 * under the lock and, if any of model, presenter or invalidateAll is set, reconfigures the list
 * with both current values in one call.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.BR;
import au.gov.welsarix.elvinor.ccr.Binders;
import au.gov.welsarix.elvinor.ccr.views.summary.SummaryContract;
import au.gov.welsarix.elvinor.ccr.views.summary.SummaryViewModel;

public class CcrSummaryViewBindingImpl extends CcrSummaryViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public CcrSummaryViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 2 views: index 0 is the root ConstraintLayout and index 1 is the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CcrSummaryViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, filled by setModel.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that marked these views for binding once they are captured.
        this.mboundView0.setTag(null);
        this.summaryRecyclerView.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first pass calls configureSummary even while the model and
        // presenter are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a change is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((SummaryViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((SummaryContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SummaryViewModel Model) {
        // Registering first moves the change observer from the previous model to this one before
        // the field is replaced.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable SummaryContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x7, so a new presenter alone is enough to reconfigure the
            // list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SummaryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(SummaryViewModel Model, int fieldId) {
        // Only a whole-object change marks the model dirty; notices for single properties return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock so a change made while binding raises fresh bits for another
            // pass.
            mDirtyFlags = 0;
        }
        SummaryViewModel model = mModel;
        SummaryContract.Presenter presenter = mPresenter;

        // 0x7 is model, presenter and invalidateAll. After setModel then setPresenter before a
        // pass, the flags are 0x3, and 0x3 & 0x7 = 0x3, so configureSummary runs once with both
        // values.
        if ((dirtyFlags & 0x7L) != 0) {
            Binders.configureSummary(this.summaryRecyclerView, model, presenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model
        0x2L: presenter
        0x4L: invalidateAll
    flag mapping end*/
}

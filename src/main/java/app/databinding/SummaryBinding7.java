/*
 * Passes a SummaryModel and a SummaryContract.Presenter, together with the RecyclerView, to
 * Binders.configureSummary whenever either of them changes. The model is observed through slot 0,
 * so a whole-object change on it sets bit 0x1. The presenter is only stored, and it sets 0x2 when
 * its setter is called. executeBindings takes and clears the bits and then makes one call that
 * covers all three.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.erdi.Binders;
import au.gov.welsarix.elvinor.erdi.views.summary.SummaryContract;
import au.gov.welsarix.elvinor.erdi.views.summary.SummaryModel;

public class SummaryBinding7 extends SummaryBinding5 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public SummaryBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 is the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SummaryBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than 307 or 379 returns false and leaves the value unset.
        if (307 == variableId) {
            setModel((SummaryModel) variable);
        }
        else if (379 == variableId) {
            setPresenter((SummaryContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable SummaryModel Model) {
        updateRegistration(0, Model);
        this.mSummary = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    public void setPresenter(@Nullable SummaryContract.Presenter Presenter) {
        // Unlike the model, the presenter is not registered for changes, so only calling this
        // setter again marks it dirty.
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SummaryModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(SummaryModel Model, int fieldId) {
        // Only the whole-object id 0 is acted on; any other id returns false without marking a
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SummaryModel model = this.mSummary;
        SummaryContract.Presenter presenter = this.mPresenter;

        // Mask 0x7 covers model, presenter and invalidate-all. If any one of them is set, both
        // current values are passed, and either may be null.
        if ((dirtyFlags & 0x7L) != 0) {

            Binders.configureSummary(this.summaryList, model, presenter);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model
        0x2L: presenter
        0x4L: invalidate all
    flag mapping end*/
}

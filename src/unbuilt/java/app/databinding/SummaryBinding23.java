/*
 * Concrete binding for a layout whose root is a RecyclerView, which
 * BindingAdapters.bindSummaryItems fills from an ActivityModel. setModel registers the model for
 * change notifications; both setModel and those notifications set a bit in dirtyFlags and request
 * a rebind. executeBindings snapshots and clears the flags, then rebinds the list when the model
 * bit or the full-invalidation bit is set. The presenter is only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.fie.BindingAdapters;
import au.gov.welsarix.elvinor.expressplus.services.fie.summary.SummaryContract$Presenter;

import app.summary.ActivityModel;

public class SummaryBinding23 extends SummaryBinding20  {

    @Nullable
        public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no includes and no id map, mapBindings returns a single slot holding the root
     * RecyclerView.
     */
    @Nullable
        public static final SparseIntArray viewIds = null;
        @NonNull
        public final RecyclerView recycler;
        
        /**
         * Bit 0x1 is the model and 0x4 a full invalidation; the presenter has no bit.
         */
        public long dirtyFlags = -1;
    public SummaryBinding23(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1 , includes, viewIds));}
        public SummaryBinding23(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.recycler = ((RecyclerView) bindings[0]);
        this.recycler.setTag(null);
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
            // Id 307 selects the model and 379 the presenter; any other id returns false.
            if (307 == variableId) {
                    setModel((ActivityModel) variable);
            }
            else if (379 == variableId) {
                    setPresenter((SummaryContract$Presenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ActivityModel Model) {
        // Observes the model as local field 0, so its notifications arrive through
        // onObservableChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable SummaryContract$Presenter Presenter) {
        // Stored without a dirty bit or a rebind request, so it plays no part in executeBindings.
        this.mPresenter = Presenter;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservableChange((ActivityModel) object, fieldId);
        }
        return false;
    }
    public final boolean onObservableChange(ActivityModel Observable, int fieldId) {
        // Only fieldId 0 sets the model bit; other ids return false.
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
            // Copy-and-clear under the lock keeps changes that arrive during this pass for the
            // next one.
            this.dirtyFlags = 0;
        }
            ActivityModel Model = mModel;

        // 0x5 covers the model bit and full invalidation; the adapter receives the model even when
        // it is null.
        if ((dirtyFlags & 0x5L) != 0) {
                    BindingAdapters.bindSummaryItems(this.recycler, Model);
        }
    }
}

/*
 * Binds a summary layout: a RecyclerView plus three included layouts (action bar, header, bottom
 * bar) whose own bindings it contains and drives. The summary model is an observable registered at
 * local field 0, so a whole-object change sets bit 0 and a property change with id 251 sets bit 2;
 * the presenter setter sets bit 1. executeBindings passes the model and presenter down to the
 * child bindings, feeds the incomes list and presenter to the RecyclerView adapters, then runs the
 * children's pending bindings. Lifecycle owner, invalidation and pending checks are forwarded to
 * all three children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.List;

public class SummaryBinding21 extends SummaryBinding17 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"inc_include_summary_view_actionbar", "inc_include_header", "inc_include_summary_view_bottom_bar"},
                new int[] {2, 3, 4},
                new int[] {R.layout.inc_include_summary_view_actionbar,
                        R.layout.inc_include_header, R.layout.inc_include_summary_view_bottom_bar});
        sViewsWithIds = null;
    }
    @NonNull
    public final SummaryBinding4 actionBarBinding;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final HeaderBinding2 headerBinding;
    @NonNull
    public final SummaryBinding8 bottomBarBinding;
    @NonNull
    public final RecyclerView recyclerView;

    // bit 0: summary model, bit 1: presenter, bit 2: summary model incomes, bit 3: full rebind
    public long mDirtyFlags = -1L;

    public SummaryBinding21(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SummaryBinding21(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // One local field: the summary model at index 0, registered by setSummaryModel.
        super(bindingComponent, root, 1 );
        this.actionBarBinding = ((SummaryBinding4) (bindings[2]));
        setContainedBinding(this.actionBarBinding);
        this.container = ((LinearLayout) (bindings[0]));
        this.container.setTag(null);
        this.headerBinding = ((HeaderBinding2) (bindings[3]));
        setContainedBinding(this.headerBinding);
        this.bottomBarBinding = ((SummaryBinding8) (bindings[4]));
        setContainedBinding(this.bottomBarBinding);
        this.recyclerView = ((RecyclerView) (bindings[1]));
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forwards the owner to all three children so the included bindings share this binding's
     * lifecycle owner.
     */
    @Override 
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.actionBarBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.bottomBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override public boolean hasPendingBindings() {
        synchronized(this) {
        if (mDirtyFlags != 0) return true;
        }
        // Pending work in any included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (actionBarBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomBarBinding.hasPendingBindings()) {
            return true;
        }
            return false;
    }

    @Override public void invalidateAll() {
        synchronized(this) {
            // Only bit 3 survives here; the children are invalidated too, so a full rebind
            // refreshes the whole tree.
            mDirtyFlags = 8L;
        }
        actionBarBinding.invalidateAll();
        headerBinding.invalidateAll();
        bottomBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryModel(((au.gov.welsarix.elvinor.expressplus.services.inc.summary.SummaryModel) object), fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals a whole-object change and sets bit 0; fieldId 251 sets bit 2, which
     * re-reads only the incomes; any other property id is ignored.
     */
    public final boolean onChangeSummaryModel(au.gov.welsarix.elvinor.expressplus.services.inc.summary.SummaryModel SummaryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 251) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        boolean variableSet = true;
        if (307 == variableId) {
            setSummaryModel((au.gov.welsarix.elvinor.expressplus.services.inc.summary.SummaryModel) value); 
        } else
        if (379 == variableId) {
            setPresenter((au.gov.welsarix.elvinor.expressplus.services.inc.summary.SummaryContract.Presenter) value); 
        } else
        { variableSet = false; }
        return variableSet;
    }

    @Override
    public void setSummaryModel(@Nullable au.gov.welsarix.elvinor.expressplus.services.inc.summary.SummaryModel summaryModel) { updateRegistration(0, summaryModel);
        this.summaryModel = summaryModel;
        synchronized(this) { mDirtyFlags |= 0x1L; } this.notifyPropertyChanged(307); super.requestRebind(); }
    @Override
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.expressplus.services.inc.summary.SummaryContract.Presenter presenter) { this.presenter = presenter;
        // The presenter is not observed; only this setter marks bit 1.
        synchronized(this) { mDirtyFlags |= 0x2L; } this.notifyPropertyChanged(379); super.requestRebind(); }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        List summaryModelIncomes = null;
        au.gov.welsarix.elvinor.expressplus.services.inc.summary.SummaryModel summaryModel = this.summaryModel;
        au.gov.welsarix.elvinor.expressplus.services.inc.summary.SummaryContract.Presenter presenter = this.presenter;

        // 0xd covers bit 0, bit 2 and bit 3. Example: a fieldId 251 notification sets 0x4; 0x4 &
        // 0xd is non-zero so incomes are re-read and rebound, while 0x4 & 0x9 is zero so the
        // children keep their model.
        if ((dirtyFlags & 0xdL) != 0) {
                if (summaryModel != null) {
                        // read summaryModel.incomes
                        summaryModelIncomes = summaryModel.getIncomes();
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.actionBarBinding.setSummaryModel(summaryModel);
            this.headerBinding.setSummaryModel(summaryModel);
            this.bottomBarBinding.setSummaryModel(summaryModel);
        }
        // The header gets no presenter; only the action bar, bottom bar and RecyclerView do.
        if ((dirtyFlags & 0xaL) != 0) {
            this.actionBarBinding.setPresenter(presenter);
            this.bottomBarBinding.setPresenter(presenter);
            app.binders.IncomeTypesBindingAdapters.bindPresenter(this.recyclerView, presenter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            app.binders.IncomeTypesBindingAdapters.bindIncomes(this.recyclerView, summaryModelIncomes);
        }
        // Children run after receiving their new values in this pass, so the values set above are
        // applied within this same pass.
        executeBindingsOn(actionBarBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(bottomBarBinding);
    }
}

/*
 * Binds an EmploymentSummary and an EmployerListContract.Presenter to a layout whose root
 * ConstraintLayout holds a RecyclerView, and passes both to Binders.bindEmployerItems whenever
 * either one changes. The setters and the summary's change callback only mark bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits under the object
 * lock, so changes made in between are merged into one pass. The summary is watched through
 * observable slot 0. The presenter is only stored, so changes inside it never trigger a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EmploymentSummaryBinding extends EmployerListBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EmploymentSummaryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the inflated tree: index 0 is the root
        // ConstraintLayout and index 1 is the RecyclerView that the superclass keeps as list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public EmploymentSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and only slot 0 is used, for the summary.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means bind everything. It is inside the 0x7 mask that executeBindings
                // tests, so the first pass runs even while both variables are still null.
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
        // Only variable ids 307 and 379 are accepted; any other id changes nothing and returns
        // false.
        if (307 == variableId) {
            setSummary((au.gov.welsarix.elvinor.erdi.views.earnings.EmploymentSummary) variable);
        }
        else if (379 == variableId) {
            setPresenter((au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummary(@Nullable au.gov.welsarix.elvinor.erdi.views.earnings.EmploymentSummary Summary) {
        // Moves slot 0's change listener from the previous summary to this one, so whole-object
        // change notifications from the new summary reach onFieldChange.
        updateRegistration(0, Summary);
        this.mSummary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSummaryChanged((au.gov.welsarix.elvinor.erdi.views.earnings.EmploymentSummary) object, fieldId);
        }
        return false;
    }
    public final boolean onSummaryChanged(au.gov.welsarix.elvinor.erdi.views.earnings.EmploymentSummary object, int fieldId) {
        // Field id 0 means the whole summary changed. Any single-property notification returns
        // false and causes no rebind.
        if (fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.erdi.views.earnings.EmploymentSummary summary = this.mSummary;
        au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListContract.Presenter presenter = this.mPresenter;

        if ((dirtyFlags & 0x7L) != 0) {

            au.gov.welsarix.elvinor.erdi.Binders.bindEmployerItems(this.list, summary, presenter);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

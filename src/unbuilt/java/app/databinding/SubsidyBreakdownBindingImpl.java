/*
 * Shows a subsidy breakdown from a SubsidyBreakdownViewObservable: total subsidy, dates and
 * subsidy type as text, plus two breakdown views whose visibility flips with the observable's
 * hideBreakdown value. The observable is registered at slot 0, so its property changes reach
 * onChangeViewObservable, which sets one dirty bit per property. setViewObservable sets 0x1 and
 * invalidateAll sets 0x20. executeBindings takes and clears the bits under the lock, calls only
 * the getters whose bits are set, and writes only the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.SubsidyBreakdownViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class SubsidyBreakdownBindingImpl extends SubsidyBreakdownBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists layout ids whose views are found by id rather than by binding tag. They land at array
     * indices 6 to 10, after the tagged views at 0 to 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.cl_subsidy, 6);
        sViewsWithIds.put(R.id.tv_total_subsidy_label, 7);
        sViewsWithIds.put(R.id.tv_week, 8);
        sViewsWithIds.put(R.id.tv_subsidy_type_label, 9);
        sViewsWithIds.put(R.id.fl_container, 10);
    }

    public SubsidyBreakdownBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length of 11 must cover the highest index put in sViewsWithIds, which is 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public SubsidyBreakdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[6]
            , (FrameLayout) bindings[10]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root and the five views written by executeBindings have their tags cleared; the
        // views found through sViewsWithIds are not touched.
        this.rootLayout.setTag(null);
        this.breakdownCollapsedView.setTag(null);
        this.breakdownExpandedView.setTag(null);
        this.subsidyTypeView.setTag(null);
        this.totalSubsidyView.setTag(null);
        this.datesView.setTag(null);
        setRootTag(root);
        // Sets bit 0x20, so the first executeBindings reads every getter and writes all five
        // views, even when no observable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((SubsidyBreakdownViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewObservable(SubsidyBreakdownViewObservable viewObservable) {
        updateRegistration(0, viewObservable);
        this.viewObservable = viewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewObservable((SubsidyBreakdownViewObservable) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit of the observable property that changed
    public final boolean onChangeViewObservable(SubsidyBreakdownViewObservable viewObservable, int fieldId) {
        // Property ids map to bits as follows: 531 sets 0x2 for total subsidy, 133 sets 0x4 for
        // dates, 491 sets 0x8 for subsidy type, and 224 sets 0x10 for hideBreakdown. Id 0, the
        // catch-all notification, sets 0x1 and so refreshes everything, and unknown ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 531) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 491) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 224) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int breakdownCollapsedViewVisibility = 0;
        int breakdownExpandedViewVisibility = 0;
        String viewObservableTotalSubsidy = null;
        String viewObservableDates = null;
        String viewObservableSubsidyType = null;
        SubsidyBreakdownViewObservable viewObservable = this.viewObservable;

        // 0x3f is the union of all six bits. Each view's own mask adds the model bit 0x1 and the
        // invalidate bit 0x20 to its property bit; for example, total subsidy uses 0x2|0x1|0x20 =
        // 0x23.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0 && viewObservable != null) {
                // read viewObservable.totalSubsidy
                viewObservableTotalSubsidy = viewObservable.getTotalSubsidy();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                boolean viewObservableHideBreakdown = false;
                if (viewObservable != null) {
                    // read viewObservable.hideBreakdown
                    viewObservableHideBreakdown = viewObservable.getHideBreakdown();
                }
                if(viewObservableHideBreakdown) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }

                // The two views are always opposite. hideBreakdown true gives collapsed GONE and
                // expanded VISIBLE; false, or a null observable, gives collapsed VISIBLE and
                // expanded GONE.
                breakdownCollapsedViewVisibility = ((viewObservableHideBreakdown) ? (View.GONE) : (View.VISIBLE));
                breakdownExpandedViewVisibility = ((viewObservableHideBreakdown) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x25L) != 0 && viewObservable != null) {
                // read viewObservable.dates
                viewObservableDates = viewObservable.getDates();
            }
            if ((dirtyFlags & 0x29L) != 0 && viewObservable != null) {
                // read viewObservable.subsidyType
                viewObservableSubsidyType = viewObservable.getSubsidyType();
            }
        }
        // Both visibilities share mask 0x31 and are written in the same step, so a rebind cannot
        // update one without the other.
        if ((dirtyFlags & 0x31L) != 0) {
            this.breakdownCollapsedView.setVisibility(breakdownCollapsedViewVisibility);
            this.breakdownExpandedView.setVisibility(breakdownExpandedViewVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.subsidyTypeView, viewObservableSubsidyType);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.totalSubsidyView, viewObservableTotalSubsidy);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.datesView, viewObservableDates);
        }
    }
}

/*
 * Concrete binding for a scroll-view layout that holds a single LinearLayout list. The constructor
 * maps two views: the root scroll view at index 0 and the list at index 1. It then invalidates so
 * that a first rebind is scheduled. It accepts a view observable but binds no expressions, so a
 * rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.AbsencesYearsViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class AbsencesYearsBindingImpl extends AbsencesYearsBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The list is found by id and given index 1; mapBindings is told there are two views, and
        // the root takes index 0.
        sViewsWithIds.put(R.id.ll_years_list, 1);
    }
    @NonNull
    public final NestedScrollView rootScrollView;

    public AbsencesYearsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AbsencesYearsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            );
        this.rootScrollView = (NestedScrollView) bindings[0];
        // Clears the tag that mapBindings read to locate the root view, so the tag no longer marks
        // it.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the 'null' flag in the mapping below and means everything must be
                // rebound; it is assigned rather than OR-ed, so older bits are dropped.
                mDirtyFlags = 0x2L;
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
        // Only variable id 307 is accepted; any other id returns false so the caller knows the
        // variable was not set here.
        if (307 == variableId) {
            setViewObservable((AbsencesYearsViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewObservable(@Nullable AbsencesYearsViewObservable ViewObservable) {
        this.mObservable = ViewObservable;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass just marks the binding clean, and
            // hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewObservable
        flag 1 (0x2L): null
    flag mapping end*/
}

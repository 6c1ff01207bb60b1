/*
 * Concrete binding for a layout with a recycler view, a navigation pager and two linear
 * containers. mapBindings fills four slots: 0 and 1 become this class's containers, and 2 and 3 go
 * to the superclass. A single click listener is attached to navigationContainer on the first
 * binding pass. Each click reads the current presenter and, if one is set, calls its
 * selectOrganisationSearch. The dirty bit 0x4 means "bind everything" and 0x2 means "presenter
 * changed". Only 0x4 causes view work, because the presenter is read at click time rather than
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ddn.fragments.TopFiveFragment;
import app.listeners.ClickListener;
import app.ddn.viewmodel.PagerViewModel;

public class NavigationPagerBinding2 extends NavigationPagerBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Places the recycler view in slot 2 and the pager in slot 3, matching the casts passed to
        // the superclass constructor below.
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.recyclerView, 2);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.navigationPager, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout pagerContainer;
    @NonNull
    public final android.widget.LinearLayout navigationContainer;
    // listeners
    public final android.view.View.OnClickListener navigationClickListener;

    public NavigationPagerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates four slots: the two containers found by layout tag plus the two views with ids
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public NavigationPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for observation, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.pagerContainer = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the binding layout placed on the view, once mapBindings has used it
        // to locate the view.
        this.pagerContainer.setTag(null);
        this.navigationContainer = (android.widget.LinearLayout) bindings[1];
        this.navigationContainer.setTag(null);
        setRootTag(root);
        // listeners
        this.navigationClickListener = new ClickListener(this, 1);
        // Runs after the field initialiser of mDirtyFlags, so it replaces the all-ones start value
        // with just the 0x4 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a full rebind covers every other pending bit.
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
        // Recognises two variable ids. Any other id returns false so the caller can tell this
        // binding has no such variable.
        if (307 == variableId) {
            setViewObservable((PagerViewModel) variable);
        }
        else if (198 == variableId) {
            setPresenter((TopFiveFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewObservable(@Nullable PagerViewModel ViewObservable) {
        this.viewObservable = ViewObservable;
    }
    @Override
    public void setPresenter(@Nullable TopFiveFragment Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Marks the presenter bit and then notifies observers under the same id that
            // setVariable maps to setPresenter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setter that runs during the pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidateAll bit attaches the listener. For example, flags 0x2 from
        // setPresenter give 0x2 & 0x4 = 0, so no view is touched.
        if ((dirtyFlags & 0x4L) != 0) {

            this.navigationContainer.setOnClickListener(navigationClickListener);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        TopFiveFragment presenter = this.presenter;

        // Works on a local copy, so a concurrent setPresenter(null) cannot clear the field between
        // this check and the call below.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.selectOrganisationSearch();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): presenter
        flag 2 (0x4L): all (invalidateAll)
    flag mapping end*/
}

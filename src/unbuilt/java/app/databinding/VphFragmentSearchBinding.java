/*
 * Binds a SearchViewObservable to a search screen inside a NestedScrollView, where a LinearLayout
 * holds four child bindings and a search Button. setViewObservable, for variable id 23, registers
 * the observable in slot 6. executeBindings hands the observable to three child bindings, passes
 * its searchStatus to headerBinding and its searchAmount to resultsBinding, and sets the button
 * label from its searchButton model. It then runs each child's pending bindings. Invalidation,
 * pending checks and the lifecycle owner are all forwarded to the four children. mCallback2, built
 * with this class as its handler, is installed as the button's click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.RadioObservable;
import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.search.SearchViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class VphFragmentSearchBinding extends SearchViewBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are seven views in total. The four layouts listed below are included inside view
        // 1, the LinearLayout, and occupy binding slots 3 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"vph_view_search", "vph_view_search_filter_date", "vph_view_search_filter_payment", "vph_view_search_filter_amount"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.vph_view_search,
                        R.layout.vph_view_search_filter_date,
                        R.layout.vph_view_search_filter_payment,
                        R.layout.vph_view_search_filter_amount});
        sViewsWithIds = null;
    }
    /**
     * Slots 0, 3, 4, 7 and 8 set bits 0x1, 0x8, 0x10, 0x80 and 0x100. The other bits are 0x2
     * search status, 0x4 search amount, 0x20 search button model, 0x40 view observable, 0x200
     * button property 270, and 0x400 full refresh.
     */
    public long mDirtyFlags = -1L;
    public final NestedScrollView mboundView0;
    public final LinearLayout mboundView1;
    /**
     * Built once in the constructor and installed on the button only during a bind that carries
     * 0x400.
     */
    public final View.OnClickListener mCallback2;

    public VphFragmentSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public VphFragmentSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 observed slots, 0 to 8, match the cases in onFieldChange. The child bindings come
        // from include slots 3 to 6, and the button comes from slot 2.
        super(bindingComponent, root, 9
            , (SearchBinding) bindings[6]
            , (Button) bindings[2]
            , (SearchBinding2) bindings[4]
            , (SearchFilterBinding) bindings[5]
            , (TextInputBinding2) bindings[3]
            );
        // Links each child binding to this parent before the first bind.
        setContainedBinding(this.headerBinding);
        this.searchButton.setTag(null);
        setContainedBinding(this.resultsBinding);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.filterBinding);
        setContainedBinding(this.emptyStateBinding);
        setRootTag(root);
        // Created before invalidateAll so that the listener exists by the time a bind carrying
        // 0x400 installs it.
        mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is in every mask tested in executeBindings, so a full refresh reads all
                // three observable properties again and reinstalls the click listener.
                mDirtyFlags = 0x400L;
        }
        // Each child keeps its own dirty bits, so a full refresh has to reach each child
        // separately.
        emptyStateBinding.invalidateAll();
        resultsBinding.invalidateAll();
        filterBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any child has dirty bits, and returns at the
        // first one found.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        if (resultsBinding.hasPendingBindings()) {
            return true;
        }
        if (filterBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyStateBinding.setLifecycleOwner(lifecycleOwner);
        resultsBinding.setLifecycleOwner(lifecycleOwner);
        filterBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (23 == variableId) {
                setViewObservable((SearchViewObservable) variable);
            }
            else if (62 == variableId) {
                setFilterModel((ButtonModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewObservable(SearchViewObservable ViewObservable) {
        // Points slot 6 at the new observable. 0x40 is in the 0x442, 0x444, 0x660 and 0x440 masks,
        // so the next bind reads status, amount and button again and passes the observable to the
        // children again.
        updateRegistration(6, ViewObservable);
        this.mViewObservable = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setFilterModel(ButtonModel FilterModel) {
        this.mFilterModel = FilterModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: the search status object fires fieldId 0, slot 1 sets 0x2, and the next bind
        // reads searchStatus again and calls headerBinding.setPicker. The amount, button and
        // observable blocks are skipped.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterPayment((SearchBinding2) object, fieldId);
            case 1 :
                return onChangeSearchStatus((RadioObservable) object, fieldId);
            case 2 :
                return onChangeSearchAmount((RadioObservable) object, fieldId);
            case 3 :
                return onChangeFilterAmount((SearchFilterBinding) object, fieldId);
            case 4 :
                return onChangeFilterDate((SearchBinding) object, fieldId);
            case 5 :
                return onChangeFilterLabel((ButtonModel) object, fieldId);
            case 6 :
                return onChangeViewObservable((SearchViewObservable) object, fieldId);
            case 7 :
                return onChangeFilterVisibility((ButtonModel) object, fieldId);
            case 8 :
                return onChangeFilterOptions((TextInputBinding2) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewObservable(SearchViewObservable ViewObservable, int fieldId) {
        // fieldId 0 means the whole observable changed, which sets 0x40. Ids 132, 36 and 436 mark
        // the amount, status and button bits, so only those getters are called again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 436) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchStatus(RadioObservable SearchStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchAmount(RadioObservable SearchAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFilterLabel(ButtonModel FilterLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 270) {
            // 270 sets 0x200, which only the 0x660 mask and its 0x666 outer check include. The
            // button label is therefore read again without touching the other blocks.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFilterDate(SearchBinding FilterDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFilterVisibility(ButtonModel FilterVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFilterPayment(SearchBinding2 FilterPayment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFilterAmount(SearchFilterBinding FilterAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFilterOptions(TextInputBinding2 FilterOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means changes during this pass set bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local is filled only when its bit is set, and the block that writes it tests the
        // same mask. A null left over from a skipped read is therefore never pushed to a view.
        String filterLabel = null;
        RadioObservable searchStatus = null;
        SearchViewObservable viewObservable = mViewObservable;
        ButtonModel filterSearch = null;
        RadioObservable searchAmount = null;

        if ((dirtyFlags & 0x666L) != 0) {
            if ((dirtyFlags & 0x442L) != 0) {
                    // read viewObservable.searchStatus
                    searchStatus = viewObservable != null ? viewObservable.getSearchStatus() : null;
                    // Registering on each read moves slot 1 to whatever searchStatus object the
                    // observable returns now. A null observable leaves searchStatus null.
                    updateRegistration(1, searchStatus);
            }
            if ((dirtyFlags & 0x444L) != 0) {
                    // read viewObservable.searchAmount
                    searchAmount = viewObservable != null ? viewObservable.getSearchAmount() : null;
                    updateRegistration(2, searchAmount);
            }
            if ((dirtyFlags & 0x660L) != 0) {
                    // read viewObservable.searchButton
                    filterSearch = viewObservable != null ? viewObservable.getSearchButton() : null;
                    // The button model is watched in slot 5, so its property changes for fieldId 0
                    // or 270 come back as 0x20 or 0x200.
                    updateRegistration(5, filterSearch);
                    // read viewObservable.searchButton.label
                    filterLabel = filterSearch != null ? filterSearch.getLabel() : null;
            }
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // 0x440 leaves out the status, amount and button bits, so changes to those alone never
            // pass the observable to the children again.
            this.headerBinding.setSearch(viewObservable);
            this.resultsBinding.setSearchView(viewObservable);
            this.filterBinding.setViewModel(viewObservable);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            this.headerBinding.setPicker(searchStatus);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Installed only on a full refresh. _internalCallbackOnClick reads mViewObservable
            // when it is called, so the listener needs no reinstall when the observable changes.
            this.searchButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x660L) != 0) {
            TextViewBindingAdapter.setText(this.searchButton, filterLabel);
        }
        if ((dirtyFlags & 0x444L) != 0) {
            this.resultsBinding.setOptions(searchAmount);
        }
        // Children bind last, after this pass has handed them their new inputs, so they apply
        // those values in the same pass.
        executeBindingsOn(emptyStateBinding);
        executeBindingsOn(resultsBinding);
        executeBindingsOn(filterBinding);
        executeBindingsOn(headerBinding);
    }

    // Forwards a click on the search button to the search button model.
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewObservable != null
        boolean viewObservableJavaLangObjectNull = false;
        // viewObservable.getSearchButton()
        ButtonModel viewObservableGetSearchButton = null;
        // viewObservable
        SearchViewObservable viewObservable = mViewObservable;
        // viewObservableGetSearchButton != null
        boolean viewObservableGetSearchButtonJavaLangObjectNull = false;

        // Nothing happens when the observable or its search button model is null, and sourceId is
        // not checked.
        viewObservableJavaLangObjectNull = (viewObservable) != (null);
        if (viewObservableJavaLangObjectNull) {

            viewObservableGetSearchButton = viewObservable.getSearchButton();

            viewObservableGetSearchButtonJavaLangObjectNull = (viewObservableGetSearchButton) != (null);
            if (viewObservableGetSearchButtonJavaLangObjectNull) {

                viewObservableGetSearchButton.onClick();
            }
        }
    }
}

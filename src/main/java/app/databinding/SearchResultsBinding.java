/*
 * Shows or hides parts of a search-results screen from three boolean states of a
 * DdnsHistoryFragment, and clears its filter when the filter icon is clicked. The fragment is
 * registered as an observable, so its change notifications set dirty bits. executeBindings maps
 * each boolean to View.VISIBLE or View.GONE and updates only the views whose bits are set. A full
 * invalidation, which the constructor triggers, binds every view and attaches the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ddn.fragments.DdnsHistoryFragment;
import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.textfield.TextInputEditText;

public class SearchResultsBinding extends PagerFormBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views that have ids but no expressions (heading, filter field and navigation pager) are
     * placed by id into slots 5, 6 and 7 of the eight-entry bindings array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.heading, 5);
        viewIdMap.put(R.id.filter, 6);
        viewIdMap.put(R.id.navigationPager, 7);
    }
    public final View.OnClickListener clickListener;
    public final TextView titleView;
    public final LinearLayout rootLayout;
    public final RelativeLayout contentLayout;
    /**
     * Bits: 0x1 view model replaced or field 0, 0x2 field 190, 0x4 field 91, 0x8 field 228, 0x10
     * full invalidation.
     */
    public long mDirtyFlags = -1L;

    public SearchResultsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    public SearchResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the filter icon and slot 3 the recycler view; both are passed to the
        // superclass, and their tags are cleared below through the inherited fields.
        super(bindingComponent, root, 1,
                (IconTextView) bindings[2], (TextInputEditText) bindings[6], (TextView) bindings[5], (KeyboardAwareNavigationPager) bindings[7], (RecyclerView) bindings[3]
        );

        this.iconView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 198 is accepted; other ids return false.
        if (198 == variableId) {
            setFormViewModel((DdnsHistoryFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFormViewModel(DdnsHistoryFragment ViewModel) {
        // Registered as local field 0, so notifications from the fragment reach
        // onViewModelChanged.
        updateRegistration(0, ViewModel);
        this.mFormViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((DdnsHistoryFragment) object, fieldId);
        }
        return false;
    }

    public final boolean onViewModelChanged(DdnsHistoryFragment ViewModel, int fieldId) {
        // Unknown field ids return false and leave the flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 190) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 91) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 228) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so changes that arrive during this pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int filterVisibility = 0;
        int titleVisibility = 0;
        int listVisibility = 0;
        int contentVisibility = 0;
        DdnsHistoryFragment ViewModel = this.mFormViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x10|0x8|0x1, so the empty-state pair is recomputed on full invalidation,
            // model replacement, or field 228. With a null model emptyState is false, which gives
            // a visible title and a gone list.
            if ((dirtyFlags & 0x19L) != 0) {
                boolean emptyState = ViewModel != null ? ViewModel.isEmptyState() : false;
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= emptyState ? 0x400L : 0x200L;
                    dirtyFlags |= emptyState ? 0x1000L : 0x800L;
                }
                // The two views always get opposite visibilities: emptyState true hides the title
                // and shows the recycler view, and false does the reverse.
                titleVisibility = emptyState ? View.GONE : View.VISIBLE;
                listVisibility = emptyState ? View.VISIBLE : View.GONE;
            }
            // 0x13 covers field 190; the content layout is shown only while isExpanded returns
            // true.
            if ((dirtyFlags & 0x13L) != 0) {
                boolean expanded = ViewModel != null ? ViewModel.isExpanded() : false;
                if ((dirtyFlags & 0x13L) != 0) {
                    dirtyFlags |= expanded ? 0x40L : 0x20L;
                }
                contentVisibility = expanded ? View.VISIBLE : View.GONE;
            }
            // 0x15 covers field 91; the filter icon is shown only while isFilterActive returns
            // true. For example, a field 91 notification sets only 0x4, so only the icon's
            // visibility changes.
            if ((dirtyFlags & 0x15L) != 0) {
                boolean filterActive = ViewModel != null ? ViewModel.isFilterActive() : false;
                if ((dirtyFlags & 0x15L) != 0) {
                    dirtyFlags |= filterActive ? 0x100L : 0x80L;
                }
                filterVisibility = filterActive ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0x15L) != 0) {
            this.iconView.setVisibility(filterVisibility);
        }
        // The listener is attached only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.iconView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.titleView.setVisibility(titleVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }
    }

    @Override
    public final void handleClick(int id, View view) {
        // Looks up the fragment at click time and calls clearFilter; with no fragment the click
        // does nothing.
        final DdnsHistoryFragment baseViewModel1 = this.mFormViewModel;

        boolean baseVieModel1JavaLangObjectNull = (baseViewModel1) != null;
        if (baseVieModel1JavaLangObjectNull) {

            baseViewModel1.clearFilter();
        }
    }
}

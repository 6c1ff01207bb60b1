/*
 * Drives the visibility and text of a map-and-list locator screen from a view observable and six
 * of its LiveData values, and forwards a busy flag to an included busy barrier binding. The
 * observable is registered at local field 0 and each LiveData at fields 1 to 6; a change on field
 * n ORs bit 1<<n into mDirtyFlags, and invalidateAll sets 0x80. executeBindings takes a copy of
 * the bits and, for each LiveData, reruns its block only when its own bit, the observable bit 0x1
 * or 0x80 is set. It then applies the resulting values to the views. The included barrier is
 * invalidated, checked, given the lifecycle owner and rebound together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables.LocatorViewObservable;

public class LocatorBinding2 extends LocatorBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static
    {
        // Fourteen binding slots in total; the include at slot 0, the root, puts the busy barrier
        // layout's binding at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"dhs_busy_barrier"},
            new int[] {7},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_busy_barrier});
        sViewsWithIds = new SparseIntArray();
        // Views listed here are located by their ids and stored at slots 8 to 13.
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.searchContainer, 8);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.locatorSearch, 9);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.mapFragmentHolder, 10);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.mapInfoViewHolder, 11);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.locatorStyleIv, 12);
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.locatorStyleTv, 13);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final BusyBarrierBinding busyBarrier;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final LinearLayout contentPanel;
    @NonNull
    public final TextView statusText;

    public LocatorBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills all 14 slots, creating the included
        // barrier's binding for slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public LocatorBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed local fields: the observable at 0 and the six LiveData values at 1 to 6.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.hideMapListButton.setTag(null);
        this.searchActionView.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.contentPanel = (LinearLayout) bindings[3];
        this.contentPanel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.busyBarrier = (BusyBarrierBinding) bindings[7];
        // Links the included binding to this one, so its rebinds are driven from this binding's
        // executeBindings.
        setContainedBinding(this.busyBarrier);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings (0x83, 0x85, 0x89, 0x91,
                // 0xa1, 0xc1), so every block reruns.
                mDirtyFlags = 0x80L;
        }
        // The included barrier keeps its own dirty flags, so it has to be invalidated separately.
        busyBarrier.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included barrier also counts, since this binding's executeBindings
        // is what runs it.
        if (busyBarrier.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is taken; anything else returns false and changes nothing.
        if (307 == variableId) {
            setObservable((au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables.LocatorViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables.LocatorViewObservable observable) {
        // Registering before storing moves the property-change listener from the previous
        // observable to the new one; passing null only unregisters.
        updateRegistration(0, observable);
        this.observable = observable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 0x1 is in every block mask, so a new observable refreshes all six LiveData registrations
        // and values.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData registrations get updates only with a lifecycle owner, so the owner is passed
        // down to the included barrier as well.
        super.setLifecycleOwner(lifecycleOwner);
        busyBarrier.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field index maps to one handler that sets one bit: field 0 sets 0x1, and
        // fields 1 to 6 set 0x2 through 0x40 in order.
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables.LocatorViewObservable) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onTitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onSearchActiveChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onPanelVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onLoaderVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onExpandedChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onObservableChanged(au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables.LocatorViewObservable Observable, int fieldId) {
        // Only field id 0 is treated as a change; notifications for specific property ids return
        // false and do not mark the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which only the 0x83 block tests, so a change here recomputes the list and content
     * frame visibility and nothing else.
     */
    public final boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which only the 0x89 block tests, so only the busy value is read again and passed
     * to the barrier.
     */
    public final boolean onSearchActiveChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPanelVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoaderVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, which only the 0xc1 block tests, so only the hide-map-list button's visibility is
     * recomputed.
     */
    public final boolean onExpandedChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock, so changes during this pass set new bits and cause
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocatorViewObservable observable = this.observable;
        // Each value keeps its default unless its block runs, and each view is written only under
        // the same mask, so a default is never applied to a view.
        int contentFrameVisibility = 0;
        int listViewVisibility = 0;
        java.lang.String observableActionText = null;
        java.lang.Boolean observableBusy = null;
        int contentPanelVisibility = 0;
        int statusTextVisibility = 0;
        int searchActionViewVisibility = 0;
        int hideMapListButtonVisibility = 0;

        // 0xff covers the observable bit, the six LiveData bits and 0x80; bits above it are set
        // only on the local copy further down.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0x83 = 0x80 | 0x2 | 0x1: full rebind, local field 1 changed, or observable changed.
            if ((dirtyFlags & 0x83L) != 0) {
                LiveData<Boolean> observableListMode = null;
                if (observable != null) {
                    // read observable.ListMode
                    observableListMode = observable.getListMode();
                }
                // Re-registering at slot 1 moves the observer to the current observable's
                // LiveData, or drops it when observable is null.
                updateLiveDataRegistration(1, observableListMode);
                // safeUnbox turns a null LiveData or null value into false, so a missing
                // observable shows the content frame and hides the list.
                boolean listMode = ViewDataBinding.safeUnbox(observableListMode != null ? observableListMode.getValue() : null);
                if ((dirtyFlags & 0x83L) != 0) {
                    if (listMode) {
                            dirtyFlags |= 0x200L | 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L | 0x1000L;
                    }
                }
                // Exactly one of the two is visible: list mode true gives GONE for the content
                // frame and VISIBLE for the list, and false gives the reverse.
                contentFrameVisibility = listMode ? View.GONE : View.VISIBLE;
                listViewVisibility = listMode ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x85L) != 0) {
                LiveData<String> observableActionTitle = null;
                if (observable != null) {
                    // read observable.ActionTitle
                    observableActionTitle = observable.getActionTitle();
                }
                updateLiveDataRegistration(2, observableActionTitle);
                if (observableActionTitle != null) {
                    observableActionText = observableActionTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                LiveData<Boolean> observableBusyData = null;
                if (observable != null) {
                    // read observable.Busy
                    observableBusyData = observable.getBusy();
                }
                updateLiveDataRegistration(3, observableBusyData);
                if (observableBusyData != null) {
                    // observableBusy may stay null; the Boolean is passed to the barrier as is
                    // rather than unboxed.
                    observableBusy = observableBusyData.getValue();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                LiveData<Boolean> observableSearchNotBlank = null;
                if (observable != null) {
                    // read observable.SearchNotBlank
                    observableSearchNotBlank = observable.getSearchNotBlank();
                }
                updateLiveDataRegistration(4, observableSearchNotBlank);
                boolean searchNotBlank = ViewDataBinding.safeUnbox(observableSearchNotBlank != null ? observableSearchNotBlank.getValue() : null);
                if ((dirtyFlags & 0x91L) != 0) {
                    if (searchNotBlank) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // A true value shows the content panel; false or null hides it with GONE.
                contentPanelVisibility = searchNotBlank ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                LiveData<Boolean> observableSearchActionVisibility = null;
                if (observable != null) {
                    // read observable.SearchActionVisibility
                    observableSearchActionVisibility = observable.getSearchActionVisibility();
                }
                updateLiveDataRegistration(5, observableSearchActionVisibility);
                boolean searchActionVisible = ViewDataBinding.safeUnbox(observableSearchActionVisibility != null ? observableSearchActionVisibility.getValue() : null);
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (searchActionVisible) {
                            dirtyFlags |= 0x8000L | 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L | 0x10000L;
                    }
                }
                // statusText and searchActionView get opposite visibilities from the same flag:
                // true shows the status text and removes the search action view.
                statusTextVisibility = searchActionVisible ? View.VISIBLE : View.GONE;
                searchActionViewVisibility = searchActionVisible ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<Boolean> observableShowMapListButton = null;
                if (observable != null) {
                    // read observable.ShowMapListButton
                    observableShowMapListButton = observable.getShowMapListButton();
                }
                updateLiveDataRegistration(6, observableShowMapListButton);
                boolean showMapListButton = ViewDataBinding.safeUnbox(observableShowMapListButton != null ? observableShowMapListButton.getValue() : null);
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (showMapListButton) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Example: a null value unboxes to false, so the button becomes GONE.
                hideMapListButtonVisibility = !showMapListButton ? View.GONE : View.VISIBLE;
            }
        }

        // Views are written only for blocks whose mask matched, so a change on one LiveData
        // touches only its own views.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.hideMapListButton.setVisibility(hideMapListButtonVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.searchActionView.setVisibility(searchActionViewVisibility);
            this.statusText.setVisibility(statusTextVisibility);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            busyBarrier.setVisible(observableBusy);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.contentFrame.setVisibility(contentFrameVisibility);
            this.listView.setVisibility(listViewVisibility);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.contentPanel.setVisibility(contentPanelVisibility);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // statusText takes its text from the 0x85 block and its visibility from the 0xa1
            // block, so either can update without the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, observableActionText);
        }
        // Runs the included barrier's pending bindings after this binding's, so the busy value set
        // above reaches its views in the same pass.
        executeBindingsOn(busyBarrier);
    }
    // dirty flags; 0x80 requests a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Drives a time-slot screen from one observable. Setting it marks the binding dirty and requests a
 * rebind. executeBindings later reads the observable's search-next button model and two visibility
 * LiveData values, then pushes them into the included search-next binding, the slot count text and
 * the date list. Change callbacks from the registered model and LiveData arrive through
 * onFieldChange and each sets one bit in mDirtyFlags. executeBindings snapshots and clears those
 * bits under the lock, so only the affected views are refreshed. The included binding is contained
 * in this one and gets the same lifecycle owner, invalidation and binding passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.TimeSlotViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class AppointmentTimeSlotsBinding extends AppointmentTimeSlotsBindingBase {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    /**
     * One bit per dependency: 1, 4 and 8 for registrations 0, 2 and 3, 2 set by the handler for id
     * 1, 16 for a new observable and 32 for a full invalidation; the starting -1 is replaced by 32
     * when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Reached through onFieldChange for registration id 1; only field id 0 marks the flags dirty,
     * and any other field id returns false and leaves them unchanged.
     */
    public final boolean onChangeSearchNextModel(CardBinding4 CardBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Reached for registration 3, the slot count visibility LiveData; bit 8 is in mask 56, so the
     * next pass re-reads that visibility.
     */
    public final boolean onChangeSlotCount(LiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Reached for registration 0, the search-next button model; bit 1 is in mask 49, so the next
     * pass re-fetches the model and hands it to the included binding.
     */
    public final boolean onChangeSlotModel(ButtonModel buttonModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Reached for registration 2, the date list visibility LiveData; bit 4 is in mask 52, which
     * re-reads it.
     */
    public final boolean onChangeSlotDate(LiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 16 is in each per-view mask (49, 52, 56), so a new observable refreshes all three
     * values; listeners of variable id 307 are told before the rebind is scheduled.
     */
    public void setTimeSlotViewObservable(TimeSlotViewObservable timeSlotViewObservable) {
        this.viewObservable = timeSlotViewObservable;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        // Copying and zeroing the flags in one synchronized block keeps any bit set during this
        // pass for the next pass, so it is not lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TimeSlotViewObservable timeSlotViewObservable = this.viewObservable;
        ButtonModel buttonModel = null;
        int i;
        int i2;
        // 61 is 32|16|8|4|1, the union of the three masks below, so nothing is fetched when no
        // relevant bit is set.
        if ((j & 61) != 0) {
            if ((j & 49) != 0) {
                if (timeSlotViewObservable != null) {
                    buttonModel = timeSlotViewObservable.getSearchNextButton();
                } else {
                    buttonModel = null;
                }
                // Re-registering on each fetch moves the listener to whichever model the
                // observable now returns, or drops it when that is null.
                updateRegistration(0, buttonModel);
            } else {
                buttonModel = null;
            }
            if ((j & 52) != 0) {
                LiveData<Integer> liveData;
                if (timeSlotViewObservable != null) {
                    liveData = timeSlotViewObservable.getDateListVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                // safeUnbox turns a null value into 0, which is View.VISIBLE, so with no
                // observable or no value yet the date list is shown; a LiveData holding 8
                // (View.GONE) hides it.
                i = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                i = 0;
            }
            if ((j & 56) != 0) {
                LiveData<Integer> liveData2;
                if (timeSlotViewObservable != null) {
                    liveData2 = timeSlotViewObservable.getSlotCountVisibility();
                } else {
                    liveData2 = null;
                }
                updateLiveDataRegistration(3, liveData2);
                i2 = ViewDataBinding.safeUnbox(liveData2 != null ? liveData2.getValue() : null);
            } else {
                i2 = 0;
            }
        } else {
            i = 0;
            i2 = 0;
        }
        if ((j & 49) != 0) {
            // Only hands over the model; the included binding's own pass below applies it to its
            // views.
            this.searchNextBinding.setItem(buttonModel);
        }
        if ((j & 56) != 0) {
            this.slotCountText.setVisibility(i2);
        }
        if ((j & 52) != 0) {
            this.dateList.setVisibility(i);
        }
        // Runs on every pass regardless of flags, so pending changes in the included binding are
        // flushed together with this one.
        ViewDataBinding.executeBindingsOn(this.searchNextBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so the pair is settled only when both
        // are.
        return this.searchNextBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 32 alone is enough, because every per-view mask
            // contains it.
            this.mDirtyFlags = 32;
        }
        this.searchNextBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Each registration id is routed to the handler that sets its dirty bit; ids outside 0 to
        // 3 are ignored.
        if (i == 0) {
            return onChangeSlotModel((ButtonModel) obj, i2);
        }
        if (i == 1) {
            return onChangeSearchNextModel((CardBinding4) obj, i2);
        }
        if (i == 2) {
            return onChangeSlotDate((LiveData) obj, i2);
        }
        if (i != 3) {
            return false;
        }
        return onChangeSlotCount((LiveData) obj, i2);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe its own LiveData under the same
        // lifecycle.
        this.searchNextBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 307 is accepted; any other id returns false so callers know the
        // variable is not handled here.
        if (307 != i) {
            return false;
        }
        setTimeSlotViewObservable((TimeSlotViewObservable) obj);
        return true;
    }

    static {
        // Six bound slots: 0 the root, 1 and 2 tagged views, 3 the included search-next layout
        // placed inside slot 0, and 4 and 5 the two RecyclerViews found by id.
        IncludedLayouts includedLayouts = new IncludedLayouts(6);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"dhs_search_next_button"}, new int[]{3}, new int[]{R.layout.dhs_search_next_button});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appointments_time_slot_date_rv, 4);
        sViewsWithIds.put(R.id.appointments_time_slot_slots_rv, 5);
    }

    public AppointmentTimeSlotsBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once and fills a six-slot array by those indices, which
        // the next constructor casts.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public AppointmentTimeSlotsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 4 is the count of local field ids used for listener registrations, matching ids 0 to 3.
        super(dataBindingComponent, view, 4, (CardBinding4) objArr[3], (RecyclerView) objArr[4], (TextView) objArr[1], (LinearLayout) objArr[2], (RecyclerView) objArr[5]);
        // Linking the included binding makes it rebind along with this one.
        setContainedBinding(this.searchNextBinding);
        // The tags that located these views during mapping are cleared once the views are held.
        this.slotCountText.setTag(null);
        this.dateList.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Sets bit 32 so the first pass binds every view.
        invalidateAll();
    }
}

/*
 * Binds a timezone selection list to an options list view that sits inside a scroll view. A
 * TimezoneViewObservable arrives through setVariable or setTimezone, and executeBindings observes
 * its list model as local field 0. Property changes on that model reach onChangeViewModel and set
 * dirty bits. The next executeBindings pass reads only the properties those bits cover and pushes
 * option items, a validity border and a selection listener onto the list view. mDirtyFlags is
 * shared by all these methods and always touched under the object's lock; its bits are 0x1 whole
 * model, 0x2 timezone variable, 0x4 and 0x8 single model properties, and 0x10 full invalidation.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.adapters.IndexOptionsBindingAdapter;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.timezone.TimezoneViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.List;

public class TimezoneOptionsBinding extends TimezoneBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public SelectionListener listener;
    /**
     * Starts with every bit set, but the constructor replaces this at once with the
     * full-invalidation bit through invalidateAll.
     */
    public long mDirtyFlags = -1;

    public TimezoneOptionsBinding(DataBindingComponent binding, View root) {
        // The 2 is the number of views collected from the layout: data[0] is the scroll view and
        // data[1] the options list.
        this(binding, root, mapBindings(binding, root, 2, sIncludes, sViewsWithIds));
    }

    public TimezoneOptionsBinding(DataBindingComponent binding, View root, Object[] data) {
        // The 1 is the number of observed local fields; only id 0, the list model, is tracked.
        super(binding, root, 1
                , (IndexOptionsListView) data[1]
                , (ScrollView) data[0]
        );
        // Clearing the tags removes the binding markers once the views have been captured.
        this.timezoneOptions.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is part of every mask executeBindings tests, so this forces every view to
            // be refreshed on the next pass.
            mDirtyFlags = 0x10L;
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
        // Any other id returns false so the caller can tell this layout has no such variable.
        if (307 == variableId) {
            setTimezone((TimezoneViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast holds because local field 0 is only ever registered with the timezone's
                // list model.
                return onChangeViewModel((SelectionListModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(SelectionListModel ViewModel, int fieldId) {
        // fieldId 0 marks a change of the whole object, so it sets 0x1, which every read mask
        // contains. Id 257 sets 0x4, which only the background mask 0x17 contains, and 180 sets
        // 0x8, which only the items mask 0x1b contains. Unknown ids return false and schedule
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 257) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 180) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setTimezone(TimezoneViewObservable Timezone) {
        // The timezone itself is not observed; only the list model it returns is registered,
        // inside executeBindings.
        this.mTimezoneViewObservable = Timezone;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        // Bit 0x2 is in all three read masks, so a new timezone re-reads items, validity and
        // listener.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimezoneViewObservable timezone = mTimezoneViewObservable;
        Drawable drawableViewModelIsInvalidListViewAndroidDrawableBtRoundedBorderListViewAndroidDrawableBtRoundedBorderError = null;

        SelectionListener AndroidViewViewOnClickListenerViewModel = null;
        boolean viewModelIsInvalid = false;
        List viewModelOptionItems = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            SelectionListModel ViewModel = timezone != null ? timezone.getListModel() : null;
            // Registering on each pass moves the observer to whatever list model the current
            // timezone returns, so a replaced timezone stops reporting the old model's changes.
            updateRegistration(0, ViewModel);

            if ((dirtyFlags & 0x1bL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.OptionItems
                        viewModelOptionItems = ViewModel.getOptionItems();
                    }
            }
            if ((dirtyFlags & 0x17L) != 0) {

                    // With a null model viewModelIsInvalid stays false, so the normal border is
                    // chosen.
                    if (ViewModel != null) {
                        // read viewModel.isInvalid()
                        viewModelIsInvalid = ViewModel.isInvalid();
                    }
                if((dirtyFlags & 0x17L) != 0) {
                    if(viewModelIsInvalid) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read viewModel.isInvalid() ? @drawable/bt_rounded_border_error : @drawable/bt_rounded_border
                    drawableViewModelIsInvalidListViewAndroidDrawableBtRoundedBorderListViewAndroidDrawableBtRoundedBorderError = viewModelIsInvalid ? AppCompatResources.getDrawable(timezoneOptions.getContext(), R.drawable.bt_rounded_border_error) : AppCompatResources.getDrawable(timezoneOptions.getContext(), R.drawable.bt_rounded_border);
            }
                // The listener is rebound only for bits 0x1, 0x2 or 0x10; with no model the local
                // stays null, and null is then handed to the list as its change listener.
                if ((dirtyFlags & 0x13L) != 0 && ViewModel != null) {
                    // One SelectionListener is created lazily and reused, and bindModel swaps the
                    // model it forwards to.
                    listener = listener == null ? new SelectionListener() : listener;
                    AndroidViewViewOnClickListenerViewModel = listener.bindModel(ViewModel);

                }
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Example: a change with fieldId 257 sets only 0x4. 0x4 & 0x17 is nonzero, so the
            // border is replaced, while 0x4 & 0x13 and 0x4 & 0x1b are zero, leaving the listener
            // and items untouched.
            ViewBindingAdapter.setBackground(this.timezoneOptions, drawableViewModelIsInvalidListViewAndroidDrawableBtRoundedBorderListViewAndroidDrawableBtRoundedBorderError);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            IndexOptionsBindingAdapter.setChangeListener(this.timezoneOptions, AndroidViewViewOnClickListenerViewModel);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.timezoneOptions.setValues(viewModelOptionItems);
        }
    }

    /**
     * Forwards index changes from the options list to whichever list model was bound last.
     */
    public static class SelectionListener implements IndexOptionsListView.ChangeListener {
        public SelectionListModel model;

        public SelectionListener bindModel(SelectionListModel model)
        {
            this.model = model;
            // Returns null for a null model so the caller installs no listener rather than one
            // with no target.
            return (this.model == null) ? null : this;
        }

        @Override
        public void onIndexChanged(int index) {
            model.onIndexChanged(index);
        }
    }
}

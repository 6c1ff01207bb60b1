/*
 * Sets the visibility of an empty-state container from a LiveData<Integer> exposed by an
 * AppointmentsLandingPageObservable. setLandingObservable stores the observable, sets bit 0x2 and
 * requests a rebind. executeBindings then fetches the LiveData and registers it at local slot 0,
 * so later value changes come back through onFieldChange and onVisibilityChanged as bit 0x1. It
 * then applies the current value with setVisibility. All four views are mapped once in the
 * constructor and handed to the superclass, which owns the view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.appointments.landingpage.AppointmentsLandingPageObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class AppointmentsLandingBinding extends AppointmentsLandingPageBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two views are found by resource id and placed at binding indexes 2 and 3; the
        // constructor casts index 2 to a TextView and index 3 to a ProgressBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.landing_page_appointments_unavailable, 2);
        sViewsWithIds.put(R.id.landing_page_appointment_progress, 3);
    }
    // 0x1: observed visibility, 0x2: observable, 0x4: full rebind
    public long mDirtyFlags = -1L;

    public AppointmentsLandingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots are filled, indexes 0 to 3, as the next constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AppointmentsLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local slot, used for the visibility LiveData.
        super(bindingComponent, root, 1
                , (ProgressBar) bindings[3]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
        );
        this.loadingContainer.setTag(null);
        this.emptyContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setLandingObservable((AppointmentsLandingPageObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only field id 0 is handled; it marks the observed LiveData as changed.
     */
    public final boolean onVisibilityChanged(LiveData<Integer> AppointmentsLandingPageObservable$Visibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVisibilityChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLandingObservable(@Nullable AppointmentsLandingPageObservable landingObservable) {
        // No registration happens here; the LiveData is registered in executeBindings once the 0x2
        // bit is seen.
        this.landingObservable = landingObservable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int emptyContainerVisibilityGetValue = 0;
        AppointmentsLandingPageObservable landingObservable = this.landingObservable;
        // 0x7 covers the LiveData bit, the observable bit and the full-rebind bit, so any of them
        // re-reads the value.
        if ((dirtyFlags & 0x7L) != 0) {
            final LiveData<Integer> emptyContainerVisibility = landingObservable != null ? landingObservable.getEmptyContainerVisibility() : null;
            // Registering at slot 0 on every pass keeps the observer on whatever LiveData the
            // current observable returns; a null LiveData leaves the slot unobserved.
            updateLiveDataRegistration(0, emptyContainerVisibility);
            // A missing observable, missing LiveData or null value unboxes to 0. That is
            // View.VISIBLE, so the container is shown in each of those cases.
            emptyContainerVisibilityGetValue = safeUnbox(emptyContainerVisibility != null ? emptyContainerVisibility.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.emptyContainer.setVisibility(emptyContainerVisibilityGetValue);
        }
    }
}

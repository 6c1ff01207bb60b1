/*
 * Keeps one row's views in step with a ReceiptStatusObservable. Its color goes to the separator
 * background and the label's text color, its value to the value text, its icon to the label text,
 * and its visibility to the root. Setting the observable registers it under local id 0, so its
 * property notifications reach onFieldChange, which maps each property id to a dirty bit.
 * executeBindings takes and clears those bits under the lock, then calls only the getters and
 * writes only the views whose mask is hit. invalidateAll, called at the end of construction,
 * forces a first full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable;

public class ItemIconBinding extends BottomBarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 observable replaced or wholly changed, 0x2 property 545, 0x4 property 236, 0x8
     * property 237, 0x10 property 476, 0x20 full invalidation. The constructor's invalidateAll
     * replaces the -1 start value.
     */
    public long mDirtyFlags = -1L;

    public ItemIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills 4 slots by binding index, and the second constructor relies on that
        // order: the root at 0, a plain View at 2 and text views at 1 and 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public ItemIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objects) {
        super(
                bindingComponent,
                view,
                1, (View) objects[2], (TextView) objects[1], (TextView) objects[3]);
        mboundView0 = (ConstraintLayout)objects[0];
        // Clearing the tags removes the binding-index tags that mapBindings used to locate these
        // views.
        mboundView0.setTag(null);
        setSeparator.setTag(null);
        labelText.setTag(null);
        valueText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setObservable(@Nullable ReceiptStatusObservable observable) {
        // Moves the local id 0 change listener to the new observable and drops it from any
        // previous one, so only the current observable can mark bits dirty.
        updateRegistration(0, observable);
        this.observable = observable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces that variable 307 changed. requestRebind then schedules executeBindings
        // instead of running it inline.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((ReceiptStatusObservable) object, fieldId);
        }
        return false;
    }

    public final boolean onItemChanged(ReceiptStatusObservable Item, int fieldId) {
        // Property id 0 means the whole object changed, so it shares bit 0x1 with replacement and
        // every view tied to the observable refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 545) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 236) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 237) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 476) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other property ids return false, so changes that no view uses cause no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the same lock the notifications use. A change arriving during
        // the pass sets fresh bits and schedules another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int observableColor = 0;
        java.lang.String observableValue = null;
        java.lang.String observableIcon = null;
        int observableVisibility = 0;
        ReceiptStatusObservable observable = this.observable;

        // 0x3f covers every bit, so no getter runs on an empty pass. A null observable leaves the
        // defaults 0, null, null and 0, and those defaults are what get written.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x29 is 0x20 | 0x8 | 0x1, so the color is re-read on full invalidation, on a new
            // observable, or on property 237.
            if ((dirtyFlags & 0x29L) != 0) {
                if (observable != null) {
                    // read observable.color
                    observableColor = observable.getColor();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (observable != null) {
                    // read observable.value
                    observableValue = observable.getValue();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (observable != null) {
                    // read observable.icon
                    observableIcon = observable.getIcon();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (observable != null) {
                    // read observable.visibility
                    observableVisibility = observable.getVisibility();
                }
            }
        }
        // One color feeds two views: the separator background, as a color drawable, and the label
        // text color. Both therefore follow property 237 together.
        if ((dirtyFlags & 0x29L) != 0) {
            ViewBindingAdapter.setBackground(this.setSeparator, Converters.convertColorToDrawable(observableColor));
            this.labelText.setTextColor(observableColor);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.mboundView0.setVisibility(observableVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, observableValue);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // The label's text comes from getIcon (mask 0x25, property 236) and its color from
            // getColor, so the label reacts to both 236 and 237.
            TextViewBindingAdapter.setText(this.labelText, observableIcon);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 alone is in every mask, so it forces all four
                // reads and all four writes.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 307 is accepted. Any other id returns false, telling the caller the
            // variable does not belong to this layout.
            if (307 == variableId) {
                setObservable((ReceiptStatusObservable) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

}

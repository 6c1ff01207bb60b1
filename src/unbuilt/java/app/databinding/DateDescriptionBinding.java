/*
 * Shows a DateDescription's date and description in two text views under a LinearLayout root.
 * setDetails registers the item as observed slot 0 and sets bit 0x1, which refreshes both views.
 * Later change events from the item reach onChangeDetails, which marks only the field that
 * changed. executeBindings takes and clears the flags under the lock, reads only the values the
 * flags call for, and writes each one into its own text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import timeline.DateDescription;

public class DateDescriptionBinding extends DetailsBinding {

    public static final IncludedLayouts includes = null;
    /**
     * No view ids are mapped; slot 0 is the root, slot 1 the description view and slot 2 the date
     * view.
     */
    public static final SparseIntArray viewsWithIds = null;

    // views
    public final LinearLayout root;
    public final TextView descriptionView;
    public final TextView dateView;

    public DateDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, holds the registered details item.
        super(bindingComponent, root, 1
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.descriptionView = (TextView) bindings[1];
        this.descriptionView.setTag(null);
        this.dateView = (TextView) bindings[2];
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 marks a full refresh and is matched by both the date mask 0xd and the
            // description mask 0xb.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setDetails((DateDescription) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetails(DateDescription details) {
        // Registering first moves change listening to the new item; bit 0x1 is included in both
        // masks, so both views are rewritten.
        updateRegistration(0, details);
        this.details = details;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDetails((DateDescription) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeDetails(DateDescription details, int fieldId) {
        // Field id 0 flags both values (0x1), 137 flags only the description (0x2) and 128 flags
        // only the date (0x4); any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 137) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 128) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String detailsDate = null;
        java.lang.String detailsDescription = null;
        DateDescription details = this.details;

        // For example, field id 137 leaves dirtyFlags at 0x2. Since 0x2 & 0xb is nonzero and 0x2 &
        // 0xd is zero, only getDescription is called and only descriptionView is rewritten.
        if ((dirtyFlags & 0xfL) != 0) {


            if (((dirtyFlags & 0xdL) != 0)) {

                // A null details object leaves both strings null, so each view that is rewritten
                // gets null text.
                if (details != null) {
                    // read details.date
                    detailsDate = details.getDate();
                }
            }


            if (((dirtyFlags & 0xbL) != 0)) {

                if (details != null) {
                    // read details.description
                    detailsDescription = details.getDescription();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, detailsDescription);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.dateView, detailsDate);
        }
    }

    // pending rebind flags
    public long dirtyFlags = -1L;

    public DateDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root, the description view and the date view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
}

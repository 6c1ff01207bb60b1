/*
 * Binds one IconTextBinding item onto three views. The item's label text and visibility go to the
 * inherited label view, the same visibility goes to the container, and its icon value goes to
 * labelView. setItem stores the item and registers it for change events, and onChangeItem turns
 * those events into bits in mDirtyFlags. executeBindings then takes and clears those bits and
 * updates only the views whose inputs changed. Every access to mDirtyFlags holds the instance
 * lock.
 */
package app.databinding;

import android.view.View;

import app.icontext.IconTextBinding;

/**
 * 标签
 */
public class LabelBinding extends ValueTextBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout container;
    public final android.widget.TextView labelView;

    public LabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the root's three views at indexes 0 to 2, and the next constructor
        // unpacks them. Both static tables are null, so no includes or id lookups are added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local slots; setItem uses slot 0, the only one.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.label.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.labelView = (android.widget.TextView) bindings[1];
        this.labelView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-refresh bit, so the
        // first pass sets all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every mask of executeBindings (0xb, 0xd and 0x9), so one pass
                // re-reads visibility, label and icon value.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted and any other id returns false; an object of the wrong
        // type fails the cast with ClassCastException.
        if (307 == variableId) {
            setItem((IconTextBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(IconTextBinding Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((IconTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets the same bit as setItem and so refreshes all three views. Id 274 sets only
     * the visibility bit and 270 only the label bit; other ids return false.
     */
    public final boolean onChangeItem(IconTextBinding Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 274) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps any bit set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IconTextBinding item = mItem;
        int itemVisibility = 0;
        java.lang.String itemLabel = null;
        java.lang.String itemIconValue = null;

        // Example: a change with id 274 leaves dirtyFlags at 0x2. 0x2 & 0xb is non-zero, so
        // visibility is read and applied, while 0x2 & 0xd and 0x2 & 0x9 are zero, so both texts
        // are left alone.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {

                    // With a null item the defaults stay: visibility 0, which is View.VISIBLE, and
                    // null texts.
                    if (item != null) {
                        // read item.visibility
                        itemVisibility = item.getVisibility();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.label
                        itemLabel = item.getLabel();
                    }
            }
            if ((dirtyFlags & 0x9L) != 0) {

                    if (item != null) {
                        // read item.iconValue
                        itemIconValue = item.getIconValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemLabel);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.label.setVisibility(itemVisibility);
            this.container.setVisibility(itemVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, itemIconValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.visibility
        flag 2 (0x4L): item.label
        flag 3 (0x8L): null
    flag mapping end*/
}

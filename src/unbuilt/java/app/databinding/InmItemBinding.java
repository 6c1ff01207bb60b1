/*
 * Binds one AppointmentItem to a list row. The label and description go to their TextViews, the
 * icon string goes into valueText, the detail visibility is applied to descriptionText, and a
 * click on clickableContainer calls the item's onClicked. The item itself is the observed object
 * in slot 0. Its property notifications set bits in mDirtyFlags, and executeBindings re-reads only
 * the getters of the dirty groups.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InmItemBinding extends ViewModelBinding5 implements
        app.listeners.ClickListener.Handler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 item replaced or wholly changed, 2 field id 96 changed, 4 field id 138 changed, 8
     * full invalidation.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final LinearLayout clickableContainer;
    /**
     * Built once in the constructor with source id 1 and attached to clickableContainer on a
     * full-invalidation pass.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback140;

    public InmItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public InmItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: the item at index 0.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableContainer = (LinearLayout) bindings[1];
        this.clickableContainer.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[3];
        this.valueText.setTag(null);
        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback140 = new app.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 falls inside every mask in executeBindings, so the first pass writes every
                // view and attaches the listener.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            // 307 is the one id accepted; anything else returns false.
            setItem((app.model.AppointmentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable app.model.AppointmentItem Item) {
        // Registering before storing moves observation from the previous item to the new one, so a
        // replaced item no longer marks this row dirty.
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
                return onChangeItem((app.model.AppointmentItem) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(app.model.AppointmentItem Item, int fieldId) {
        // fieldId 0 is a notice for the whole item and sets the same bit as replacing it. 96 and
        // 138 each mark a single group, and other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock so notices arriving mid-pass schedule
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemDetailVisibility = 0;
        java.lang.String itemLabel = null;
        app.model.AppointmentItem item = mItem;
        java.lang.String itemDescription = null;
        java.lang.String itemIcon = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 1, 4 and 8. A field-138 notice (flags 4) re-reads only the detail
            // visibility, since 4 & 0x9 and 4 & 0xb are both 0.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.detailVisibility
                        itemDetailVisibility = item.getDetailVisibility();
                    }
            }
            // 0x9 is bits 1 and 8, so the label and description are re-read only on replacement,
            // whole-item change or invalidation; no single-field bit covers them.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (item != null) {
                        // read item.label
                        itemLabel = item.getLabel();
                        // read item.description
                        itemDescription = item.getDescription();
                    }
            }
            // 0xb adds bit 2, so a field-96 notice re-reads only the icon.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (item != null) {
                        // read item.icon
                        itemIcon = item.getIcon();
                    }
            }
        }
        // Only bit 8 attaches the listener, so it is set once after invalidateAll and not on each
        // item change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clickableContainer.setOnClickListener(mCallback140);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, itemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, itemDescription);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemIcon);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no item the visibility stays 0, which is View.VISIBLE.
            this.descriptionText.setVisibility(itemDetailVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        app.model.AppointmentItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // mItem is read at click time, so the click reaches whichever item is bound then; with no
        // item the click does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onClicked();
        }
    }
}

/*
 * Binds a card layout to an UploadTaskViewItem. The item's stripe drawable becomes the background
 * of an inner view, its description fills a text view, and tapping the card calls the item's
 * onClick(). setItem registers the item in observation slot 0, so the item's property changes
 * arrive through onFieldChange and set dirty bits. executeBindings reads those bits once, clears
 * them, and refreshes only the views whose bits are set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import au.gov.welsarix.elvinor.uploaddocuments.viewitems.UploadTaskViewItem;

public class UploadTaskItemBinding extends UploadTaskBinding implements app.listeners.ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final CardView mboundView0;
    @NonNull
    public final View mboundView1;
    @NonNull
    public final TextView descriptionText;

    // listeners
    @Nullable
    public final View.OnClickListener mCallback123;

    /**
     * Bits: 0x1 means the item was replaced or changed as a whole, 0x2 means field 137 of the item
     * changed, and 0x4 means a full rebind. It stays all ones until the constructor's
     * invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1;


    public UploadTaskItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public UploadTaskItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which holds the item.
        super(bindingComponent, root, 1);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback123 = new app.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable UploadTaskViewItem item) {
        // Moves the change listener in slot 0 from the old item to the new one. With null, the old
        // listener is simply dropped.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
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
            setItem((UploadTaskViewItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only slot ever registered, so every other slot falls through to false.
            case 0:
                return onUploadTaskViewItemChange((UploadTaskViewItem) object, fieldId);
        }
        return false;
    }

    public final boolean onUploadTaskViewItemChange(UploadTaskViewItem UploadTaskViewItem, int fieldId) {
        switch (fieldId) {
            // Field id 0 means any property of the item may have changed, so it sets the same bit
            // as a new item.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 137 sets only 0x2. The description check (0x7) includes that bit and the
            // stripe check (0x5) does not, so the background is left as it is.
            case 137: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable itemStripe2 = null;
        java.lang.String itemDescription = null;
        UploadTaskViewItem item = this.item;

        // Example: after only field 137 changes, dirtyFlags is 0x2. 0x2 & 0x5 is 0, so the stripe
        // is neither read nor applied. 0x2 & 0x7 is 0x2, so the description is read and set.
        if ((dirtyFlags & 0x7L) != 0) {


            // A null item leaves both values null, so the background and the text are cleared
            // rather than kept from the previous item.
            if (((dirtyFlags & 0x5L) != 0) && (item != null)) {
                // read item.stripe2
                itemStripe2 = item.getStripe();
            }
            if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.description
                    itemDescription = item.getDescription();
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full rebind attaches the listener, and the listener reads this.item at click
            // time.
            this.mboundView0.setOnClickListener(mCallback123);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, itemStripe2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, itemDescription);
        }
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        UploadTaskViewItem item = this.item;


        // item != null
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onClick();
        }
    }
}

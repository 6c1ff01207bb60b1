/*
 * Binds a message model's spannable text and visibility onto one text view. setItem observes the
 * model as local field 0. Field id 0 sets 0x1, 294 sets 0x2 and 298 sets 0x4, while invalidateAll
 * sets 0x8. executeBindings snapshots and clears the flags, applying text under mask 0xb and
 * visibility under mask 0xd. So the whole-object and full-rebind bits refresh both, while each
 * specific field id refreshes only its own property.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.models.MessageModel;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public class SpannableTextBinding2 extends TextFieldBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sparseIncludes = null;
    public long mDirtyFlags = -1L;

    public SpannableTextBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot: index 0, the text view handed to the parent constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, sparseIncludes));
    }

    public SpannableTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (DhsTextView) bindings[0]
        );
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both 0xb and 0xd, so the first pass sets both text and visibility.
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
        switch(variableId) {
            // Only id 307 maps to setItem, which stores the model in the parent's mViewModel
            // field.
            case 307 :
                setItem((MessageModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((MessageModel) object, fieldId);
        }
        return false;
    }
    /**
     * Example: field id 298 sets 0x4; 0x4 & 0xb is 0 and 0x4 & 0xd is 4, so only visibility is
     * reapplied.
     */
    public final boolean onItemChanged(MessageModel Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 294: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 298: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final MessageModel item = mViewModel;
        Spannable itemMessage = null;
        // With a null item the visibility stays 0, which is View.VISIBLE, so the view is shown
        // while its text is set from null.
        int itemVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xbL) != 0) {
                    if (item != null) {
                        // read item.getMessage()
                        itemMessage = item.getMessage();
                    }
                    }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (item != null) {
                        // read item.getVisibility()
                        itemVisibility = item.getVisibility();
                    }
                    }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // read item.getMessage()
            TextViewBindingAdapter.setText(this.messageText, itemMessage);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // read item.getVisibility()
            this.messageText.setVisibility(itemVisibility);
        }
    }

    public void setItem(MessageModel Item) {
        // Observes the new item at local field 0 so its property notifications reach
        // onItemChanged.
        updateRegistration(0, Item);
        this.mViewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
}

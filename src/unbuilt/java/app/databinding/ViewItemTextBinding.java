/*
 * Binds a BodyTextMarkdownViewItem's text to a single TextView. The item is registered as an
 * observable in local field 0, so its change notifications set dirty bits. executeBindings then
 * takes and clears those bits and copies the item's text into the view; every bit leads to that
 * same read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.services.ppe.viewitems.BodyTextMarkdownViewItem;

public class ViewItemTextBinding extends PpeItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // No included layouts and no views found by id alone; the one slot holds the title
        // TextView.
        includedLayouts = null;
        viewIdMap = null;
    }

    @NonNull
    public final TextView titleText;
    /**
     * Bit 1 means the item was replaced or changed as a whole, 2 means property 294 changed, and 4
     * means a full invalidate.
     */
    public long dirtyFlags = -1L;

    public ViewItemTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    public ViewItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the item registered in setItem.
        super(bindingComponent, root, 1);
        this.titleText = (TextView) bindings[0];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false.
        if (307 == variableId) {
            setItem((BodyTextMarkdownViewItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable BodyTextMarkdownViewItem item) {
        // Registering slot 0 before storing the item lets the item's own notifications reach
        // onItemChanged; passing null drops the previous registration.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onItemChanged((BodyTextMarkdownViewItem) object, fieldId);
        }
        return false;
    }

    public final boolean onItemChanged(BodyTextMarkdownViewItem item, int fieldId) {
        // Field id 0 and property 294 each set their own bit; any other property returns false and
        // changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        else if (fieldId == 294) {
            synchronized(this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CharSequence itemText = null;
        BodyTextMarkdownViewItem item = this.item;

        // The mask covers all three bits. Example: a property 294 change sets 2, and 2 & 0x7 is
        // non-zero, so the text is re-read. A null item yields null text.
        if ((dirtyFlags & 0x7L) != 0) {
            // read item.getText()
            itemText = item != null ? item.getText() : null;

        }
        // This uses the same mask as the read above, so the view is updated exactly when the text
        // was recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemText);
        }
    }
}

/*
 * Shows a FrequentlyUsedViewItem's code and description in two text views inside a
 * ConstraintLayout, alongside a chevron view located by id. setItem stores the item and marks bit
 * 0x1, and invalidateAll marks 0x2. executeBindings copies both strings whenever either bit is
 * set. The item is not registered for observation, so changes inside it appear only after setItem
 * or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.base.views.FrequentlyUsedViewItem;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.centrelinkexpressplus.R;

public class FrequentlyUsedItemBinding extends FrequentlyUsedBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The chevron carries no bound value. It is found through its id and placed in slot 3 of
        // the four-slot bindings array.
        sViewsWithIds.put(R.id.chevron, 3);
    }

    public long mDirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    public FrequentlyUsedItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FrequentlyUsedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3],
            (TextView) bindings[1], (DhsTextView) bindings[2]);
        this.codeText.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (307 == variableId) {
            setItem((FrequentlyUsedViewItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No updateRegistration call is made here, which is why onFieldChange returns false and only
     * another setItem refreshes the texts.
     */
    public void setItem(FrequentlyUsedViewItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FrequentlyUsedViewItem item = this.item;
        // Bits 0x1 (new item) and 0x2 (full invalidation) are the only ones ever set, and either
        // one means both texts must be refreshed.
        long itemDirty = dirtyFlags & 0x3L;
        String valueCode;
        String valueDescription;

        // A null item clears both texts. For example, setItem(null) gives flags of 0x1, so both
        // setText calls run with null.
        if (itemDirty != 0 && item != null) {
            valueCode = item.getCode();
            valueDescription = item.getDescription();
        } else {
            valueCode = null;
            valueDescription = null;
        }
        if (itemDirty != 0) {
            TextViewBindingAdapter.setText(this.codeText, valueCode);
            TextViewBindingAdapter.setText(this.descriptionText, valueDescription);
        }
    }
}

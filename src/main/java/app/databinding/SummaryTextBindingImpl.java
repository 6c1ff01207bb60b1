/*
 * Binds one plain-text item to a single TextView that is the layout's root. Setting the item, or a
 * change the item reports, sets bits in mDirtyFlags and schedules a rebind. executeBindings then
 * snapshots and clears the flags, reads the item's message and writes it to the view. The item is
 * held in the inherited model field, and its listener occupies local field slot 0.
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

import ui.viewitems.PlainTextViewItem;

public class SummaryTextBindingImpl extends SessionGroupItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final TextView mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 4. Bit 1
     * marks a new or wholly changed item, and bit 2 marks a change reported with field id 294.
     */
    public long mDirtyFlags = -1L;

    public SummaryTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public SummaryTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (TextView) bindings[0];
        // Clears the lookup tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false, so callers know it was not
        // handled.
        if (307 == variableId) {
            setItemModel((PlainTextViewItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemModel(@Nullable PlainTextViewItem ItemModel) {
        // Moves the slot 0 listener to the new item before storing it, so later changes inside the
        // item reach onFieldChange.
        updateRegistration(0, ItemModel);
        this.model = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((PlainTextViewItem) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(PlainTextViewItem PlainTextViewItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        else if (fieldId == 294) {
            synchronized(this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence messageValue = null;
        PlainTextViewItem viewModel = model;

        // Mask 7 is bits 1, 2 and 4, so any change, including a full invalidation, re-reads the
        // message. A null item leaves the text null.
        if ((dirtyFlags & 7) != 0) {



                if (viewModel != null) {
                    // read viewModel.message
                    messageValue = viewModel.getMessage();
                }
        }
        if ((dirtyFlags & 7) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, messageValue);
        }
    }
}

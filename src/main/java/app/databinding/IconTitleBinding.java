/*
 * Binds a row of two text views to an IconTitleCell: the cell's icon string goes into the first
 * view and its title into the second. The cell is observed in slot 0, and its notifications set
 * separate dirty bits, so an icon change rewrites only the icon view and a title change only the
 * title view. The bits are 0x1 for a new or wholly changed cell, 0x2 for the icon, 0x4 for the
 * title and 0x8 for a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.messages.IconTitleCell;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public class IconTitleBinding extends ViewModelHolderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    public final DhsTextView mboundView1;
    public final DhsTextView mboundView2;
    /**
     * Dirty bits, read and written only under this binding's lock; -1 forces a first full bind.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public IconTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public IconTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (DhsTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DhsTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside both masks, 0xb and 0xd, so both text views are rewritten.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setItem((IconTitleCell) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves the slot 0 listener to the cell and stores it in the superclass field mViewModel; bit
     * 0x1 marks both views for update.
     */
    public void setItem(IconTitleCell Item) {
        updateRegistration(0, Item);
        this.mViewModel = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((IconTitleCell) object, fieldId);
        }
        return false;
    }

    public final boolean onItemChanged(IconTitleCell Item, int fieldId) {
        // Each recognised field id maps to one bit; an unknown id returns false and changes
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 236) {
            // icon changed
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 522) {
            // title changed
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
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
        java.lang.String ItemIcon = null;
        java.lang.String ItemTitle = null;
        IconTitleCell Item = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines 0x1, 0x4 and 0x8, so the title is reread on a new cell, a title change
            // or a full refresh. For example, an icon change sets only 0x2, and 0x2 & 0xd is 0, so
            // the title view is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (Item != null) {
                    // read Item.title
                    ItemTitle = Item.getTitle();
                }
            }
            // 0xb combines 0x1, 0x2 and 0x8, the same selection for the icon.
            if ((dirtyFlags & 0xbL) != 0) {

                if (Item != null) {
                    // read Item.icon
                    ItemIcon = Item.getIcon();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With no cell set, both views receive null text.
            TextViewBindingAdapter.setText(this.mboundView1, ItemIcon);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, ItemTitle);
        }
    }

}

/*
 * Binds a row made of a LinearLayout and two TextViews to an IconButtonModel. The model's
 * hidden-visibility value sets the row's visibility, its label fills the first text view and its
 * value fills the second. The item is registered as observable local field 0. A change to the
 * whole item, or to one of three of its properties, sets its own dirty bit, and executeBindings
 * then reads and writes only the matching views. The bits are 0x1 for the item, 0x2 for
 * visibility, 0x4 for the label, 0x8 for the value and 0x10 for invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;

public class LabelValueItemBinding extends HeaderBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id. All three slots are found through their binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;

    public LabelValueItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LabelValueItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the item, is observed. No views are passed up, so all three are held as
        // fields here.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask executeBindings uses (0x13, 0x15, 0x19), so a full
                // invalidation rewrites the visibility, the label and the value.
                mDirtyFlags = 0x10L;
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
        if (307 == variableId) {
            // Variable id 307 is the only one accepted. A value that is not an IconButtonModel
            // makes the cast throw ClassCastException.
            setItem((IconButtonModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(IconButtonModel Item) {
        // Registration comes before the field write, so property changes on the new item reach
        // onFieldChange as local field 0.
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
                return onModelChange((IconButtonModel) object, fieldId);
        }
        return false;
    }
    // 0: whole item, 545: visibility, 270: label, 539: value
    public final boolean onModelChange(IconButtonModel Model, int fieldId) {
        // Each recognised fieldId ORs a single bit so executeBindings can skip views whose
        // property did not change. An unknown fieldId returns false and requests nothing.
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
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        java.lang.String itemGetLabel = null;
        java.lang.String itemGetValue = null;
        int itemHiddenVisibility = 0;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel item1 = mItem;

        // 0x1f is the union of all five bits, so this test is true whenever anything is pending.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: a label-only change sets 0x4. Here 0x4 & 0x15 is nonzero while 0x4 & 0x19
            // and 0x4 & 0x13 are both zero, so only getLabel is read and only mboundView1 is
            // rewritten.
            if ((dirtyFlags & 0x15L) != 0 && item1 != null) {
                itemGetLabel = item1.getLabel();
            }
            if ((dirtyFlags & 0x19L) != 0 && item1 != null) {
                itemGetValue = item1.getValue();
            }
            // With a null item the locals keep their defaults. The row then gets visibility 0,
            // which is View.VISIBLE, and both texts are set to null.
            if ((dirtyFlags & 0x13L) != 0 && item1 != null) {
                itemHiddenVisibility = item1.getHiddenVisibility();
            }
        }
        // Each write uses the same mask as its matching read, so a view is touched only when the
        // value it shows has been re-read.
        if ((dirtyFlags & 0x13L) != 0) {
            this.mboundView0.setVisibility(itemHiddenVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemGetLabel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, itemGetValue);
        }
    }
    /**
     * All bits are set at construction. The constructor's invalidateAll then replaces them with
     * 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a list row for a CheckboxViewItem: a label showing the item's check character, a text
 * showing its data text, and the row's paddings, background and tap handling. The item is observed
 * from setItem onward. Each property change id it reports maps to its own dirty bit, so
 * executeBindings recomputes and applies only the affected view properties. Position and handler
 * are stored without touching any view, because _internalCallbackOnClick reads them, together with
 * the item, at the moment of a tap. The row's click listener is attached on the pass after
 * invalidateAll.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.listeners.OnClickListener;
import app.models.CheckboxViewItem;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.centrelinkexpressplus.R;

public class IndexOptionListItemBinding extends IndexOptionsBinding6 implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViews;
    static {
        // Only the view with id ll_sublabels is found by id; it has no expressions and lands in
        // slot 3, while the other slots come from view tags.
        sViews = new SparseIntArray();
        sViews.put(R.id.ll_sublabels, 3);
    }
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback28;

    public IndexOptionListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 is the root constraint layout, and slots 1 to 3 go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViews));
    }

    public IndexOptionListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the item, observed in slot 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (LinearLayout) bindings[3]
                , (DhsTextView) bindings[1]
        );
        this.titleLabel.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tileText.setTag(null);
        setRootTag(root);
        // Created once with source id 1 and attached to the root in executeBindings.
        mCallback28 = new OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepted ids are 307 for the item, 252 for the position and 92 for the handler. Any
        // other id returns false.
        if (307 == variableId) {
            setItem((CheckboxViewItem) variable);
        }
        else if (252 == variableId) {
            setPosition((Integer) variable);
        }
        else if (92 == variableId) {
            setHandler((IndexOptionsListView.ItemListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(CheckboxViewItem Item) {
        // Registers for item changes right away, moving slot 0's listener off any previous item
        // before the field is updated.
        updateRegistration(0, Item);
        this.viewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    /**
     * Bits 0x2 and 0x4 appear in no mask in executeBindings. The position and handler affect no
     * view; they are read only when a tap arrives.
     */
    public void setPosition(Integer Position) {
        this.selectedIndex = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }
    public void setHandler(IndexOptionsListView.ItemListener Handler) {
        this.options = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeItem((CheckboxViewItem) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(CheckboxViewItem Item, int fieldId) {
        // Each recognised id maps to one bit, and each bit selects one block in executeBindings.
        // 346 sets 0x8 (left padding), 347 sets 0x10 (right padding), 52 sets 0x20 (background),
        // 127 sets 0x40 (data text), 82 sets 0x80 (check character), 83 sets 0x100 (check color)
        // and 84 sets 0x200 (checked state). Id 0 sets 0x1, which every item mask includes, so
        // every property refreshes. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 346) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 347) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so changes made during this pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckboxViewItem item = this.viewModel;
        boolean itemIsChecked = false;
        String itemCheckCharacter = null;
        String itemDataText = null;
        int itemPaddingRight = 0;
        int itemPaddingLeft = 0;
        int itemCheckColor = 0;
        Drawable itemCreateBackground = null;
        int itemIsCheckedViewVISIBLEViewINVISIBLE = 0;

        // 0x7f9 is the union of the item bits and the invalidation bit 0x400. A pass triggered
        // only by setPosition or setHandler skips all reads.
        if ((dirtyFlags & 0x7f9L) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                    // With a null item every value keeps its default: null texts and background,
                    // zero paddings and color, and an unchecked state, so the label ends up
                    // INVISIBLE.
                    if (item != null) {
                        itemIsChecked = item.isChecked();
                    }
                    if((dirtyFlags & 0x601L) != 0) {
                        if(itemIsChecked) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // For example, a change with id 84 sets 0x200, which only the 0x601 block
                    // tests. isChecked() is re-read, and false gives INVISIBLE, which hides the
                    // label but keeps its space in the layout.
                    itemIsCheckedViewVISIBLEViewINVISIBLE = itemIsChecked ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x481L) != 0) {

                    if (item != null) {
                        itemCheckCharacter = item.getCheckCharacter();
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (item != null) {
                        itemDataText = item.getDataText();
                    }
            }
            if ((dirtyFlags & 0x409L) != 0) {

                    if (item != null) {
                        itemPaddingLeft = item.getPaddingLeft();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (item != null) {
                        itemPaddingRight = item.getPaddingRight();
                    }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (item != null) {
                        itemCreateBackground = item.createBackground();
                    }
            }
            if ((dirtyFlags & 0x501L) != 0) {

                    if (item != null) {
                        itemCheckColor = item.getCheckColor();
                    }
            }
        }
        // Runs for a right-padding change (id 347), a new item or invalidation. The value goes to
        // the label's start and to the root's end and right.
        if ((dirtyFlags & 0x411L) != 0) {

            ViewBindingAdapter.setPaddingStart(this.titleLabel, itemPaddingRight);
            ViewBindingAdapter.setPaddingEnd(this.mboundView0, itemPaddingRight);
            ViewBindingAdapter.setPaddingRight(this.mboundView0, itemPaddingRight);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            TextViewBindingAdapter.setText(this.titleLabel, itemCheckCharacter);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            this.titleLabel.setTextColor(itemCheckColor);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.titleLabel.setVisibility(itemIsCheckedViewVISIBLEViewINVISIBLE);
        }
        // Runs for a left-padding change (id 346), a new item or invalidation, and sets the root's
        // start and left padding.
        if ((dirtyFlags & 0x409L) != 0) {

            ViewBindingAdapter.setPaddingStart(this.mboundView0, itemPaddingLeft);
            ViewBindingAdapter.setPaddingLeft(this.mboundView0, itemPaddingLeft);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, itemCreateBackground);
        }
        // Only invalidateAll puts 0x400 into mDirtyFlags, so the listener is attached on the first
        // pass and after later invalidations, not on item changes.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView0.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            TextViewBindingAdapter.setText(this.tileText, itemDataText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        CheckboxViewItem item = this.viewModel;
        boolean optionsJavaLangObjectNull = false;
        IndexOptionsListView.ItemListener options = this.options;
        Integer selectedIndex = this.selectedIndex;

        optionsJavaLangObjectNull = (options) != (null);
        if (optionsJavaLangObjectNull) {

            options.onItemSelected(item, selectedIndex);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    // Bits of pending binding updates; all set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}

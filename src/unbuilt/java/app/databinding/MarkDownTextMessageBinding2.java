/*
 * Binds a message row: a container whose visibility comes from a view item, a click target whose
 * background is the item's color, and a text view showing the item's text. Clicks on the container
 * are forwarded to the item. The item is registered in observable slot 0, and onChangeItem turns
 * each field id it knows into its own bit. executeBindings uses those bits to refresh only the
 * matching view. Bit 0x1 marks a new or wholly changed item and 0x10 a full invalidation; both
 * refresh every view.
 */
package app.databinding;

import android.view.View;

import app.listeners.ClickListener;

public class MarkDownTextMessageBinding2 extends MarkDownTextMessageBinding implements ClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout container;
    public final android.view.View clickTarget;
    public final android.view.View.OnClickListener clickListener;
    // status bits
    public long dirtyFlags = -1L;

    public MarkDownTextMessageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three view slots: 0 container, 1 click target, 2 message text; there are no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MarkDownTextMessageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.clickTarget = (android.view.View) bindings[1];
        this.clickTarget.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask that executeBindings tests, so a full invalidation
                // refreshes all views and re-attaches the listener.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewItem((au.gov.welsarix.elvinor.expressplus.services.ppe.viewitems.MarkDownTextMessageViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewItem(au.gov.welsarix.elvinor.expressplus.services.ppe.viewitems.MarkDownTextMessageViewItem ViewItem) {
        // Moves the slot-0 listener to the new item before storing it, so later field changes on
        // this item reach onChangeItem.
        updateRegistration(0, ViewItem);
        this.mViewItem = ViewItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((au.gov.welsarix.elvinor.expressplus.services.ppe.viewitems.MarkDownTextMessageViewItem) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(au.gov.welsarix.elvinor.expressplus.services.ppe.viewitems.MarkDownTextMessageViewItem Item, int fieldId) {
        // Field ids map to bits as follows: 0 gives 0x1, 545 gives 0x2, 97 gives 0x4, 270 gives
        // 0x8; any other id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 545) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps changes that arrive during binding for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.ppe.viewitems.MarkDownTextMessageViewItem viewItem = this.mViewItem;
        int viewItemVisibility = 0;
        java.lang.CharSequence viewItemText = null;
        int viewItemBackgroundColor = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1, 0x8 and 0x10, so field 270 rereads only the text.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewItem.text
                viewItemText = ((viewItem != null) ? (viewItem.getText()) : (null));
            }
            // 0x13 pairs field 545 with visibility; a null item gives 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x13L) != 0) {
                // read viewItem.visibility
                viewItemVisibility = ((viewItem != null) ? (viewItem.getVisibility()) : (0));
            }
            // 0x15 pairs field 97 with the background color. After only field 97 changes, the
            // flags are 0x4; 0x4 & 0x15 is nonzero but 0x4 & 0x19 and 0x4 & 0x13 are zero, so only
            // the background is redrawn.
            if ((dirtyFlags & 0x15L) != 0) {
                // read viewItem.backgroundColor
                viewItemBackgroundColor = ((viewItem != null) ? (viewItem.getBackgroundColor()) : (0));
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.container.setVisibility(viewItemVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.container.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // A null item gives color 0, which is fully transparent, as the drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clickTarget, androidx.databinding.adapters.Converters.convertColorToDrawable(viewItemBackgroundColor));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewItemText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewItem
        au.gov.welsarix.elvinor.expressplus.services.ppe.viewitems.MarkDownTextMessageViewItem viewItem = this.mViewItem;
        // viewItem != null
        boolean viewItemJavaLangObjectNull = false;



        viewItemJavaLangObjectNull = (viewItem) != (null);
        // A click with no item set does nothing.
        if (viewItemJavaLangObjectNull) {




            viewItem.onClick();
        }
    }
}

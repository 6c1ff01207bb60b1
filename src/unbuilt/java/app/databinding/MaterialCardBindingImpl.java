/*
 * Binds an AppointmentButtonViewModel to a card of text views and a divider, and forwards taps on
 * the content layout to the view model's onClicked. setItem registers the item as observed source
 * 0, so each property change arrives through onFieldChange and sets one dirty bit. executeBindings
 * then reads only the properties whose own bit is set, or whose values are covered by the item bit
 * 0x1 or the full-rebind bit 0x20, and writes them to the views. The click listener is created
 * once and attached only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.listeners.ClickListener;
import app.model.AppointmentButtonViewModel;

import com.google.android.material.card.MaterialCardView;

public class MaterialCardBindingImpl extends SummaryBinding15 implements ClickListener.ClickHandler {

    /**
     * Starts with every bit set, so a pending bind is reported until the first executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;
    public final TextView titleView;
    public final TextView amountView;
    public final View dividerView;
    public final LinearLayout contentLayout;
    public final TextView statusView;
    public final TextView descriptionView;
    public final TextView detailView;
    public final View.OnClickListener clickListener;
    public final MaterialCardView cardView;
    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds = null;

    public MaterialCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight views are gathered; the other constructor assigns slots 0 to 7 to the fields in
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    public MaterialCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed sources: only the item itself.
        super(bindingComponent, root, 1);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.dividerView = (View) bindings[2];
        this.dividerView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.amountView = (TextView) bindings[4];
        this.amountView.setTag(null);
        this.statusView = (TextView) bindings[5];
        this.statusView.setTag(null);
        this.descriptionView = (TextView) bindings[6];
        this.descriptionView.setTag(null);
        this.detailView = (TextView) bindings[7];
        this.detailView.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to handleClick on each tap.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is set, and it is part of every mask in executeBindings, so
            // everything is rewritten.
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setItem((AppointmentButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(AppointmentButtonViewModel Item) {
        // Moves property-change observation from any previous item to this one before storing it,
        // so only the current item's changes mark this binding dirty.
        updateRegistration(0, Item);
        this.viewObservable = Item;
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
                return onChangeItem((AppointmentButtonViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(AppointmentButtonViewModel ItemVm, int fieldId) {
        // Field id 0 means the whole item changed and sets the item bit, which every property mask
        // includes. Each other id sets the bit for one property: for example, 41 sets 0x10, which
        // only the 0x31 mask tests, so only the badge visibility is reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unrecognised field ids return false, so no rebind is requested.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags under the lock means changes made during the bind
            // start a new pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemSubtitle = null;
        java.lang.String ItemBadgeText = null;
        AppointmentButtonViewModel Item = viewObservable;
        // Defaults are used when the item is null: null strings and 0 for the ints, so the text
        // color becomes 0 and the badge visibility is View.VISIBLE.
        int ItemBadgeVisibility = 0;
        int ItemIconColor = 0;
        java.lang.String ItemIconText = null;
        java.lang.String ItemDetail = null;
        java.lang.String ItemTitle = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Each mask combines one property bit with the item bit and the full-rebind bit; for
            // the icon color that is 0x20 | 0x2 | 0x1 = 0x23.
            if ((dirtyFlags & 0x23L) != 0) {
                if (Item != null) {
                    // read item.iconColor
                    ItemIconColor = Item.getIconColor();
                }
            }
            // Title, subtitle and detail have no bit of their own, so they are reread only when
            // the whole item or everything is dirty.
            if ((dirtyFlags & 0x21L) != 0) {
                if (Item != null) {
                    // read item.detail
                    ItemDetail = Item.getDetail();
                    // read item.title
                    ItemTitle = Item.getTitle();
                    // read item.subtitle
                    ItemSubtitle = Item.getSubtitle();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (Item != null) {
                    // read item.badgeText
                    ItemBadgeText = Item.getBadgeText();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (Item != null) {
                    // read item.iconText
                    ItemIconText = Item.getIconText();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (Item != null) {
                    // read item.badgeVisibility
                    ItemBadgeVisibility = Item.getBadgeVisibility();
                }
            }
        }

        // Only invalidateAll sets 0x20, so the listener is attached on a full rebind and not on
        // item changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.contentLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The icon color drives both the divider's background, converted to a color drawable,
            // and the text color of amountView.
            ViewBindingAdapter.setBackground(this.dividerView, Converters.convertColorToDrawable(ItemIconColor));
            this.amountView.setTextColor(ItemIconColor);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, ItemTitle);
            TextViewBindingAdapter.setText(this.descriptionView, ItemSubtitle);
            TextViewBindingAdapter.setText(this.detailView, ItemDetail);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // amountView shows the icon text.
            TextViewBindingAdapter.setText(this.amountView, ItemIconText);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, ItemBadgeText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The status view's visibility follows badgeVisibility, independent of its text.
            this.statusView.setVisibility(ItemBadgeVisibility);
        }
    }

    @Override
    public final void handleClick(int sourceId, View v) {
        Boolean ReferenceComparison = null;
        // Reads the item at click time, so a tap does nothing when no item is set.
        AppointmentButtonViewModel Item = viewObservable;
        // only one click source is registered, so the id is not checked
        ReferenceComparison = (Item != null);
        if (ReferenceComparison) {
            Item.onClicked();
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.iconColor
        flag 2 (0x4L): item.iconText
        flag 3 (0x8L): item.badgeText
        flag 4 (0x10L): item.badgeVisibility
        flag 5 (0x20L): null
    flag mapping end*/
}

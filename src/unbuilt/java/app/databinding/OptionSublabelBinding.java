/*
 * Binds one selectable option row to a CheckboxViewItem: title and summary text, colors,
 * visibility, padding and background, plus a click that reports the item and its index to a
 * callback. setItem registers the item as observed field 0, so item property changes arrive
 * through onFieldChange and onItemChanged as separate dirty bits, while index and callback set
 * bits 0x2 and 0x4. executeBindings snapshots the flags, reads only the item values whose bits are
 * set and writes them to their views. Bit 0x1000, set by invalidateAll, is in every mask and
 * forces a full rebind.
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

import app.listeners.ClickListener;
import app.models.CheckboxViewItem;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.centrelinkexpressplus.R;

public class OptionSublabelBinding extends IndexOptionsBinding4 implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Only the sublabel container needs an id entry, at slot 3. Slots 1 and 2 come from tagged
        // views, and slot 0 holds the root layout.
        viewIds.put(R.Id.ll_sublabels, 3);
    }

    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    /**
     * Built once in the constructor, with this binding passed as its handler and id 1. It is
     * attached to the root layout on a full rebind.
     */
    public final View.OnClickListener clickListener;

    public OptionSublabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    public OptionSublabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (LinearLayout) bindings[3]
                , (DhsTextView) bindings[1]
        );
        this.dirtyFlags = -1;

        // titleText and summaryText are base-class fields filled by the super call, so their tags
        // can only be cleared after that call returns.
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);

        this.clickListener = new ClickListener(this,1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x1000 is the invalidate-all bit. It is in every mask used by
                    // executeBindings, so the next pass rewrites all views and attaches the click
                    // listener.
                    dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 307, 252 and 92 select item, index and callback. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false.
        if (307 == variableId) {
            setItem((CheckboxViewItem) variable);
        }
        else if (252 == variableId) {
                    setIndex((Integer) variable);
        }
        else if (92 == variableId) {
                    setCallback((IndexOptionsListView.ItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the registered item, is observed; other local ids report no
                // change.
                return onItemChanged((CheckboxViewItem) object, fieldId);
        }
        return false;
    }

    // Maps each changed property of the item to its own dirty bit
    public final boolean onItemChanged(CheckboxViewItem Item, int fieldId) {
        // fieldId 0 means the whole item changed. Bit 0x1 is in every item mask, so every
        // item-derived view is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                            dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 346) {
            synchronized (this) {
                            dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 347) {
            synchronized (this) {
                            dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized (this) {
                            dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized (this) {
                            dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 513) {
            synchronized (this) {
                            dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 515) {
            synchronized (this) {
                            dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized (this) {
                            dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized (this) {
                            dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized (this) {
                            dirtyFlags |= 0x800L;
            }
            return true;
        }
        // Unknown field ids return false, so the binding does not schedule a rebind for them.
        return false;
    }

    public void setItem(CheckboxViewItem Item) {
        // Registers the new item as local field 0 so its property changes reach onFieldChange.
        // Passing a new item replaces the previous registration.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    /**
     * Index and callback are read only by handleClick. Their bits 0x2 and 0x4 match no mask in
     * executeBindings, so setting them changes no view.
     */
    public void setIndex(Integer Index) {
        this.index = Index;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }
    public void setCallback(IndexOptionsListView.ItemListener Callback) {
        this.callback = Callback;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Every local starts at a default. A null item therefore yields null text, 0 for colors,
        // padding and text size, and a null background. Because title visibility then reads false,
        // the title is hidden.
        long dirtyFlags = 0;
        int itemSummaryTextSize = 0;
        int itemTitleVisibility = 0;
        String itemSummary = null;
        String itemTitle = null;
        int itemStartPadding = 0;
        int itemEndPadding = 0;
        int itemTitleColor = 0;
        Drawable itemBackground = null;
        int itemSummaryColor = 0;
        synchronized (this) {
            // Flags are taken and zeroed under the lock, so a change during binding sets fresh
            // bits and is handled in the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CheckboxViewItem item = this.item;
        if ((dirtyFlags & 0x1101L) != 0) {
            if ((dirtyFlags & 0x1101L) != 0) {
                if (item != null) {
                    itemSummaryTextSize = item.getSummaryTextSize();
                }
            }
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            boolean itemTitleVisible = false;
            if (item != null) {
                itemTitleVisible = item.isTitleVisible();
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                // Records which visibility branch was chosen, 0x4000 for visible and 0x2000 for
                // hidden, in the local copy only.
                dirtyFlags |= itemTitleVisible ? 0x4000L : 0x2000L;
            }
            // 4 is View.INVISIBLE, so a hidden title keeps its space
            if (!itemTitleVisible) {
                itemTitleVisibility = 4;
            }
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            if ((dirtyFlags & 0x1201L) != 0) {
                if (item != null) {
                    itemTitle = item.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            if ((dirtyFlags & 0x1041L) != 0) {
                if (item != null) {
                    itemSummary = item.getSummary();
                }
            }
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            if ((dirtyFlags & 0x1009L) != 0) {
                if (item != null) {
                    itemStartPadding = item.getStartPadding();
                }
            }
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            if ((dirtyFlags & 0x1011L) != 0) {
                if (item != null) {
                    itemEndPadding = item.getEndPadding();
                }
            }
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            if ((dirtyFlags & 0x1081L) != 0) {
                if (item != null) {
                    itemSummaryColor = item.getSummaryColor();
                }
            }
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            if ((dirtyFlags & 0x1021L) != 0) {
                if (item != null) {
                    itemBackground = item.getBackground();
                }
            }
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            if ((dirtyFlags & 0x1401L) != 0) {
                if (item != null) {
                    itemTitleColor = item.getTitleColor();
                }
            }
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            View titleView = this.titleText;
            ViewBindingAdapter.setPaddingStart(titleView, itemEndPadding);
            ViewBindingAdapter.setPaddingEnd(titleView, itemEndPadding);
            ViewBindingAdapter.setPaddingEnd(this.rootLayout, itemEndPadding);
            ViewBindingAdapter.setPaddingRight(this.rootLayout, itemEndPadding);
        }
        // Each setter runs only when its mask matches, so a single property change touches one
        // view attribute.
        if ((dirtyFlags & 0x1201L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            this.titleText.setTextColor(itemTitleColor);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.titleText.setVisibility(itemTitleVisibility);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            ViewBindingAdapter.setPaddingStart(this.rootLayout, itemStartPadding);
            ViewBindingAdapter.setPaddingLeft(this.rootLayout, itemStartPadding);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, itemBackground);
        }
        // The click listener is attached only on a full rebind, which is the first pass after
        // construction or a later invalidateAll, and not on item changes.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, itemSummary);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            this.summaryText.setTextColor(itemSummaryColor);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            TextViewBindingAdapter.setTextSize(this.summaryText, itemSummaryTextSize);
        }
    }

    /**
     * Ignores the click id and view. With a non-null callback it reports the current item and
     * index, either of which may be null.
     */
    @Override
    public final void handleClick(int id, View view) {
        // localize variables for thread safety
        CheckboxViewItem item = this.item;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        IndexOptionsListView.ItemListener callback = this.callback;
        Integer index = this.index;

        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            // With a null callback the click is dropped silently.
            callback.onItemSelected(item, index);
        }
    }
}

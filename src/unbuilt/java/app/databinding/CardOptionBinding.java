/*
 * Binds a TitleDescriptionViewItem to a clickable card: three text views, the divider colour and
 * the card's enabled state come from the item and its ButtonModel, and a card click is forwarded
 * to that button. setOption stores the item and listens to it. Property changes on the item or its
 * button set bits in mDirtyFlags through onFieldChange. executeBindings later takes and clears
 * those bits and refreshes only the views whose mask they hit. Flag updates are made while holding
 * the binding's monitor, while view updates run outside it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.centrelinkexpressplus.R;
import ui.viewitems.TitleDescriptionViewItem;

public class CardOptionBinding extends ReceiptBinding15 implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The chevron and info icon are looked up by id and go into slots 5 and 6 of the
        // seven-slot array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_chevron, 5);
        sViewsWithIds.put(R.id.info_icon, 6);
    }

    @NonNull
    public final CardView cardView;
    @Nullable
    public final View.OnClickListener clickListener;

    public CardOptionBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public CardOptionBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (TextView) bindings[6]
                , (View) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.divider.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.headingText.setTag(null);
        this.messageText.setTag(null);
        this.timestampText.setTag(null);
        setRootTag(root);
        // Click id 1 comes back to handleClick as sourceId. The listener is attached to the card
        // only in a pass that carries bit 0x80.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone is enough, because every mask in executeBindings includes it. The next
            // pass therefore refreshes all views and also attaches the click listener, which no
            // other bit does.
            mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (307 == variableId) {
            setOption((TitleDescriptionViewItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOption(@Nullable TitleDescriptionViewItem Option) {
        // Registering at slot 0 moves the property listener from the previous item to this one, so
        // its later changes arrive in onFieldChange as slot 0. Bit 0x1 is in every value mask, so
        // all texts, the colour and the enabled state are recomputed.
        updateRegistration(0, Option);
        this.mOption = Option;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item registered in setOption, and slot 1 is its button, registered during
        // executeBindings. A true return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onOptionChanged((TitleDescriptionViewItem) object, fieldId);
            case 1:
                return onOptionStateChanged((ButtonModel) object, fieldId);
        }
        return false;
    }

    public final boolean onOptionChanged(TitleDescriptionViewItem Option, int fieldId) {
        // Field id 0 means the whole item changed, so bit 0x1 refreshes every value. Each other
        // recognised id sets one bit that executeBindings maps to one view. Unknown ids return
        // false and mark nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 58) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 254) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 522) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 137) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onOptionStateChanged(ButtonModel OptionState, int fieldId) {
        // Both button changes feed only the 0xc3 mask, so they re-read the button and its enabled
        // state without touching the texts or the divider.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 171) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleDescriptionViewItem option = mOption;
        String optionLabel = null;
        String optionDescription = null;
        ButtonModel optionButton = null;
        String optionTitle = null;
        int optionInfoColour = 0;
        boolean optionButtonEnabled = false;

        // Example: field 270 on the item sets 0x10. That bit passes 0xff and matches only 0x91, so
        // just the label is fetched and written to messageText, and every other view stays as it
        // was.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc3L) != 0) {
                        optionButton = (option != null) ? option.getButton() : null;
                        // Re-registering slot 1 each time the button is re-read keeps the listener
                        // on the item's current button. A null item gives a null button, which
                        // leaves the card disabled.
                        updateRegistration(1, optionButton);

                        optionButtonEnabled = optionButton != null ? optionButton.isEnabled() : false;
            }
            if ((dirtyFlags & 0x89L) != 0) {
                        optionTitle = (option != null) ? option.getTitle() : null;
            }
            if ((dirtyFlags & 0x85L) != 0) {
                        optionInfoColour = (option != null) ? option.getInfoColour() : 0;
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                        optionDescription = (option != null) ? option.getDescription() : null;
            }
            if ((dirtyFlags & 0x91L) != 0) {
                        optionLabel = (option != null) ? option.getLabel() : null;
            }
        }
        if ((dirtyFlags & 0x85L) != 0) {
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(optionInfoColour));
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            this.cardView.setEnabled(optionButtonEnabled);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.headingText, optionDescription);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, optionLabel);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.timestampText, optionTitle);
        }
    }

    // Forwards a card click to the option's button, if both are present.
    @Override
    public final void handleClick(int sourceId, View view) {
        // mOption is read at click time, so a click after setOption(null), or on an item without a
        // button, does nothing.
        TitleDescriptionViewItem option = mOption;
        boolean optionJavaLangObjectNull = (option) != (null);

        if (optionJavaLangObjectNull) {
            ButtonModel optionGetButton = option.getButton();
            boolean optionGetButtonJavaLangObjectNull = (optionGetButton) != (null);

            if (optionGetButtonJavaLangObjectNull) {
                optionGetButton.onClick();
            }
        }
    }

    /**
     * This initializer runs before the constructor body, whose invalidateAll call then narrows the
     * flags to 0x80.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): option
        flag 1 (0x2L): option.button
        flag 2 (0x4L): option.infoColour
        flag 3 (0x8L): option.title
        flag 4 (0x10L): option.label
        flag 5 (0x20L): option.description
        flag 6 (0x40L): option.button enabled state
        flag 7 (0x80L): full rebind
    flag mapping end*/
}

/*
 * Binds a ButtonTileModel to a card layout. The model's button drives the card's enabled state,
 * visibility and click. The colour-strip flag drives a divider's visibility, and the button label
 * and the title fill two text views. Setters and observable callbacks only set bits in mDirtyFlags
 * and request a rebind; executeBindings later takes and clears those bits and updates only the
 * views whose masks match. The item model is observed in slot 0 and its current button in slot 1,
 * so changes to either reach onFieldChange. Card clicks go through clickListener to handleClick,
 * which forwards them to the button.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listeners.ClickListener;
import app.models.ButtonTileModel;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ChevronCardBindingImpl extends TextTripleBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The chevron has no binding tag, so mapBindings finds it by id and stores it at index 4.
        sViewsWithIds.put(R.id.iv_chevron, 4);
    }
    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final android.view.View dividerView;
    public final android.view.View.OnClickListener clickListener;

    public ChevronCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the 5 views of the layout into indices 0 to 4 and hands the array to the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ChevronCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed-object slots: slot 0 for the item model and slot 1 for its button.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the tag that mapBindings used to locate this view; the same is done for each
        // bound view below.
        this.cardView.setTag(null);
        this.dividerView = (android.view.View) bindings[1];
        this.dividerView.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to handleClick, which does not look at it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x40 alone matches every mask tested in
                // executeBindings (0x7f, 0x41, 0x7b, 0x4b, 0x53, 0x63, 0x45 and 0x40), so one pass
                // refreshes every view and attaches the click listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again whenever a setter
            // or observed change sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false so the caller can tell the
        // variable does not belong here.
        if (307 == variableId) {
            setItemModel((ButtonTileModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(@Nullable ButtonTileModel ItemModel) {
        // Moves the slot-0 listener to the new model, so its later notifications reach
        // onFieldChange case 0.
        updateRegistration(0, ItemModel);
        this.model = ItemModel;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings except 0x40, so a new model refreshes
            // all views but does not reattach the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the item model, 1 is its button.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModel((ButtonTileModel) object, fieldId);
            case 1 :
                return onChangeItemModelButton((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemModel(ButtonTileModel ItemModel, int fieldId) {
        // Field id 0 means all properties changed, so it marks the same bit as assigning a new
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 522) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemModelButton(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ItemModelButton, int fieldId) {
        // A whole-button notification marks 0x2, the same as the button reference changing, so
        // label, visibility and enabled are all re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 545) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change arriving mid-pass sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonTileModel itemModel = this.model;
        java.lang.String itemModelTitle = null;
        boolean itemModelButtonEnabled = false;
        int itemModelButtonVisible = 0;
        int itemModelStripVisibleVISIBLEGONE = 0;
        ButtonModel itemModelButton = null;
        java.lang.String itemModelButtonLabel = null;
        boolean itemModelStripVisible = false;

        // 0x7f is the union of all model-related bits; with none set, no model getter is called.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Only a new model (0x1) or a full invalidation (0x40) re-reads the strip flag; no
            // observed field maps to it.
            if ((dirtyFlags & 0x41L) != 0) {


                if (itemModel != null) {
                    // read itemModel.stripVisible
                    itemModelStripVisible = itemModel.getColourStripVisible();
                }
                if((dirtyFlags & 0x41L) != 0) {
                    if(itemModelStripVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read itemModel.stripVisible ? View.VISIBLE : View.GONE
                itemModelStripVisibleVISIBLEGONE = ((itemModelStripVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x7b is every model bit except the title's 0x4, so a title-only change skips reading
            // the button.
            if ((dirtyFlags & 0x7bL) != 0) {

                if (itemModel != null) {
                    // read itemModel.button
                    itemModelButton = itemModel.getButton();
                }
                // Re-registers slot 1 on whichever button is current; when the model or button is
                // null this passes null and the previous button is no longer observed.
                updateRegistration(1, itemModelButton);
                // Example: a label change (field 270) sets 0x20. 0x20 & 0x63 is nonzero while 0x20
                // & 0x53 and 0x20 & 0x4b are zero, so only the label is read.
                if ((dirtyFlags & 0x63L) != 0) {

                    if (itemModelButton != null) {
                        // read itemModel.button.label
                        itemModelButtonLabel = itemModelButton.getLabel();
                    }
                }
                if ((dirtyFlags & 0x53L) != 0) {

                    if (itemModelButton != null) {
                        // read itemModel.button.visibility
                        itemModelButtonVisible = itemModelButton.getVisibility();
                    }
                }
                if ((dirtyFlags & 0x4bL) != 0) {

                    if (itemModelButton != null) {
                        // read itemModel.button.enabled
                        itemModelButtonEnabled = itemModelButton.isEnabled();
                    }
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                if (itemModel != null) {
                    // read itemModel.title
                    itemModelTitle = itemModel.getTitle();
                }
            }
        }
        // Attached only on full invalidation; the listener reads the model at click time, so a new
        // model needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {

            this.cardView.setOnClickListener(clickListener);
        }
        // With no model or button, enabled stays false and visibility stays 0 (View.VISIBLE), so
        // the card shows but is disabled.
        if ((dirtyFlags & 0x4bL) != 0) {

            this.cardView.setEnabled(itemModelButtonEnabled);
        }
        if ((dirtyFlags & 0x53L) != 0) {

            this.cardView.setVisibility(itemModelButtonVisible);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.dividerView.setVisibility(itemModelStripVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, itemModelButtonLabel);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, itemModelTitle);
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemModel
        ButtonTileModel itemModel = this.model;
        // itemModel.button
        ButtonModel itemModelButton = null;

        // Does nothing when the model or its button is null; sourceId and the clicked view are not
        // used.
        if (itemModel != null) {

            itemModelButton = itemModel.getButton();
            if (itemModelButton != null) {

                itemModelButton.onClick();
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one row of an amount-paid list: the row model's amount goes into the primary text view,
 * its paid-for date into the secondary one, and a tap on the item container asks the model to
 * notify its listener. setItemModel and observed property changes only set bits in dirtyFlags and
 * request a rebind. executeBindings later takes the bits, clears them under the lock and updates
 * only the views whose bits were set. Bit 0x1 means a new model, 0x2 and 0x4 each mean one
 * property change, and 0x8, set by invalidateAll, means every view plus the click listener must be
 * applied.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.centrelinkexpressplus.generated.callback.BindingClickListener;
import app.messages.AmountPaidRow;

public class ChevronItemBinding extends ItemListBinding implements BindingClickListener.ClickCallbackOwner {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sparseIds;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView primaryTextView;
    @androidx.annotation.NonNull
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView secondaryTextView;
    // listeners
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener clickListener;

    static {
        includedLayouts = null;
        sparseIds = new android.util.SparseIntArray();
        // Slot 4 is the chevron view, found by its view id rather than by a binding tag; it
        // reaches the superclass as a TextView and gets no field here.
        sparseIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.iv_chevron, 4);
    }

    public ChevronItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the root's views, and the next constructor
        // casts slots 0 to 4, so the slot count and casts must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts,
                sparseIds));
    }

    public ChevronItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed objects; only slot 0, the item model, is ever registered.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryTextView = (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) bindings[2];
        this.primaryTextView.setTag(null);
        this.secondaryTextView = (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) bindings[3];
        this.secondaryTextView.setTag(null);
        this.itemContainer.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new BindingClickListener(this, 1);
        // This runs after the dirtyFlags initializer, so it narrows the all-ones starting value to
        // 0x8, and the first executeBindings writes both texts and the listener.
        invalidateAll();
    }

    /**
     * Maps a property id from the observed model to a dirty bit: id 0 sets 0x1, the same bit a new
     * model sets, so both texts refresh; 34 sets 0x2 and 349 sets 0x4. Any other id returns false
     * and causes no rebind.
     */
    public final boolean onChangeItemModel(AmountPaidRow ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 349) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false and nothing is stored.
        if (307 == variableId) {
            setItemModel((AmountPaidRow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemModel(@Nullable AmountPaidRow itemModel) {
        // Registering in slot 0 routes the model's property changes to onFieldChange case 0 and
        // from there to onChangeItemModel.
        updateRegistration(0, itemModel);
        this.mItemModel = itemModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemModel((AmountPaidRow) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags inside the lock keeps any change flagged while the views
        // are being updated for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AmountPaidRow itemModel = this.mItemModel;
        java.lang.String itemModelAmountPaid = null;
        java.lang.String itemModelPaidForDate = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: after property 34 only 0x2 is set; 0x2 & 0xb is nonzero, so the amount is
            // re-read, while 0x2 & 0xd and 0x2 & 0x8 are zero, so the date view and the listener
            // stay as they are.
            if ((dirtyFlags & 0xbL) != 0) {

                // With no model both strings stay null, and the text views are given null text.
                if (itemModel != null) {
                    // read itemModel.amountPaid
                    itemModelAmountPaid = itemModel.getAmountPaid();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (itemModel != null) {
                    // read itemModel.paidForDate
                    itemModelPaidForDate = itemModel.getPaidForDate();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.primaryTextView, itemModelAmountPaid);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.secondaryTextView, itemModelPaidForDate);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.itemContainer.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void handleClick(int callbackArg, View view) {
        // Trigger listener
        AmountPaidRow model = mItemModel;
        boolean modelNotNull = false;
        // The model is read at tap time, and the callback id and view are ignored; a tap with no
        // model bound does nothing.
        if (model != null) {
            modelNotNull = true;
        }
        if (modelNotNull) {
            model.notifyListener();
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}

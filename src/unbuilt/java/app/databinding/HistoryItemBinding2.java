/*
 * Fills six text views of a history row from a history item presentation model. setHistoryItem
 * stores the item, sets bit 0x1 and requests a rebind. executeBindings then reads all six getters
 * in one pass and writes them through TextViewBindingAdapter.setText. The item is read once per
 * pass rather than observed, so later changes inside it show only after setHistoryItem or
 * invalidateAll runs again.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public class HistoryItemBinding2 extends HistoryItemBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final android.util.SparseIntArray sparseIntArray = null;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView labelView;
    public final android.widget.TextView nameView;
    public final android.widget.TextView dateView;
    public final android.widget.TextView statusView;
    public final android.widget.TextView amountView;
    public final android.widget.TextView descriptionView;

    /**
     * -1 keeps every bit set until the first executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public HistoryItemBinding2(androidx.databinding.DataBindingComponent component, android.view.View root) {
        // Seven slots: root at 0 and the six text views at 1 to 6, in the order the constructor
        // casts them.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, includedLayouts, sparseIntArray));

    }

    public void setHistoryItem(au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.HistoryItemPresentationModel HistoryItem) {
        this.presentationModel = HistoryItem;
        synchronized(this) {
            // Bit 0x1 is the item bit; the 0x3 mask in executeBindings covers both it and
            // invalidateAll's 0x2.
            dirtyFlags |= 1L;
        }
        // Announces the change under property id 307, the same id setVariable accepts.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock, so bits set during the view writes are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.HistoryItemPresentationModel historyItem = this.presentationModel;
        java.lang.String historyItemName = null;
        java.lang.String historyItemDate = null;
        android.text.Spanned historyItemAmount = null;
        java.lang.String historyItemStatus = null;
        java.lang.String historyItemLabel = null;
        android.text.Spanned historyItemDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value stays null, so each text view is given null text.
                if (historyItem != null) {
                    // read historyItem.getName()
                    historyItemName = historyItem.getName();
                    // read historyItem.getDescription()
                    historyItemDescription = historyItem.getDescription();
                    // read historyItem.getDate()
                    historyItemDate = historyItem.getDate();
                    // read historyItem.getAmount()
                    historyItemAmount = historyItem.getAmount();
                    // read historyItem.getLabel()
                    historyItemLabel = historyItem.getLabel();
                    // read historyItem.getStatus()
                    historyItemStatus = historyItem.getStatus();
                }
        }
        // Same mask as the read block, so views are written only when their values were just read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, historyItemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, historyItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, historyItemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, historyItemStatus);
            // Amount and description are Spanned, so any spans they carry reach the views along
            // with the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, historyItemAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, historyItemDescription);
        }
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
    /* flag mapping
        flag 0 (0x1L): historyItem
        flag 1 (0x2L): invalidate all
    flag mapping end*/



    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so no observable can call back here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false without touching the item.
        if (307 == variableId) {
                setHistoryItem((au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.HistoryItemPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public HistoryItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Passes zero local fields because the item is held directly, not observed.
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (android.widget.TextView) bindings[1];
        this.labelView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[3];
        this.dateView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[4];
        this.statusView.setTag(null);
        this.amountView = (android.widget.TextView) bindings[5];
        this.amountView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[6];
        this.descriptionView.setTag(null);
        setRootTag(root);
        // Starts the first pass with bit 0x2, which satisfies the 0x3 mask and fills every view.
        invalidateAll();
    }

}

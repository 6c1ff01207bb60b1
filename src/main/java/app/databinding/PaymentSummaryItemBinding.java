/*
 * Binds a payment summary tile layout whose views the ActionTilesBinding base holds, and tracks
 * pending work in a dirtyFlags bit set guarded by the instance lock. Variable id 307 routes an
 * item to setItem. Change callbacks on observed field 0 set bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings only clears the flags, so no view is written from the item here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.models.ButtonTileModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.centrelinkexpressplus.R;

public class PaymentSummaryItemBinding extends ActionTilesBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives view ids their slots in the array returned by mapBindings. Slot 0 holds the root
     * ConstraintLayout, so 5 slots are requested.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_amount_paid, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.tv_description, 3);
        viewIds.put(R.id.iv_chevron, 4);
    }

    public long dirtyFlags;
    public PaymentSummaryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    public PaymentSummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (DhsTextView) bindings[4]
                , (DhsTextView) bindings[1]
                , (DhsTextView) bindings[3]
                , (DhsTextView) bindings[2]
        );
        // -1 sets every bit until invalidateAll below narrows the flags to 0x2 and requests the
        // first rebind.
        this.dirtyFlags = -1;

        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x2L;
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
        if (307 == variableId) {
            setItem((ButtonTileModel) variable);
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
                return onItemChanged((ButtonTileModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the item dirty; any other field id returns false, telling the framework
     * that nothing changed.
     */
    public final boolean onItemChanged(ButtonTileModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                            dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setItem(ButtonTileModel Item) {
        this.mModel = Item;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings return false; no view is written in this
            // pass.
            this.dirtyFlags = 0;
        }
    }
}

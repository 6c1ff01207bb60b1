/*
 * Binding for a label/amount pair of text views that accepts a HeaderViewItem as variable 543 and
 * keeps it in the inherited model field. It tracks only dirty state: onChangeData sets bit 0x1
 * when the item reports field id 0, invalidateAll replaces the flags with 0x2, and executeBindings
 * clears them without writing to either view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import paymenthistory.HeaderViewItem;

public class LabelAmountBinding extends TextPairBinding {

    public static final IncludedLayouts includes = null;
    /**
     * The label view goes to slot 1 and the amount view to slot 2, matching the casts passed to
     * the superclass constructor.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.label, 1);
        viewsWithIds.put(R.id.amount, 2);
    }

    // views
    public final ConstraintLayout root;

    public LabelAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed-field slot, which onFieldChange routes to onChangeData as local id
        // 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2, discarding any other pending bits, and schedules executeBindings.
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
        if (543 == variableId) {
            setData((HeaderViewItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(HeaderViewItem data) {
        this.model = data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((HeaderViewItem) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeData(HeaderViewItem data, int fieldId) {
        // Field id 0 means the whole item changed; any other field id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound to views here; only the pending flags are cleared
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // pending rebind flags
    public long dirtyFlags = -1L;

    public LabelAmountBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: root, label and amount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
}

/*
 * Holds a title bar root with one TextView and an optional nested binding made through
 * DualLayoutBinding2. A PaidIntoViewItem is stored in the inherited amountObservable field.
 * setModel only stores the item and executeBindings only clears the dirty flags, so no view is
 * written from the model here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ktx.R;

import paymenthistory.PaidIntoViewItem;

public class TitleBarBinding extends AmountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    @Nullable
    public final DualLayoutBinding2 titleBinding;
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        // Maps the view with id R.id.title to index 2 of the bindings array, which is the TextView
        // passed to the superclass.
        viewsWithIds.put(R.id.title, 2);
    }

    public TitleBarBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, includedLayouts, viewsWithIds));
    }

    public TitleBarBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1
                , (TextView) bindings[2]);
        Object titleView = bindings[1];
        // If mapBindings found no view at index 1, titleBinding stays null, as its @Nullable
        // marking allows.
        this.titleBinding = (titleView != null) ? DualLayoutBinding2.bind((View) titleView) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit makes hasPendingBindings return true until executeBindings
            // clears it.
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
            setModel((PaidIntoViewItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable PaidIntoViewItem model) {
        this.amountObservable = model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((PaidIntoViewItem) object, fieldId);
        }
        return false;
    }

    public final boolean onModelChanged(PaidIntoViewItem model, int fieldId) {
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
        synchronized (this) {
            // Clears all pending bits without reading the model or touching any view.
            this.dirtyFlags = 0;
        }
    }
}

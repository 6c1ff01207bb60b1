/*
 * Binds a layout holding a single text view to an AdvanceAmountPresentationModel, which arrives
 * through setVariable or setPresentationModel. Each new model ORs bit 2 into dirtyFlags and
 * requests a rebind, and hasPendingBindings reports true while any bit is set. executeBindings
 * consumes the pending flags by resetting them to zero under the same lock that the setters use.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceAmountPresentationModel;

public class AdvanceAmountBinding9 extends AdvanceAmountBinding8 {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final TextView amountText;
    public long dirtyFlags;

    public AdvanceAmountBinding9(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings collects the one tagged view of the layout into a one-element array, and the
        // three-argument constructor reads it at index 0.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, includes, viewsWithIds));
    }

    public AdvanceAmountBinding9(DataBindingComponent component, View root, Object[] bindings) {
        // The 0 passed up means this binding observes no local fields, which matches onFieldChange
        // returning false for every id.
        super(component, root, 0);
        this.dirtyFlags = -1L;
        this.amountText = (TextView) bindings[0];
        this.amountText.setTag((Object) null);
        this.setRootTag(root);
        // invalidateAll replaces the -1 set above with bit 2, so hasPendingBindings reports true
        // until the first executeBindings.
        this.invalidateAll();
    }

    /**
     * Stores the model, marks the binding dirty and requests a rebind.
     */
    public void setPresentationModel(@Nullable AdvanceAmountPresentationModel model) {
        this.presentationModel = model;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only variable id 307 is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (307 == variableId) {
            this.setPresentationModel(
                    (AdvanceAmountPresentationModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }
}

/*
 * Binds one presentation model's literal text into a label inside a frame root. Setting the model
 * or invalidating the whole binding sets bits in dirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the instance lock. When bit 0x1 or 0x2 is set, it reads
 * getLiteral from the model and writes it to labelView. The two-argument constructor maps the
 * root's views into a two-slot array and hands it to the three-argument one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.DeductionsPaymentTypePresentationModel;

public class DeductionsPaymentTypeBinding2 extends DeductionsPaymentTypeBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap = null;
    public final FrameLayout rootLayout;
    public final TextView labelView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2; bit 0x1
     * marks a newly set presentation model.
     */
    public long dirtyFlags = -1L;

    public DeductionsPaymentTypeBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: the frame root at index 0 and the label at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    @Override
    public void setPresentationModel(DeductionsPaymentTypePresentationModel presentationModel) {
        this.deductionsPaymentType = presentationModel;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x1L;
        }
        // Observers are told under variable id 126, the same id that setVariable accepts.
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets fresh bits, and the next pass picks it up instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String deductionsPaymentTypeLabel = null;
        DeductionsPaymentTypePresentationModel deductionsPaymentType = this.deductionsPaymentType;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null model leaves the label value null, so the text view is cleared instead of
            // keeping the previous literal.
            if (deductionsPaymentType != null) {
                // read deductionsPaymentType.getLiteral()
                deductionsPaymentTypeLabel = deductionsPaymentType.getLiteral();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, deductionsPaymentTypeLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, separate from the setter's 0x1; both fall inside the 0x3 mask, so
            // either one refreshes the label.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is never registered as an observable, so no field change marks this binding
        // dirty; only the setter and invalidateAll do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable does not belong to this
        // layout; a value of the wrong type throws ClassCastException from the cast.
        if (126 == variableId) {
            setPresentationModel((DeductionsPaymentTypePresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public DeductionsPaymentTypeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that was used to find the view during mapping.
        this.rootLayout.setTag(null);
        this.labelView = (android.widget.TextView) bindings[1];
        this.labelView.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the label is set (to null) even if no model is ever assigned.
        invalidateAll();
    }

}

/*
 * Binds a layout whose only tracked view is its root LinearLayout to a payment presentation model.
 * The two-argument constructor maps the root's views into an array and hands it to the
 * three-argument constructor, which clears tags and calls invalidateAll. executeBindings only
 * clears the dirty flags and writes no view values, so storing a model through setVariable or
 * setPaymentWhoModel leaves the views as they are.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public class AddPaymentWhoBinding10 extends AddPaymentWhoBinding9 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final android.util.SparseIntArray sparseIntArray = null;
    public final android.widget.LinearLayout rootLayout;

    /**
     * Starts at -1 so every bit is set until the first executeBindings; hasPendingBindings reports
     * true while any bit is nonzero.
     */
    public long dirtyFlags = -1L;

    public AddPaymentWhoBinding10(androidx.databinding.DataBindingComponent component, android.view.View root) {
        // Asks mapBindings for one slot, the root at index 0, with no included layouts and no
        // view-id table.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, includedLayouts, sparseIntArray));

    }

    public void setPaymentWhoModel(au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhoPresentationModel PaymentWhoModel) {
        this.mPresentationModel = PaymentWhoModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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



    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x2 rather than ORing it in, then schedules a
                // rebind.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false so the caller knows nothing
        // was stored.
        if (307 == variableId) {
                setPaymentWhoModel((au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhoPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public AddPaymentWhoBinding10(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Passes zero local fields, so no observables are registered and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

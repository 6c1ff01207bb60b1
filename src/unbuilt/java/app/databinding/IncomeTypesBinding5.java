/*
 * Wires the done button of an income types screen to a presenter. setPresenter stores the
 * presenter under bit 0x1 and requests a rebind. executeBindings attaches the click listener only
 * on a full invalidate (0x2), and handleClick calls the presenter's onDone when one is set, so a
 * click before setPresenter does nothing.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.inc.incometypes.IncomeTypesContract;
import app.listeners.ClickListener;

public class IncomeTypesBinding5 extends IncomeTypesBinding4 implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final android.util.SparseIntArray sparseIntArray = null;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.Button button;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    /**
     * -1 until the first pass; bit 0x1 is the presenter and 0x2 is invalidate all.
     */
    public long dirtyFlags = -1L;

    public IncomeTypesBinding5(androidx.databinding.DataBindingComponent component, android.view.View root) {
        // Two slots: root layout at 0 and button at 1.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, includedLayouts, sparseIntArray));

    }


    @Override
    public void setPresenter(IncomeTypesContract.Presenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        // Announces the change under property id 379, the id setVariable checks.
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Presenter changes set only 0x1 and do not reattach the listener; handleClick reads the
        // presenter field at click time instead.
        if((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(this.clickListener);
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
        flag 0 (0x1L): presenter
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
        // No local fields are registered, so nothing calls back here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (379 == variableId) {
                setPresenter((IncomeTypesContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void handleClick(int id, android.view.View view) {
        // presenter not null
        IncomeTypesContract.Presenter presenter1 = this.presenter;
        // The presenter is copied to a local before the null check, so the check and the call use
        // the same reference.
        if ((presenter1) != (null)) {
            presenter1.onDone();
        }
    }

    public IncomeTypesBinding5(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero local fields, because the presenter is not observed.
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button = (android.widget.Button) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);

        // Sets 0x2 so the first pass attaches clickListener (id 1) to the button.
        invalidateAll();
    }

}

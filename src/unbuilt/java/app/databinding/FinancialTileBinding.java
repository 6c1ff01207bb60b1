/*
 * Binds a tile layout that shows one action tile built from a credits-tile object, plus a heading
 * view found by id. setFinancialObservable stores the object in the superclass's viewModel field
 * and marks bit 0x1. executeBindings asks that object for its tile view model and hands it to the
 * action tile through setContent. There are no included layouts and no observed fields, so pending
 * work comes only from this binding's own flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;

public class FinancialTileBinding extends FinancialBinding {

    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The heading view carries an id and no expression, so it is placed in slot 2 by id. It is
        // passed up to the superclass and never written here.
        viewIdMap.put(R.id.tv_heading, 2);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile mboundView1;

    public FinancialTileBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the ConstraintLayout root, 1 is the action tile and 2 is the heading.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    public FinancialTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setFinancialObservable((au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.financial.CreditsTile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFinancialObservable(au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.financial.CreditsTile FinancialObservable) {
        // The object is held but not watched. A new tile model inside the same object shows only
        // after another setFinancialObservable or an invalidateAll.
        this.viewModel = FinancialObservable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel viewModel = null;
        au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.financial.CreditsTile viewModelViewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no object set, viewModel stays null and setContent receives null. Example:
                // the constructor leaves the flags at 0x2, and 0x2 & 0x3 is nonzero, so the first
                // pass calls setContent(null) if nothing has been set yet.
                if (viewModelViewModel != null) {
                    // read viewModel.viewModel()
                    viewModel = viewModelViewModel.getViewModel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setContent(viewModel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}

/*
 * Shows one CombinedIncomeComponent: its name, total, customer and partner strings in text views,
 * and a grid that is visible only while component.isPartnered() is true. The component is
 * registered as an observable, so both setComponent and a whole-object change notice from it set
 * bit 0x1. executeBindings then re-reads every property at once and rewrites all five views in one
 * block.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.services.fie.model.CombinedIncomeComponent;

public class CombinedIncomeBinding4 extends CombinedIncomeBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray sparseIds;

    public final LinearLayout container;

    public final TextView nameText;

    public final TextView totalText;

    public final GridLayout partnerGrid;

    public final TextView customerText;

    public final TextView partnerText;

    /**
     * Bits: 0x1 component replaced or changed as a whole, 0x4 full refresh. Both fall inside the
     * 0x5 mask that drives the single update block.
     */
    public long mDirtyFlags;

    static {
        includedLayouts = null;
        // With no id map, all six slots that mapBindings returns are found through the binding
        // tags on the views.
        sparseIds = null;
    }
    public CombinedIncomeBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sparseIds));
    }
    public CombinedIncomeBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the only local observable field, the component, which setComponent
        // registers as field 0.
        super(bindingComponent, root, 1
            );
        // All bits stay set until invalidateAll replaces them with 0x4 and schedules the first
        // pass.
        this.mDirtyFlags = -1L;
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.totalText = (TextView) bindings[2];
        this.totalText.setTag(null);
        this.partnerGrid = (GridLayout) bindings[3];
        this.partnerGrid.setTag(null);
        this.customerText = (TextView) bindings[4];
        this.customerText.setTag(null);
        this.partnerText = (TextView) bindings[5];
        this.partnerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in the 0x5 mask, so a full refresh reads the component even if none was
                // set, which writes null texts and hides the grid.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 307 maps to setComponent and 252 to setCount. Other ids return false.
        if (307 == variableId) {
            setComponent((au.gov.welsarix.elvinor.expressplus.services.fie.model.CombinedIncomeComponent) variable);
        }
        else if (252 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setComponent(CombinedIncomeComponent Component) {
        // Registering before storing moves the listener from the old component to the new one, so
        // later notices arrive through onFieldChange as local field 0.
        updateRegistration(0, Component);
        this.mComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    public void setCount(java.lang.Integer Count) {
        // Only stores the value. No dirty bit, notice or rebind follows, and executeBindings does
        // not read mCount.
        this.mCount = Count;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComponent((au.gov.welsarix.elvinor.expressplus.services.fie.model.CombinedIncomeComponent) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeComponent(CombinedIncomeComponent Component, int fieldId) {
        // Only field id 0, a whole-object notice, marks the views dirty. A notice for a single
        // property id returns false and schedules nothing, so the component has to announce
        // changes as a whole for the views to update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        java.lang.String componentTotal = null;
        CombinedIncomeComponent component = mComponent;
        java.lang.String componentPartner = null;
        java.lang.String componentName = null;
        int componentPartneredVISIBLEComponentPartneredGONE = 0;
        boolean componentPartnered = false;
        java.lang.String componentCustomer = null;

        // Example: a null component leaves every string null and componentPartnered false, so all
        // texts are cleared and the grid becomes GONE.
        if ((dirtyFlags & 0x5L) != 0) {



                if (component != null) {
                    // read component.total
                    componentTotal = component.getTotal();
                    // read component.partner
                    componentPartner = component.getPartner();
                    // read component.name
                    componentName = component.getName();
                    // read component.partnered
                    componentPartnered = component.isPartnered();
                    // read component.customer
                    componentCustomer = component.getCustomer();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(componentPartnered) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read component.partnered ? VISIBLE : GONE
                componentPartneredVISIBLEComponentPartneredGONE = ((componentPartnered) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, componentName);
            TextViewBindingAdapter.setText(this.totalText, componentTotal);
            // GONE rather than INVISIBLE, so an unpartnered component leaves no empty space where
            // the grid was.
            this.partnerGrid.setVisibility(componentPartneredVISIBLEComponentPartneredGONE);
            TextViewBindingAdapter.setText(this.customerText, componentCustomer);
            TextViewBindingAdapter.setText(this.partnerText, componentPartner);
        }
    }

}

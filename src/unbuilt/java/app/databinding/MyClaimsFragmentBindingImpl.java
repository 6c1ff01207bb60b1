/*
 * Connects a MyClaimsViewObservable to a LinearLayout that holds an included primary button layout
 * and a RecyclerView. setMyClaims, through variable id 307, sets bit 0x2, a change in the observed
 * ButtonModel sets 0x1, and invalidateAll sets 0x4. executeBindings then fetches the button model
 * from the observable, observes it in slot 0 and hands it to the included button binding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * that nested binding, so both are refreshed and bound together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.ccm.myclaims.MyClaimsViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class MyClaimsFragmentBindingImpl extends MyClaimsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 3 binding indices: the included dhs_button_primary layout takes index 1 under
        // root 0, and the claims list reached by id takes index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"dhs_button_primary"},
            new int[] {1},
            new int[] {R.layout.dhs_button_primary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_claims, 2);
    }
    // views
    public final LinearLayout mboundView0;
    public final DhsButtonPrimaryBinding mboundView1;

    public MyClaimsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MyClaimsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        this.mboundView1 = (DhsButtonPrimaryBinding) bindings[1];
        // Marks the included button binding as contained in this one.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated as well, so a full refresh also redraws the button.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the button binding counts as pending here, even when this binding's own
        // flags are clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setMyClaims((MyClaimsViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyClaims(MyClaimsViewObservable MyClaims) {
        // The observable itself is not registered for changes. Its button model is fetched again
        // only when one of the three bits is set.
        this.mMyClaims = MyClaims;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(ButtonModel Model, int fieldId) {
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
        // localize variables for thread safety
        ButtonModel buttonModel = null;
        MyClaimsViewObservable myClaims = mMyClaims;

        if ((dirtyFlags & 0x7L) != 0) {
                if (myClaims != null) {
                    buttonModel = myClaims.getButtonModel();
                }
                // Registering on each pass moves slot 0 to the current button model, and a null
                // observable or button model clears the slot.
                updateRegistration(0, buttonModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three bits, including a change inside the button model itself, sends the
            // model again so the nested binding picks up its state.
            this.mboundView1.setModel(buttonModel);
        }
        // This runs whatever the flags are, so the button's own pending bindings execute in the
        // same pass as this binding's.
        executeBindingsOn(mboundView1);
    }
    // pending-binding bit flags; all bits set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}

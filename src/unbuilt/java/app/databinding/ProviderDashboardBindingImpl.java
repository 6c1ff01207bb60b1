/*
 * Binds a ProviderDashboardViewObservable to a progress bar; the recycler view is only handed to
 * the base class. setProviderDashboard stores the observable and marks bit 0x2. executeBindings
 * gets a LiveData from g(), registers it in observer slot 0 and copies its current Integer into
 * the progress bar. Later changes to that LiveData arrive through onFieldChange slot 0 and
 * onProgressChanged, which set bit 0x1 so that the next pass re-reads the value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.providerdashboard.ProviderDashboardViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ProviderDashboardBindingImpl extends ProviderDashboardBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Lets mapBindings find the recycler view by its id and place it at index 2 of the
        // bindings array.
        sViewsWithIds.put(R.id.rv_providers, 2);
    }
    public final ConstraintLayout rootLayout;
    // dirty bits: 0x1 progress LiveData changed, 0x2 observable set, 0x4 full rebind
    public long dirtyFlags = -1;

    public ProviderDashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ProviderDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, matching the single LiveData registered at slot 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setProviderDashboard((ProviderDashboardViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProviderDashboard(ProviderDashboardViewObservable providerDashboard) {
        this.mProviderDashboard = providerDashboard;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onProgressChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onProgressChanged(LiveData<Integer> Progress, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true; other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        SellaNorAddChildAbstractViewObservable providerDashboard = this.mProviderDashboard;
        LiveData<Integer> providerDashboardG = null;
        Integer providerDashboardGGetValue = null;
        int providerDashboardGGetValueUnboxProgress = 0;

        // The 0x7 mask covers all three bits, so a new observable, a LiveData change or a full
        // invalidation each repeat the whole read chain.
        if ((dirtyFlags & 0x7L) != 0) {

                if (providerDashboard != null) {
                    // read providerDashboard.g()
                    providerDashboardG = providerDashboard.g();
                }
                // Registering on every pass ties slot 0 to whichever LiveData the current
                // observable returns, or to null when there is no observable.
                updateLiveDataRegistration(0, providerDashboardG);

                if (providerDashboardG != null) {
                    // read providerDashboard.g().getValue()
                    providerDashboardGGetValue = providerDashboardG.getValue();
                }

                // safeUnbox turns a null value into 0, so a missing observable or an unset
                // LiveData leaves the progress at 0 instead of throwing.
                providerDashboardGGetValueUnboxProgress = ViewDataBinding.safeUnbox(providerDashboardGGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: the LiveData is set to 40, onProgressChanged sets 0x1, and the next pass
            // reads 40 and calls setProgress(40).
            this.progressBar.setProgress(providerDashboardGGetValueUnboxProgress);
        }
    }
}

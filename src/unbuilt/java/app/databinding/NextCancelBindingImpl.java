/*
 * Binds a next/cancel button row: a LinearLayout root with two included button layouts, each
 * driven by a ButtonModel taken from the observable. Setting the observable marks bit 4, a change
 * reported by the primary or tertiary model marks bit 1 or 2, and invalidateAll marks bit 8.
 * executeBindings snapshots and clears these bits and re-reads only the models whose bits are set.
 * It then re-registers listeners on those models, hands them to the included bindings and runs
 * those bindings at once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.NextCancelViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class NextCancelBindingImpl extends NextCancelBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: the root at index 0 contains two included layouts, which
        // mapBindings places in slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"dhs_button_primary", "dhs_button_tertiary"},
                new int[]{1, 2},
                new int[]{au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_button_primary, R.layout.dhs_button_tertiary});
        sViewsWithIds = null;
    }

    public final LinearLayout mboundView0;
    public final WidgetModelBinding2 mboundView1;
    public final WidgetModelBinding mboundView2;
    public long mDirtyFlags = -1L;

    public NextCancelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public NextCancelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are reserved, for listeners on the primary model (0) and the
        // tertiary model (1).
        super(bindingComponent, root, 2
        );
        this.mboundView1 = (WidgetModelBinding2) bindings[1];
        // Registering the included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (WidgetModelBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        // Included bindings are invalidated too, so a full refresh reaches their views as well.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((NextCancelViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setObservable(@Nullable NextCancelViewObservable Observable) {
        // The observable is not registered for changes, so only calling this setter makes its
        // models be read again.
        this.mobservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so any lifecycle-aware data in the included layouts follows the same owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPrimaryModelChanged((ButtonModel) object, fieldId);
            case 1 :
                return onTertiaryModelChanged((ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onPrimaryModelChanged(ButtonModel ButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    public final boolean onTertiaryModelChanged(ButtonModel ButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2;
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

        NextCancelViewObservable Observable = mobservable;
        ButtonModel primaryModel = null;
        ButtonModel tertiaryModel = null;

        if ((dirtyFlags & 15) != 0) {


            // Mask 13 is bits 1, 4 and 8: the primary model changed, a new observable was set, or
            // everything was invalidated. Mask 14 below swaps bit 1 for bit 2 to cover the
            // tertiary model.
            if ((dirtyFlags & 13) != 0) {
                    if (Observable != null) {
                        // read Observable.primaryModel
                        primaryModel = Observable.getPrimaryModel();
                    }
                // Re-points slot 0's listener at the current model and drops the one on any
                // previous model. A null observable leaves the model null.
                updateRegistration(0, primaryModel);
            }
            if ((dirtyFlags & 14) != 0) {
                    if (Observable != null) {
                        // read Observable.tertiaryModel
                        tertiaryModel = Observable.getTertiaryModel();
                    }
                updateRegistration(1, tertiaryModel);
            }
        }
        if ((dirtyFlags & 13) != 0) {
            this.mboundView1.setModel(primaryModel);
        }
        if ((dirtyFlags & 14) != 0) {
            this.mboundView2.setModel(tertiaryModel);
        }
        // Runs the included bindings now, so the models just set appear in this same pass rather
        // than on a later frame.
        ViewDataBinding.executeBindingsOn(mboundView1);
        ViewDataBinding.executeBindingsOn(mboundView2);
    }
}

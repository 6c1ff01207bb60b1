/*
 * Binds a layout whose root is a CardLayoutBindable to an INMPresentationModel by passing the
 * model's change-set list to ChangeSetBinders.bindChangeSets. mDirtyFlags holds 0x1 when the
 * change-set LiveData fires, 0x2 when the model is replaced and 0x4 on a full invalidate; each of
 * these leads to the same single rebind of the card.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel;

import java.util.List;

public class ViewContentBinding extends ViewContentBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;
    
    public ViewContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped: slot 0, the root itself, which becomes cardLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ViewContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CardLayoutBindable) bindings[0]
            );
        this.cardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted; other ids return false.
        if (307 == variableId) {
            setModel((INMPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable INMPresentationModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelChangeSets((LiveData<List<ChangeSet>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelChangeSets(LiveData<List<ChangeSet>> ModelChangeSets, int fieldId) {
        // Only fieldId 0 marks the change sets dirty; other field ids return false.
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
        // The bits are copied and cleared under the lock, so a change during binding schedules its
        // own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the registration and the value come from the same model.
        INMPresentationModel model = mModel;
        List<ChangeSet> modelChangeSetsGet = null;
        LiveData<List<ChangeSet>> modelChangeSets = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    modelChangeSets = model.getChangeSets();
                }
                // Slot 0 now follows the current LiveData, or points at null when there is no
                // model, so later emissions reach onChangeModelChangeSets.
                updateLiveDataRegistration(0, modelChangeSets);

                if (modelChangeSets != null) {
                    modelChangeSetsGet = modelChangeSets.getValue();
                }
        }
        // The list passed on may be null, either because there is no model or because the LiveData
        // has no value yet.
        if ((dirtyFlags & 0x7L) != 0) {
            au.gov.welsarix.elvinor.expressplus.libs.binders.ChangeSetBinders.bindChangeSets(this.cardLayout, modelChangeSetsGet);
        }
    }
}

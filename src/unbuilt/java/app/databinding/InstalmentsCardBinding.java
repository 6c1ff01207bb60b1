/*
 * Binds an InstalmentsPresentationModel to a card layout by passing two of its LiveData values to
 * ChangeSetBinders on cardLayout: a Boolean flag and a list of ChangeSet. Setting the model, or a
 * change from either LiveData, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes those bits under the lock and refreshes only the parts whose mask matches. Each time
 * the model is re-read, the LiveData it returns is registered again, so later emissions arrive
 * through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.binders.ChangeSetBinders;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.InstalmentsPresentationModel;

import java.util.List;

public class InstalmentsCardBinding extends InstalmentsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout mboundView0;

    public InstalmentsCardBinding(DataBindingComponent bindingComponent, View root) {
        // Maps two binding slots from the root: slot 0 is the root LinearLayout and slot 1 is the
        // CardLayoutBindable handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public InstalmentsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, which are the two LiveData registrations
        // with local ids 0 and 1.
        super(bindingComponent, root, 2
            , (CardLayoutBindable) bindings[1]
            );
        this.cardLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by the
                // full-rebind bit 0x8, which both masks in executeBindings include.
                mDirtyFlags = 0x8L;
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
        // Only variable id 307 is handled. Any other id leaves the binding unchanged and returns
        // false, so the caller knows it was not taken.
        if (307 == variableId) {
            setPresentationModel((InstalmentsPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentationModel(InstalmentsPresentationModel PresentationModel) {
        this.mPresentationModel = PresentationModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the flag LiveData and id 1 is the change-set list, matching the
                // ids passed to updateLiveDataRegistration. The casts rely on that pairing.
                return onChangeFlagLiveData((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeChangeSetsLiveData((LiveData<List<ChangeSet>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFlagLiveData(LiveData<Boolean> FlagLiveData, int fieldId) {
        // Only field id 0 marks the flag dirty. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeChangeSetsLiveData(LiveData<List<ChangeSet>> ChangeSetsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        Boolean flagLiveDataGetValue = null;
        InstalmentsPresentationModel presentationModel = mPresentationModel;
        List<ChangeSet> changeSetsLiveDataGetValue = null;

        // Mask 0xd is the flag, model and full-rebind bits; 0xe is the same with the change-set
        // bit in place of the flag bit. Example: if only the change-set LiveData fires, dirtyFlags
        // is 0x2. Then 0x2 & 0xd is 0, so the flag is not re-read, while 0x2 & 0xe is 0x2, so the
        // list is re-read and rebound.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                    LiveData<Boolean> flagLiveData = null;
                    if (presentationModel != null) {
                        // read presentationModel.getFlagLiveData()
                        flagLiveData = presentationModel.getFlagLiveData();
                    }
                    // Registering on every re-read keeps local field 0 observing whichever
                    // LiveData the current model returns, including after setPresentationModel
                    // replaces the model.
                    updateLiveDataRegistration(0, flagLiveData);

                    if (flagLiveData != null) {
                        // read presentationModel.getFlagLiveData().getValue()
                        flagLiveDataGetValue = flagLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    LiveData<List<ChangeSet>> changeSetsLiveData = null;
                    if (presentationModel != null) {
                        // read presentationModel.getChangeSetsLiveData()
                        changeSetsLiveData = presentationModel.getChangeSetsLiveData();
                    }
                    updateLiveDataRegistration(1, changeSetsLiveData);

                    if (changeSetsLiveData != null) {
                        // read presentationModel.getChangeSetsLiveData().getValue()
                        changeSetsLiveDataGetValue = changeSetsLiveData.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // If the model is null, or the LiveData holds no value yet, the binder receives null.
            ChangeSetBinders.setFlag(this.cardLayout, flagLiveDataGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ChangeSetBinders.setChangeSets(this.cardLayout, changeSetsLiveDataGetValue);
        }
    }
    // dirty flags: 0x1 flag live data, 0x2 change sets live data, 0x4 presentation model, 0x8 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds an advances presentation model to seven views: two lists of advance items, each with its
 * layout resource and click listener, plus visibilities for labels and lists driven by Integer
 * LiveData. Setting the model or a LiveData change ORs a bit into mDirtyFlags and requests a
 * rebind; executeBindings later snapshots and clears those bits, re-reads only the groups whose
 * mask matches, re-registers each LiveData in its numbered slot, then pushes values to views. Slot
 * numbers given to updateLiveDataRegistration must match the cases in onFieldChange, and each mask
 * joins a group's own bit with 0x40 (new model) and 0x80 (full invalidation).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdvanceListBindingImpl extends ViewAdvancesBinding7 {

    /**
     * Both are null, so mapBindings gets no include or id-only view information for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    @NonNull
    public final android.widget.LinearLayout listContainer;
    @NonNull
    public final android.widget.TextView totalLabel;
    @NonNull
    public final android.widget.TextView countLabel;
    @NonNull
    public final android.widget.TextView statusLabel;
    /**
     * Filled by bindAdvanceList with the current items, and shown or hidden together with
     * statusLabel by currentVisibility.
     */
    @NonNull
    public final au.gov.welsarix.elvinor.expressplus.services.advances.views.AdvListViewShowingAllChildren pendingList;
    @NonNull
    public final android.widget.TextView amountLabel;
    /**
     * Filled by bindAdvanceList with the past advance items, and shown or hidden together with
     * amountLabel by pastVisibility.
     */
    @NonNull
    public final au.gov.welsarix.elvinor.expressplus.services.advances.views.AdvListViewShowingAllChildren historyList;
    
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x80 before any
     * binding pass runs.
     */
    public long mDirtyFlags = -1L;

    public AdvanceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps seven views, indices 0 to 6, from the root and delegates; these indices must match
        // the casts in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AdvanceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observation slots, one for each LiveData that onFieldChange handles, slots 0
        // to 5.
        super(bindingComponent, root, 6
            );
        // Each view is cast from its mapped index and its tag cleared, so the tag used during
        // mapping isn't left on the view.
        this.listContainer = (android.widget.LinearLayout) bindings[0];
        this.listContainer.setTag(null);
        this.totalLabel = (android.widget.TextView) bindings[1];
        this.totalLabel.setTag(null);
        this.countLabel = (android.widget.TextView) bindings[2];
        this.countLabel.setTag(null);
        this.statusLabel = (android.widget.TextView) bindings[3];
        this.statusLabel.setTag(null);
        this.pendingList = (au.gov.welsarix.elvinor.expressplus.services.advances.views.AdvListViewShowingAllChildren) bindings[4];
        this.pendingList.setTag(null);
        this.amountLabel = (android.widget.TextView) bindings[5];
        this.amountLabel.setTag(null);
        this.historyList = (au.gov.welsarix.elvinor.expressplus.services.advances.views.AdvListViewShowingAllChildren) bindings[6];
        this.historyList.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings reads all values even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x80 alone matches every mask in executeBindings, so all six
        // groups are re-read.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including one set after the last executeBindings cleared the flags,
        // counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 307 is handled and is cast to ViewAdvancesPresentationModel, so a value of another
     * type throws ClassCastException while null passes the cast; any other id returns false and
     * leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setPresentationModel((au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ViewAdvancesPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentationModel(@Nullable au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ViewAdvancesPresentationModel PresentationModel) {
        // Writes the field inherited from ViewAdvancesBinding7, then sets bit 0x40, which is part
        // of every mask below, so the next pass re-reads every getter and re-registers all six
        // LiveData slots.
        this.presentationModel = PresentationModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvanceItemPresentationModel>>) object, fieldId);
            case 1 :
                return onChangeFlagB((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeFlagA((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeCountB((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeItemsB((androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvanceItemPresentationModel>>) object, fieldId);
            case 5 :
                return onChangeFlagC((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the current items LiveData; only field id 0 sets bit 0x1, and returning true
     * makes ViewDataBinding request a rebind while false ignores the event.
     */
    public final boolean onChangeItems(androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvanceItemPresentationModel>> presentationModelCurrentItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, noAdvancesVisibility; bit 0x2 re-runs only the 0xc2 group, which sets countLabel's
     * visibility.
     */
    public final boolean onChangeFlagB(androidx.lifecycle.LiveData<java.lang.Integer> presentationModelNoAdvancesVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, pastVisibility; bit 0x4 re-runs only the 0xc4 group, the visibility of amountLabel
     * and historyList.
     */
    public final boolean onChangeFlagA(androidx.lifecycle.LiveData<java.lang.Integer> presentationModelPastVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, currentVisibility; bit 0x8 re-runs only the 0xc8 group, the visibility of
     * statusLabel and pendingList.
     */
    public final boolean onChangeCountB(androidx.lifecycle.LiveData<java.lang.Integer> presentationModelCurrentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, past advance items; bit 0x10 re-runs the 0xd0 group, which rebinds historyList.
     */
    public final boolean onChangeItemsB(androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvanceItemPresentationModel>> presentationModelPastAdvanceItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, pastOnlyVisibility; bit 0x20 re-runs the 0xe0 group, which sets totalLabel's
     * visibility.
     */
    public final boolean onChangeFlagC(androidx.lifecycle.LiveData<java.lang.Integer> presentationModelPastOnlyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots the bits and clears them under the lock, so a change arriving while views are
        // updated sets fresh bits and is picked up by the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null model or null LiveData leaves behind: layout resources
        // and visibilities stay 0, lists and listeners stay null.
        int presentationModelCurrentLayoutRes = 0;
        androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvanceItemPresentationModel>> presentationModelCurrentItems = null;
        int presentationModelPastLayoutRes = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> presentationModelNoAdvancesVisibility = null;
        android.widget.AdapterView.OnItemClickListener presentationModelPastItemClickListener = null;
        androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvanceItemPresentationModel>> presentationModelPastAdvanceItems = null;
        androidx.lifecycle.LiveData<java.lang.Integer> presentationModelPastVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> presentationModelCurrentVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> presentationModelPastOnlyVisibility = null;
        int presentationModelNoAdvancesVisibilityValueInt = 0;
        java.util.List<au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvanceItemPresentationModel> presentationModelCurrentItemsValue = null;
        android.widget.AdapterView.OnItemClickListener presentationModelCurrentItemClickListener = null;
        java.lang.Integer presentationModelNoAdvancesVisibilityValue = null;
        int presentationModelPastVisibilityInt = 0;
        java.util.List<au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvanceItemPresentationModel> presentationModelPastAdvanceItemsValue = null;
        int presentationModelPastOnlyVisibilityInt = 0;
        java.lang.Integer presentationModelCurrentVisibilityValue = null;
        java.lang.Integer presentationModelPastVisibilityValue = null;
        int presentationModelCurrentVisibilityInt = 0;
        java.lang.Integer presentationModelPastOnlyVisibilityValue = null;
        // Read once into a local, so every group in this pass works on the same model even if
        // setPresentationModel runs meanwhile.
        au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ViewAdvancesPresentationModel presentationModel = this.presentationModel;

        // 0xc1 = 0x80 | 0x40 | 0x1: runs on full invalidation, on a new model, or when the current
        // items LiveData changes.
        if ((dirtyFlags & 0xc1L) != 0) {


                if (presentationModel != null) {
                    // read presentationModel.getCurrentLayoutRes()
                    presentationModelCurrentLayoutRes = presentationModel.getCurrentLayoutRes();
                    // read presentationModel.getCurrentItems()
                    presentationModelCurrentItems = presentationModel.getCurrentItems();
                    // read presentationModel.getCurrentItemClickListener()
                    presentationModelCurrentItemClickListener = presentationModel.getCurrentItemClickListener();
                }
            // Runs even when the model is null; registering null in slot 0 drops the observation
            // of the previous model's LiveData.
            updateLiveDataRegistration(0, presentationModelCurrentItems);


            if (presentationModelCurrentItems != null) {
                // read presentationModel.currentItems.getValue()
                presentationModelCurrentItemsValue = presentationModelCurrentItems.getValue();
            }
        }
        // 0xd0 = 0x80 | 0x40 | 0x10: the past list group, re-read on invalidation, on a new model,
        // or when the past items LiveData in slot 4 changes.
        if ((dirtyFlags & 0xd0L) != 0) {


                if (presentationModel != null) {
                    // read presentationModel.getPastLayoutRes()
                    presentationModelPastLayoutRes = presentationModel.getPastLayoutRes();
                    // read presentationModel.getPastItemClickListener()
                    presentationModelPastItemClickListener = presentationModel.getPastItemClickListener();
                    // read presentationModel.getPastAdvanceItems()
                    presentationModelPastAdvanceItems = presentationModel.getPastAdvanceItems();
                }
            updateLiveDataRegistration(4, presentationModelPastAdvanceItems);


            if (presentationModelPastAdvanceItems != null) {
                // read presentationModel.pastAdvanceItems.getValue()
                presentationModelPastAdvanceItemsValue = presentationModelPastAdvanceItems.getValue();
            }
        }
        // 0xc2 group for slot 1: reads noAdvancesVisibility, and safeUnbox turns a null model,
        // null LiveData or null value into 0, which is View.VISIBLE, so countLabel shows by
        // default.
        if ((dirtyFlags & 0xc2L) != 0) {


                if (presentationModel != null) {
                    // read presentationModel.getNoAdvancesVisibility()
                    presentationModelNoAdvancesVisibility = presentationModel.getNoAdvancesVisibility();
                }
            updateLiveDataRegistration(1, presentationModelNoAdvancesVisibility);


            if (presentationModelNoAdvancesVisibility != null) {
                // read presentationModel.noAdvancesVisibility.getValue()
                presentationModelNoAdvancesVisibilityValue = presentationModelNoAdvancesVisibility.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(presentationModel.noAdvancesVisibility.getValue())
            presentationModelNoAdvancesVisibilityValueInt = androidx.databinding.ViewDataBinding.safeUnbox(presentationModelNoAdvancesVisibilityValue);
        }
        // 0xc4 group for slot 2: pastVisibility, unboxed the same way, later drives both
        // amountLabel and historyList.
        if ((dirtyFlags & 0xc4L) != 0) {


                if (presentationModel != null) {
                    // read presentationModel.getPastVisibility()
                    presentationModelPastVisibility = presentationModel.getPastVisibility();
                }
            updateLiveDataRegistration(2, presentationModelPastVisibility);


            if (presentationModelPastVisibility != null) {
                // read presentationModel.pastVisibility.getValue()
                presentationModelPastVisibilityValue = presentationModelPastVisibility.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(presentationModel.pastVisibility.getValue())
            presentationModelPastVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(presentationModelPastVisibilityValue);
        }
        // 0xc8 group for slot 3: currentVisibility, unboxed the same way, later applied to
        // statusLabel and pendingList.
        if ((dirtyFlags & 0xc8L) != 0) {


                if (presentationModel != null) {
                    // read presentationModel.getCurrentVisibility()
                    presentationModelCurrentVisibility = presentationModel.getCurrentVisibility();
                }
            updateLiveDataRegistration(3, presentationModelCurrentVisibility);


            if (presentationModelCurrentVisibility != null) {
                // read presentationModel.currentVisibility.getValue()
                presentationModelCurrentVisibilityValue = presentationModelCurrentVisibility.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(presentationModel.currentVisibility.getValue())
            presentationModelCurrentVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(presentationModelCurrentVisibilityValue);
        }
        // 0xe0 = 0x80 | 0x40 | 0x20: pastOnlyVisibility from slot 5, later applied to totalLabel.
        if ((dirtyFlags & 0xe0L) != 0) {


                if (presentationModel != null) {
                    // read presentationModel.getPastOnlyVisibility()
                    presentationModelPastOnlyVisibility = presentationModel.getPastOnlyVisibility();
                }
            updateLiveDataRegistration(5, presentationModelPastOnlyVisibility);


            if (presentationModelPastOnlyVisibility != null) {
                // read presentationModel.pastOnlyVisibility.getValue()
                presentationModelPastOnlyVisibilityValue = presentationModelPastOnlyVisibility.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(presentationModel.pastOnlyVisibility.getValue())
            presentationModelPastOnlyVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(presentationModelPastOnlyVisibilityValue);
        }
        // Views change only after every value is read, each under the same mask as the read that
        // produced it. Example: a pastVisibility change sets 0x4 alone, and of the six masks only
        // 0xc4 matches, so only amountLabel and historyList are touched.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.totalLabel.setVisibility(presentationModelPastOnlyVisibilityInt);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.countLabel.setVisibility(presentationModelNoAdvancesVisibilityValueInt);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.statusLabel.setVisibility(presentationModelCurrentVisibilityInt);
            this.pendingList.setVisibility(presentationModelCurrentVisibilityInt);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Passes the LiveData itself, the layout resource (0 when the model is null) and the
            // click listener to bindAdvanceList for pendingList.
            app.adapters.PaymentOptionBindingAdapters.bindAdvanceList(this.pendingList, (int) presentationModelCurrentLayoutRes, (androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvanceItemPresentationModel>>) presentationModelCurrentItems, (android.widget.AdapterView.OnItemClickListener) presentationModelCurrentItemClickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.amountLabel.setVisibility(presentationModelPastVisibilityInt);
            this.historyList.setVisibility(presentationModelPastVisibilityInt);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The same call for historyList with the past values; it runs whenever the 0xd0 group
            // was read, independent of the current list.
            app.adapters.PaymentOptionBindingAdapters.bindAdvanceList(this.historyList, (int) presentationModelPastLayoutRes, (androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvanceItemPresentationModel>>) presentationModelPastAdvanceItems, (android.widget.AdapterView.OnItemClickListener) presentationModelPastItemClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): presentationModel.currentItems
        flag 1 (0x2L): presentationModel.noAdvancesVisibility
        flag 2 (0x4L): presentationModel.pastVisibility
        flag 3 (0x8L): presentationModel.currentVisibility
        flag 4 (0x10L): presentationModel.pastAdvanceItems
        flag 5 (0x20L): presentationModel.pastOnlyVisibility
        flag 6 (0x40L): presentationModel
        flag 7 (0x80L): null
    flag mapping end*/
}

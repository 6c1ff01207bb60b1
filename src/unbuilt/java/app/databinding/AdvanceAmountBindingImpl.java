/*
 * Binds a card layout to a presentation model through two LiveData values, an enabled flag and a
 * list of change sets, and forwards card clicks to the model. Observer callbacks,
 * setPresentationModel and invalidateAll each set a dirty bit under the instance lock and call
 * requestRebind. executeBindings then re-reads only the values whose masks match the set bits and
 * pushes them through ChangeSetBinders. One ClickListener, created in the constructor, is attached
 * to the card only on a full bind. It routes clicks to handleClick, which calls onCardClicked on
 * whatever model is current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;

public class AdvanceAmountBindingImpl extends AdvanceAmountBinding3 implements app.listeners.ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout container;
    // listeners
    public final View.OnClickListener cardClickListener;

    public AdvanceAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array: slot 0 is the container LinearLayout and slot 1 the
        // card layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    public AdvanceAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 for the enabled LiveData and id 1 for
        // the change-set LiveData.
        super(bindingComponent, root, 2
            , (au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.CardLayoutBindable) bindings[1]
            );
        // Clears the tag that mapBindings used to find the card view.
        this.cardLayout.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        cardClickListener = new ClickListener(this, 1);
        // The listener is created before this call, so the first pass, which runs with bit 0x8,
        // can attach it to the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 on its own lies inside both sub-masks, 0xd and 0xe, and it is the only
                // bit that attaches the click listener. Setting it therefore forces a complete
                // bind.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false.
        if (307 == variableId) {
            setPresentationModel((au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvanceAmountPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentationModel(au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvanceAmountPresentationModel PresentationModel) {
        this.advanceAmountModel = PresentationModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a model swap re-reads and re-registers both
            // LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These local ids match the registrations in executeBindings: 0 is the enabled
                // LiveData and 1 is the change-set LiveData.
                return onChangeEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeChangeSets((androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> Enabled, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeChangeSets(androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet>> ChangeSets, int fieldId) {
        // Bit 0x2 is only in mask 0xe, so this change refreshes the change sets without re-reading
        // or re-applying the enabled flag.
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
            // Copying and clearing under the lock lets changes that arrive during this pass set
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        // The model field is read once, so every block of this pass uses the same model.
        au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvanceAmountPresentationModel advanceAmountModel = this.advanceAmountModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> advanceAmountModelEnabled = null;
        androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet>> advanceAmountModelChangeSets = null;
        java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet> advanceAmountModelChangeSetsGetValue = null;
        java.lang.Boolean advanceAmountModelEnabledGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd covers bits 0x1, 0x4 and 0x8. For example, an enabled change alone sets
                // 0x1: 0x1 & 0xd is non-zero but 0x1 & 0xe is zero, so only setEnabled runs below.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (advanceAmountModel != null) {
                            // read advanceAmountModel.getEnabled()
                            advanceAmountModelEnabled = advanceAmountModel.getEnabled();
                        }
                        // Registering null, when there is no model, drops the observer from the
                        // previous model's enabled LiveData.
                        updateLiveDataRegistration(0, advanceAmountModelEnabled);


                        if (advanceAmountModelEnabled != null) {
                            // read advanceAmountModel.getEnabled().getValue()
                            advanceAmountModelEnabledGetValue = advanceAmountModelEnabled.getValue();
                        }
                }
                // Mask 0xe covers bits 0x2, 0x4 and 0x8, so it skips pure enabled changes.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (advanceAmountModel != null) {
                            // read advanceAmountModel.getChangeSets()
                            advanceAmountModelChangeSets = advanceAmountModel.getChangeSets();
                        }
                        updateLiveDataRegistration(1, advanceAmountModelChangeSets);


                        if (advanceAmountModelChangeSets != null) {
                            // read advanceAmountModel.getChangeSets().getValue()
                            advanceAmountModelChangeSetsGetValue = advanceAmountModelChangeSets.getValue();
                        }
                }
        }
        // The listener object never changes after construction, so it is attached only on full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cardLayout.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when the model, the LiveData or its current value is null.
            au.gov.welsarix.elvinor.expressplus.libs.binders.ChangeSetBinders.setEnabled(this.cardLayout, advanceAmountModelEnabledGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null under the same conditions: no model, no LiveData or no current value.
            au.gov.welsarix.elvinor.expressplus.libs.binders.ChangeSetBinders.setChangeSets(this.cardLayout, advanceAmountModelChangeSetsGetValue);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int callbackid, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // advanceAmountModel != null
        boolean advanceAmountModelJavaLangObjectNull = false;

        // advanceAmountModel
        au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvanceAmountPresentationModel advanceAmountModel = this.advanceAmountModel;


        // A click that arrives while no model is set is ignored. callbackid is not checked,
        // because this binding creates only one listener.
        advanceAmountModelJavaLangObjectNull = (advanceAmountModel) != (null);
        if (advanceAmountModelJavaLangObjectNull) {



            advanceAmountModel.onCardClicked();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): advanceAmountModel.enabled
        flag 1 (0x2L): advanceAmountModel.changeSets
        flag 2 (0x4L): advanceAmountModel
        flag 3 (0x8L): null
    flag mapping end*/
}

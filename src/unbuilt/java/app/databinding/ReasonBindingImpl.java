/*
 * Binds a reason screen to one view observable. Its primary button model, secondary button model
 * and selection list model go to three included layouts under a linear layout inside a scroll
 * view. setReasonObservable marks bit 0x40. executeBindings then reads each model, registers a
 * listener on it in slots 0, 1 and 4, and sets it on its include. onFieldChange dispatches six
 * slots, each setting its own dirty bit when the whole object reports a change, and invalidation
 * and lifecycle owners reach all three includes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.reason.ReasonViewObservable;

public class ReasonBindingImpl extends ReasonViewBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The three includes sit under the linear layout at index 1 and take indices 2, 3 and 4,
        // so mapBindings fills five slots with index 0 as the scroll view.
        sIncludes.setIncludes(1, 
            new String[] {"dhs_index_option_list_question_bt_text", "dhs_bt_button_primary", "dhs_bt_button_secondary"},
            new int[] {2, 3, 4},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_index_option_list_question_bt_text,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_bt_button_primary,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_bt_button_secondary});
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public ReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    public ReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields back slots 0 to 5 in onFieldChange. Indices 4, 3, 2 and 0 go to the
        // inherited fields, and only index 1 is kept in this class.
        super(bindingComponent, root, 6
            , (ButtonBinding) bindings[4]
            , (ButtonPrimaryBinding) bindings[3]
            , (ButtonBarBinding) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.contentBinding);
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.actionBinding);
        this.scrollContainer.setTag(null);
        setRootTag(root);
        // The field initializer has set every bit; invalidateAll replaces that with 0x80 and
        // queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask in executeBindings, so a full invalidation re-reads all
                // three models and resets all three includes.
                mDirtyFlags = 0x80L;
        }
        actionBinding.invalidateAll();
        footerBinding.invalidateAll();
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 307 selects the reason observable; other ids return false and change nothing.
        if (307 == variableId) {
            setReasonObservable((ReasonViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReasonObservable(@Nullable ReasonViewObservable ReasonObservable) {
        this.mViewObservable = ReasonObservable;
        synchronized(this) {
            // Bit 0x40 also sits in every mask, so a new observable, even a null one, refreshes
            // all three models at once.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 4 match the updateRegistration calls in executeBindings. Slots 2, 3 and 5
        // are typed as the include bindings themselves.
        switch (localFieldId) {
            case 0 :
                return onPrimaryModelChanged((ButtonModel) object, fieldId);
            case 1 :
                return onSecondaryModelChanged((ButtonModel) object, fieldId);
            case 2 :
                return onSecondaryButtonChanged((ButtonBarBinding) object, fieldId);
            case 3 :
                return onPrimaryButtonChanged((ButtonPrimaryBinding) object, fieldId);
            case 4 :
                return onSelectionChanged((SelectionListModel) object, fieldId);
            case 5 :
                return onOptionListChanged((ButtonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onPrimaryModelChanged(ButtonModel PrimaryModel, int fieldId) {
        // Any field id other than BR._all returns false, so a single-property change on the
        // primary model does not mark this binding dirty.
        if (fieldId == au.gov.welsarix.centrelinkexpressplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondaryModelChanged(ButtonModel SecondaryModel, int fieldId) {
        if (fieldId == au.gov.welsarix.centrelinkexpressplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondaryButtonChanged(ButtonBarBinding SecondaryButton, int fieldId) {
        if (fieldId == au.gov.welsarix.centrelinkexpressplus.BR._all) {
            synchronized(this) {
                    // Bits 0x4, 0x8 and 0x20 from slots 2, 3 and 5 appear in no mask in
                    // executeBindings. They only make hasPendingBindings true and lead to the
                    // child passes at its end.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPrimaryButtonChanged(ButtonPrimaryBinding PrimaryButton, int fieldId) {
        if (fieldId == au.gov.welsarix.centrelinkexpressplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectionChanged(SelectionListModel Selection, int fieldId) {
        // The selection list in slot 4 owns bit 0x10, tested only through the 0xd3 and 0xd0 masks.
        if (fieldId == au.gov.welsarix.centrelinkexpressplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onOptionListChanged(ButtonBinding OptionList, int fieldId) {
        if (fieldId == au.gov.welsarix.centrelinkexpressplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReasonViewObservable observable = mViewObservable;
        ButtonModel primaryModel = null;
        ButtonModel secondaryModel = null;
        SelectionListModel Selection = null;

        // 0xd3 is the union of the three read masks 0xc1, 0xc2 and 0xd0, so no getter runs unless
        // one of them matches.
        if ((dirtyFlags & 0xd3L) != 0) {
                // For example, flags of 0x2 alone miss 0xc1 and 0xd0 but match 0xc2. Only the
                // secondary model is re-read, and only contentBinding gets a new model.
                if ((dirtyFlags & 0xc1L) != 0) {
                    // read observable != null ? observable.getPrimaryModel() : null
                    primaryModel = ((observable) != null) ? (observable).getPrimaryModel() : null;
                    // Re-registering slot 0 moves its listener to the newly read model, or removes
                    // it when the observable or model is null.
                    updateRegistration(0, primaryModel);
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    // read observable != null ? observable.getSecondaryModel() : null
                    secondaryModel = ((observable) != null) ? (observable).getSecondaryModel() : null;
                    updateRegistration(1, secondaryModel);
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    // read observable != null ? observable.getSelection() : null
                    Selection = ((observable) != null) ? (observable).getSelection() : null;
                    updateRegistration(4, Selection);
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // contentBinding gets the secondary model, footerBinding the primary and actionBinding
            // the selection list, each under the same mask as its read.
            this.contentBinding.setModel(secondaryModel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.footerBinding.setModel(primaryModel);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.actionBinding.setModel(Selection);
        }
        // The three children run after the models are set, even when no mask matched.
        executeBindingsOn(actionBinding);
        executeBindingsOn(footerBinding);
        executeBindingsOn(contentBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): observable.getPrimaryModel()
        flag 1 (0x2L): observable.getSecondaryModel()
        flag 2 (0x4L): actionBinding
        flag 3 (0x8L): footerBinding
        flag 4 (0x10L): observable.getSelection()
        flag 5 (0x20L): contentBinding
        flag 6 (0x40L): observable
        flag 7 (0x80L): invalidateAll
    */
}

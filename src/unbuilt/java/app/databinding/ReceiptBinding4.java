/*
 * Binds a receipt view observable to six included child bindings and a list view inside a
 * scrolling container. setObservable stores the observable and sets a dirty bit. executeBindings
 * then reads six parts of it: web details, receipt text, additional information and three button
 * models. It registers each part in its own local slot (1, 3, 4, 5, 6 or 7) and hands it to one
 * child. Changes in those parts, and in the two children held in inherited fields, come back
 * through onFieldChange as single bits in mDirtyFlags. Each pass ends by running every child's
 * pending bindings, and invalidation, pending checks and the lifecycle owner reach all six
 * children.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * 收据视图
 */
public class ReceiptBinding4 extends ReceiptBinding3 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Six layouts are included under binding index 1, the container, and land at bindings[2]
        // to [7] in the listed order. A layout listed twice becomes two separate child bindings.
        sIncludes.setIncludes(1, 
            new String[] {"receipt_state_bt", "dhs_text_view_bindable", "dhs_text_view_bindable", "dhs_bt_button_primary", "dhs_bt_button_primary", "dhs_bt_button_secondary"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.receipt_state_bt,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_view_bindable,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_view_bindable,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_bt_button_primary,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_bt_button_primary,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_bt_button_secondary});
        // The view with this id is found by id and stored at bindings[8], the list view handed to
        // the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.receipt_fragment_details_items, 8);
    }
    // views
    public final android.widget.ScrollView rootScroll;
    public final android.widget.LinearLayout container;
    public final app.databinding.DhsTextBinding4 mboundView3;
    public final app.databinding.DhsTextBinding4 mboundView4;
    public final app.databinding.ValueInputBinding mboundView5;
    public final app.databinding.ListItemBinding2 mboundView6;

    public ReceiptBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ReceiptBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of observed local slots, 0 to 7, matching onFieldChange. bindings[8],
        // [5] and [2] go to the superclass, whose inherited submitButton and receiptState fields
        // are used below.
        super(bindingComponent, root, 8
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.LabelTextListView) bindings[8]
            , (app.databinding.ValueInputBinding) bindings[5]
            , (app.databinding.ObservableTextBinding) bindings[2]
            );
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.mboundView3 = (app.databinding.DhsTextBinding4) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (app.databinding.DhsTextBinding4) bindings[4];
        setContainedBinding(this.mboundView4);
        // From here the field suffixes no longer follow the array indexes: mboundView5 holds
        // bindings[6] and mboundView6 holds bindings[7], while bindings[5] is held only through
        // the superclass.
        this.mboundView5 = (app.databinding.ValueInputBinding) bindings[6];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (app.databinding.ListItemBinding2) bindings[7];
        setContainedBinding(this.mboundView6);
        // The two inherited children are registered as contained too, so all six children are
        // contained in this binding.
        setContainedBinding(this.submitButton);
        setContainedBinding(this.receiptState);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is in every mask of executeBindings, so one pass re-reads all six
                // parts. Each child is invalidated as well, because it keeps flags of its own.
                mDirtyFlags = 0x200L;
        }
        receiptState.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        submitButton.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in a fixed order and returns at the first one with pending work.
        if (receiptState.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (submitButton.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        receiptState.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        submitButton.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted; other ids return false, and a wrong type fails the
        // cast.
        if (307 == variableId) {
            setObservable((au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.receipt.ReceiptViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservable(au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.receipt.ReceiptViewObservable Observable) {
        // Only the reference is stored; the observable gets no registration slot. Bit 0x100 is
        // therefore set only through this setter, and changes inside the observable are seen
        // through the six parts registered in executeBindings.
        this.mObservable = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 and 3 to 7 are the parts registered in executeBindings under the same numbers;
        // slots 0 and 2 carry the inherited submit button and receipt state child types. Every
        // handler reacts only to field id 0 and sets bit 1 shifted left by its slot number, so
        // slot 5 sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeSubmitButton((app.databinding.ValueInputBinding) object, fieldId);
            case 1 :
                return onChangeObservableReceiptWebDetails((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable) object, fieldId);
            case 2 :
                return onChangeReceiptState((app.databinding.ObservableTextBinding) object, fieldId);
            case 3 :
                return onChangeObservableReceiptText((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
            case 4 :
                return onChangeObservableDhsSubmitButtonModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 5 :
                return onChangeObservableAdditionalInformation((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
            case 6 :
                return onChangeObservableDhsSecondaryButtonModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 7 :
                return onChangeObservableSecondPrimaryButton((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bits 0x1 and 0x4, set here and by onChangeReceiptState, lie outside the 0x3fa mask of
     * executeBindings. They only schedule a pass in which the children run their own bindings.
     */
    public final boolean onChangeSubmitButton(app.databinding.ValueInputBinding SubmitButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeObservableReceiptWebDetails(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable ObservableReceiptWebDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeReceiptState(app.databinding.ObservableTextBinding ReceiptState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeObservableReceiptText(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable ObservableReceiptText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeObservableDhsSubmitButtonModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ObservableDhsSubmitButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeObservableAdditionalInformation(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable ObservableAdditionalInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeObservableDhsSecondaryButtonModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ObservableDhsSecondaryButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeObservableSecondPrimaryButton(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ObservableSecondPrimaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
            // Clearing under the lock keeps any bit set while this pass runs for the next pass.
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.receipt.ReceiptViewObservable observable = mObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable observableWebDetails = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable observableReceipt = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel observableSubmitButton = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable observableAdditionalInformation = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel observableSecondaryButton = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel observableSecondPrimaryButton = null;

        // 0x3fa is the union of the six masks below. Each of them is 0x300, the setter and
        // full-refresh bits, plus the single bit of the part it reads.
        if ((dirtyFlags & 0x3faL) != 0) {
            // Example: a secondary button model change sets 0x40. Only 0x340 shares a bit with it,
            // so the secondary button alone is re-read, re-registered in slot 6 and passed to
            // mboundView6.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (observable != null) {
                        // read observable.webDetails
                        observableWebDetails = observable.getWebDetails();
                    }
                    // Runs even for a null value, so the slot stops following a part the
                    // observable no longer returns. The five registrations after this one re-point
                    // their slots the same way.
                    updateRegistration(1, observableWebDetails);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (observable != null) {
                        // read observable.receipt
                        observableReceipt = observable.getReceipt();
                    }
                    updateRegistration(3, observableReceipt);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (observable != null) {
                        // read observable.submitButton
                        observableSubmitButton = observable.getSubmitButton();
                    }
                    updateRegistration(4, observableSubmitButton);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (observable != null) {
                        // read observable.additionalInformation
                        observableAdditionalInformation = observable.getAdditionalInformation();
                    }
                    updateRegistration(5, observableAdditionalInformation);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (observable != null) {
                        // read observable.secondaryButton
                        observableSecondaryButton = observable.getSecondaryButton();
                    }
                    updateRegistration(6, observableSecondaryButton);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (observable != null) {
                        // read observable.secondPrimaryButton
                        observableSecondPrimaryButton = observable.getSecondPrimaryButton();
                    }
                    updateRegistration(7, observableSecondPrimaryButton);
            }
        }
        // The receipt text and the additional information go to the two DhsTextBinding4 children
        // from bindings[3] and [4].
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView3.setViewObservable(observableReceipt);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.mboundView4.setViewObservable(observableAdditionalInformation);
        }
        // The second primary button model goes to mboundView5, the child at bindings[6]; the
        // secondary button model goes to mboundView6, at bindings[7].
        if ((dirtyFlags & 0x380L) != 0) {

            this.mboundView5.setViewModel(observableSecondPrimaryButton);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView6.setModel(observableSecondaryButton);
        }
        // The submit button model and the web details go to the two inherited children.
        if ((dirtyFlags & 0x310L) != 0) {

            this.submitButton.setViewModel(observableSubmitButton);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.receiptState.setObservable(observableWebDetails);
        }
        // Runs after all setters, so every child applies this pass's values before the pass ends,
        // in the same order invalidateAll uses.
        executeBindingsOn(receiptState);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(submitButton);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): submitButton
        flag 1 (0x2L): observable.webDetails
        flag 2 (0x4L): receiptState
        flag 3 (0x8L): observable.receipt
        flag 4 (0x10L): observable.submitButton
        flag 5 (0x20L): observable.additionalInformation
        flag 6 (0x40L): observable.secondaryButton
        flag 7 (0x80L): observable.secondPrimaryButton
        flag 8 (0x100L): observable
        flag 9 (0x200L): null
    flag mapping end*/
}

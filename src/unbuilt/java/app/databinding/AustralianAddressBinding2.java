/*
 * Binds an address form to one view observable; the form has four included text-field layouts, a
 * spinner and a next/cancel include. setViewObservable stores the observable and flags bit 0x100.
 * executeBindings then pulls four TextFieldModel objects from it, registers each at its own local
 * id, hands each to one include and passes the observable to the next/cancel include. A later
 * change in one model arrives through onFieldChange and sets only that model's bit, so the next
 * pass refreshes just that include. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner also act on all five contained bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AustralianAddressBinding2 extends AustralianAddressBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots. Slot 0 is the scroll view and slot 1 the linear layout,
        // which holds the five includes placed in slots 2 to 6. Slot 7 is the spinner found by
        // view id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_text_field_with_border", "dhs_text_field_with_border", "dhs_text_field_with_border", "dhs_text_field_with_border", "aac_next_cancel_btn"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_field_with_border, au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_field_with_border,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_field_with_border, au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_field_with_border,
                au.gov.welsarix.centrelinkexpressplus.R.layout.aac_next_cancel_btn});
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the spinner's view id to slot 7, which the constructor passes to the superclass.
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.aac_state_drop_down_spinner, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final NextCancelButtonBinding nextCancelBinding;

    public AustralianAddressBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AustralianAddressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the spinner and the four text-field includes in the order shown, so
        // slots 7, 3, 5, 2 and 4 must stay in line with its parameter list.
        super(bindingComponent, root, 8
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsSpinner) bindings[7]
            , (TextFieldWithBorderBinding) bindings[3]
            , (TextFieldWithBorderBinding) bindings[5]
            , (TextFieldWithBorderBinding) bindings[2]
            , (TextFieldWithBorderBinding) bindings[4]
            );
        // Records this binding as the container of each include.
        setContainedBinding(this.firstInclude);
        setContainedBinding(this.secondInclude);
        setContainedBinding(this.thirdInclude);
        setContainedBinding(this.fourthInclude);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.nextCancelBinding = (NextCancelButtonBinding) bindings[6];
        setContainedBinding(this.nextCancelBinding);
        setRootTag(root);
        // This runs after the all-ones field initializer, leaving only the invalidate bit 0x200
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Each child is invalidated too, so a full refresh here also redraws every included field
        // and the buttons.
        thirdInclude.invalidateAll();
        firstInclude.invalidateAll();
        fourthInclude.invalidateAll();
        secondInclude.invalidateAll();
        nextCancelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then each child in turn, returning true at the first one
        // with work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (thirdInclude.hasPendingBindings()) {
            return true;
        }
        if (firstInclude.hasPendingBindings()) {
            return true;
        }
        if (fourthInclude.hasPendingBindings()) {
            return true;
        }
        if (secondInclude.hasPendingBindings()) {
            return true;
        }
        if (nextCancelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted; a value of another type under that id fails the cast
        // with ClassCastException.
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addeditaddress.australianaddress.AustralianAddressViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addeditaddress.australianaddress.AustralianAddressViewObservable ViewObservable) {
        // The observable itself gets no listener; changes inside it reach this binding only
        // through the four models registered in executeBindings.
        this.mViewObservable = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 1, 3, 4 and 7 are the ones executeBindings registers, for the street, suburb,
        // postcode and state models.
        switch (localFieldId) {
            case 0 :
                return onChangeStreetField((TextFieldWithBorderBinding) object, fieldId);
            case 1 :
                return onChangeStreetModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
            case 2 :
                return onChangeSuburbField((TextFieldWithBorderBinding) object, fieldId);
            case 3 :
                return onChangeSuburbModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
            case 4 :
                return onChangePostcodeModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
            case 5 :
                return onChangePostcodeField((TextFieldWithBorderBinding) object, fieldId);
            case 6 :
                return onChangeStateField((TextFieldWithBorderBinding) object, fieldId);
            case 7 :
                return onChangeStateModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below follows one pattern: field id 0 sets its bit from the flag mapping and
     * returns true, and any other id changes nothing and returns false.
     */
    public final boolean onChangeStreetField(TextFieldWithBorderBinding StreetField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStreetModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel StreetModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSuburbField(TextFieldWithBorderBinding SuburbField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePostcodeField(TextFieldWithBorderBinding PostcodeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePostcodeModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel PostcodeModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel StateModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSuburbModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel SuburbModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateField(TextFieldWithBorderBinding StateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits that a listener sets during this pass
            // wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel viewObservableStreetModel = null;
        au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable viewObservable = mViewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel viewObservableStateModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel viewObservablePostcodeModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel viewObservableSuburbModel = null;

        // 0x302 is the street bit plus the observable and invalidate bits. A new observable or a
        // full refresh therefore re-reads all four models, while a street notification alone
        // re-reads only this one, taken from getTextFieldFour.
        if ((dirtyFlags & 0x302L) != 0) {


                if (viewObservable != null) {
                    viewObservableStreetModel = viewObservable.getTextFieldFour();
                }
            // Re-registering at id 1 moves the listener to the model just read; with a null
            // observable the model is null and the old registration is dropped.
            updateRegistration(1, viewObservableStreetModel);
        }
        if ((dirtyFlags & 0x308L) != 0) {


                if (viewObservable != null) {
                    // The suburb model comes from getTextFieldTwo and is registered at id 3.
                    viewObservableSuburbModel = viewObservable.getTextFieldTwo();
                }
            updateRegistration(3, viewObservableSuburbModel);
        }
        if ((dirtyFlags & 0x310L) != 0) {


                if (viewObservable != null) {
                    // The postcode model comes from getTextFieldThree, registered at id 4.
                    viewObservablePostcodeModel = viewObservable.getTextFieldThree();
                }
            updateRegistration(4, viewObservablePostcodeModel);
        }
        if ((dirtyFlags & 0x380L) != 0) {


                if (viewObservable != null) {
                    // The state model comes from getTextFieldOne, registered at id 7.
                    viewObservableStateModel = viewObservable.getTextFieldOne();
                }
            updateRegistration(7, viewObservableStateModel);
        }
        // Example: the suburb model notifies field id 0, so onChangeSuburbModel sets 0x8. Only the
        // 0x308 tests match, so firstInclude alone gets its model again, and the other three
        // includes and the buttons are skipped.
        if ((dirtyFlags & 0x308L) != 0) {

            this.firstInclude.setModel(viewObservableSuburbModel);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.secondInclude.setModel(viewObservableStreetModel);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.thirdInclude.setModel(viewObservableStateModel);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.fourthInclude.setModel(viewObservablePostcodeModel);
        }
        // 0x300 holds just the observable and invalidate bits, since the buttons depend on no
        // model.
        if ((dirtyFlags & 0x300L) != 0) {

            this.nextCancelBinding.setObservable(viewObservable);
        }
        // Children are flushed after their models are set, so the new values reach the screen in
        // this same pass.
        executeBindingsOn(thirdInclude);
        executeBindingsOn(firstInclude);
        executeBindingsOn(fourthInclude);
        executeBindingsOn(secondInclude);
        executeBindingsOn(nextCancelBinding);
    }


    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every child gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        thirdInclude.setLifecycleOwner(lifecycleOwner);
        firstInclude.setLifecycleOwner(lifecycleOwner);
        fourthInclude.setLifecycleOwner(lifecycleOwner);
        secondInclude.setLifecycleOwner(lifecycleOwner);
        nextCancelBinding.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): streetField
        flag 1 (0x2L): streetModel
        flag 2 (0x4L): suburbField
        flag 3 (0x8L): suburbModel
        flag 4 (0x10L): postcodeModel
        flag 5 (0x20L): postcodeField
        flag 6 (0x40L): stateField
        flag 7 (0x80L): stateModel
        flag 8 (0x100L): viewObservable
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}

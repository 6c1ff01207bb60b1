/*
 * Binds a scrolling form to one RemoveAddressViewObservable; the form holds three included
 * layouts: a date picker, a text message box and a next/cancel bar. executeBindings reads the date
 * picker model and text message model from the observable and registers this binding as a listener
 * on each. It then passes the two models and the observable itself to the included bindings and
 * runs their pending work in the same pass. A change event from a registered model comes in
 * through onFieldChange and sets that model's dirty bit, so the next pass re-reads and re-pushes
 * only that model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.removeaddress.removeaddress.RemoveAddressViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class DatePickerMessageBinding extends RemoveAddressBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots. The three includes sit under view index 1 and land in slots 2, 3 and
        // 4, matching the casts in the second constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_date_picker", "dhs_text_message_box", "aac_next_cancel_btn"},
            new int[] {2, 3, 4},
            new int[] {R.layout.dhs_date_picker,
                R.layout.dhs_text_message_box,
                R.layout.aac_next_cancel_btn});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AacViewBinding mboundView2;

    public DatePickerMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DatePickerMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields. onFieldChange treats ids 0 and 1 as the included date picker
        // and text message bindings, and ids 2 and 3 as the two models registered in
        // executeBindings.
        super(bindingComponent, root, 4
            , (AmountInputBinding) bindings[2]
            , (ScrollView) bindings[0]
            , (TextMessageBinding2) bindings[3]
            );
        // Links each included binding to this one as its container, so their rebind requests are
        // handled through this binding.
        setContainedBinding(this.header);
        this.scrollView.setTag(null);
        setContainedBinding(this.mTextFieldContainer);
        this.mboundView0 = (LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AacViewBinding) bindings[4];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings, so the next pass re-reads
                // both models and re-pushes all three values. The included bindings are
                // invalidated too, so they redraw fully.
                mDirtyFlags = 0x20L;
        }
        header.invalidateAll();
        mTextFieldContainer.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here, because executeBindings
        // runs the included bindings' passes.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (mTextFieldContainer.hasPendingBindings()) {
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
            setRemoveAddressObservable((RemoveAddressViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRemoveAddressObservable(@Nullable RemoveAddressViewObservable RemoveAddressObservable) {
        this.mRemoveAddressObservable = RemoveAddressObservable;
        synchronized(this) {
            // Example: with 0x10 alone, the masks 0x3c, 0x34, 0x38 and 0x30 all match. Both models
            // are re-read and re-registered, and all three included bindings receive values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        mTextFieldContainer.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDatePickerChanged((AmountInputBinding) object, fieldId);
            case 1 :
                return onTextMessageBoxChanged((TextMessageBinding2) object, fieldId);
            case 2 :
                return onDatePickerModelChanged((DatePickerModel) object, fieldId);
            case 3 :
                return onTextMessageModelChanged((TextMessageViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onDatePickerChanged(AmountInputBinding DatePicker, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false and leaves the flags
        // alone. Bit 0x1 is in none of the executeBindings masks, so it only keeps
        // hasPendingBindings true until the next pass clears it.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTextMessageBoxChanged(TextMessageBinding2 TextMessageBox, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onDatePickerModelChanged(DatePickerModel DatePickerModel, int fieldId) {
        // Bit 0x4 is in mask 0x34 but not in 0x38. A date picker model change therefore re-reads
        // and re-pushes only that model, leaving the text message model and the button bar's
        // observable untouched.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTextMessageModelChanged(TextMessageViewModel TextMessageModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RemoveAddressViewObservable viewObservable = mRemoveAddressObservable;
        DatePickerModel removeAddressDatePickerModel = null;
        TextMessageViewModel removeAddressTextMessageModel = null;

        if ((dirtyFlags & 0x3cL) != 0) {


                if ((dirtyFlags & 0x34L) != 0) {

                        // With no observable, both locals stay null: the registration is dropped
                        // and the included binding receives a null model.
                        if (viewObservable != null) {
                            // read removeAddress.datePickerModel
                            removeAddressDatePickerModel = viewObservable.getDatePickerModel();
                        }
                        // updateRegistration listens on the model under local field 2 and stops
                        // listening to any model held there before. Only the current model's
                        // changes reach onDatePickerModelChanged.
                        updateRegistration(2, removeAddressDatePickerModel);
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewObservable != null) {
                            // read removeAddress.textMessageModel
                            removeAddressTextMessageModel = viewObservable.getTextMessageModel();
                        }
                        updateRegistration(3, removeAddressTextMessageModel);
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.header.setModel(removeAddressDatePickerModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mTextFieldContainer.setViewModel(removeAddressTextMessageModel);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView2.setObservable(viewObservable);
        }
        // Running the included bindings here makes the models just set on them take effect in this
        // same pass.
        executeBindingsOn(header);
        executeBindingsOn(mTextFieldContainer);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): textMessageBox
        flag 2 (0x4L): removeAddress.datePickerModel
        flag 3 (0x8L): removeAddress.textMessageModel
        flag 4 (0x10L): removeAddress
        flag 5 (0x20L): null
    flag mapping end*/
}

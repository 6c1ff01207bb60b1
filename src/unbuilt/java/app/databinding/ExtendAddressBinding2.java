/*
 * Binds an extend-address view observable to three included child bindings inside a scrolling
 * container. The observable's date picker model goes to mboundView1, its message box item to
 * mboundView31, and the observable itself to mboundView4. setViewObservable stores the observable
 * and sets a dirty bit. executeBindings then reads the date picker model and the message box from
 * it and registers them in local slots 2 and 0, so their later changes come back through
 * onFieldChange. Each pass hands values to the children and then runs their own pending bindings;
 * invalidation, pending checks and the lifecycle owner all fan out to the same three children.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * 延长地址
 */
public class ExtendAddressBinding2 extends ExtendAddressBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The three layouts are included under binding index 1, the container, and land at
        // bindings[2], [3] and [4] in the listed order.
        sIncludes.setIncludes(1, 
            new String[] {"dhs_date_picker", "dhs_message_box", "aac_next_cancel_btn"},
            new int[] {2, 3, 4},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_date_picker,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_message_box,
                au.gov.welsarix.centrelinkexpressplus.R.layout.aac_next_cancel_btn});
        sViewsWithIds = null;
    }
    // views
    public final android.widget.ScrollView rootScroll;
    public final android.widget.LinearLayout container;
    public final app.databinding.AmountInputBinding mboundView1;
    public final app.databinding.DhsMessageBoxBinding mboundView31;
    public final app.databinding.AacViewBinding mboundView4;

    public ExtendAddressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ExtendAddressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local slots, 0 to 3, matching the four cases of
        // onFieldChange. bindings[2] and [3] go to the superclass and are also kept below as
        // mboundView1 and mboundView31.
        super(bindingComponent, root, 4
            , (app.databinding.AmountInputBinding) bindings[2]
            , (app.databinding.DhsMessageBoxBinding) bindings[3]
            );
        this.mboundView1 = (app.databinding.AmountInputBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        this.mboundView31 = (app.databinding.DhsMessageBoxBinding) bindings[3];
        setContainedBinding(this.mboundView31);
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.mboundView4 = (app.databinding.AacViewBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask of executeBindings (0x35, 0x31, 0x34 and 0x30). Each
                // child is invalidated as well, because it keeps flags of its own.
                mDirtyFlags = 0x20L;
        }
        mboundView1.invalidateAll();
        mboundView31.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.extendaddress.ExtendAddressViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewObservable(au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.extendaddress.ExtendAddressViewObservable ViewObservable) {
        // Only the reference is stored; the observable gets no registration slot. Bit 0x10 is
        // therefore set only through this setter, and changes inside the observable are seen only
        // through the two parts registered in executeBindings.
        this.mExtendAddress = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 2 are the message box item and date picker model registered in
        // executeBindings. Slots 1 and 3 carry the two child binding types, and each handler
        // reacts only to field id 0.
        switch (localFieldId) {
            case 1 :
                return onChangeDatePicker((app.databinding.AmountInputBinding) object, fieldId);
            case 2 :
                return onChangeViewObservableDatePickerStyle((au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel) object, fieldId);
            case 0 :
                return onChangeViewObservableMessageBox((app.models.MessageBoxViewItem) object, fieldId);
            case 3 :
                return onChangeMessageBox((app.databinding.DhsMessageBoxBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bits 0x2 and 0x8, set here and by onChangeMessageBox, are in none of the masks of
     * executeBindings. They only schedule a pass in which the children run their own bindings.
     */
    public final boolean onChangeDatePicker(app.databinding.AmountInputBinding DatePicker, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewObservableDatePickerStyle(au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel ViewObservableDatePickerStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewObservableMessageBox(app.models.MessageBoxViewItem ViewObservableMessageBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMessageBox(app.databinding.DhsMessageBoxBinding MessageBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.extendaddress.ExtendAddressViewObservable extendAddress = mExtendAddress;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel viewObservableDatePickerStyle = null;
        app.models.MessageBoxViewItem viewObservableMessageBoxStyle = null;

        // Example: a date picker model change sets 0x4. 0x4 & 0x35 and 0x4 & 0x34 are non-zero,
        // while 0x4 & 0x31 and 0x4 & 0x30 are zero, so only the date picker is re-read,
        // re-registered and passed to mboundView1.
        if ((dirtyFlags & 0x35L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                    if (extendAddress != null) {
                        // read extendAddress.messageBox
                        viewObservableMessageBoxStyle = extendAddress.getMessageBox();
                    }
                    // Runs even when the value is null, so slot 0 stops following a message box
                    // that is no longer returned and follows the current one. Slot 2 is re-pointed
                    // the same way below.
                    updateRegistration(0, viewObservableMessageBoxStyle);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (extendAddress != null) {
                        // read extendAddress.datePicker
                        viewObservableDatePickerStyle = extendAddress.getDatePicker();
                    }
                    updateRegistration(2, viewObservableDatePickerStyle);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView1.setModel(viewObservableDatePickerStyle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView31.setObservable(viewObservableMessageBoxStyle);
        }
        // Mask 0x30 holds only the setter and full-refresh bits, so mboundView4 gets the
        // observable again only when it is replaced or everything is invalidated.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView4.setViewObservable(extendAddress);
        }
        // Runs after the setters above, so each child applies the values handed to it within this
        // same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewObservable.messageBox
        flag 1 (0x2L): datePicker
        flag 2 (0x4L): viewObservable.datePicker
        flag 3 (0x8L): messageBox
        flag 4 (0x10L): viewObservable
        flag 5 (0x20L): null
    flag mapping end*/
}

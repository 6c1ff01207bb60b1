/*
 * Binds a scrolling phone-appointment form from one observable that exposes four child models:
 * message, text field, option list and button. Each child is shown through its own included
 * layout, and a phone TextView's visibility follows the text field. setPhoneViewObservable stores
 * the observable and marks bit 0x10. executeBindings pulls out the children, registers each as an
 * observed local field and passes each to its include, while the whole observable goes to the
 * next/cancel include. A child's property change comes back through onFieldChange and sets that
 * child's bit, so the next pass touches only the views that depend on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.PhoneViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class PhoneAppointmentBinding extends PhoneBinding {

    public static final IncludedLayouts includedLayouts = new IncludedLayouts(8);
    public static final SparseIntArray viewIdMap;

    static {
        // All five includes sit inside the LinearLayout at slot 1 and fill slots 3 to 7, in the
        // order of the mboundView3 to mboundView7 fields. There are eight slots in all: slot 0 is
        // the ScrollView and slot 2 is the phone TextView.
        includedLayouts.setIncludes(1,
                new String[]{"dhs_index_option_list_question_bt_text", "dhs_text_field_with_border",
                "dhs_labeled_message_box", "dhs_button_primary", "appointments_next_cancel"}, new int[]{3, 4, 5, 6, 7},
                new int[]{R.layout.dhs_index_option_list_question_bt_text, R.layout.dhs_text_field_with_border,
                R.layout.dhs_labeled_message_box, R.layout.dhs_button_primary, R.layout.appointments_next_cancel});
        viewIdMap = null;
    }

    public final IndexOptionsBinding3 mboundView3;

    public final TextInputBinding8 mboundView4;

    public final ItemBaseBinding mboundView5;

    public final WidgetModelBinding2 mboundView6;

    public final NextCancelBinding mboundView7;

    public final ScrollView mboundView0;

    public final LinearLayout mboundView1;

    public PhoneAppointmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    public PhoneAppointmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per child model registered in executeBindings: 0 is the message,
        // 1 the text field, 2 the option list and 3 the button.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            );
        this.phoneText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (IndexOptionsBinding3) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (TextInputBinding8) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (ItemBaseBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (WidgetModelBinding2) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (NextCancelBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the invalidate-all bit, and every mask in executeBindings includes it, so
            // the next pass rereads and rebinds everything. Each included binding is invalidated
            // as well.
            mDirtyFlags = 0x40L;
        }
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setPhoneViewObservable((PhoneViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhoneViewObservable(PhoneViewObservable PhoneViewObservable) {
        // The observable itself is not registered. A child replaced inside it shows only after
        // another setPhoneViewObservable or an invalidateAll, while changes within the current
        // children are watched.
        this.observable = PhoneViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        mboundView3.setLifecycleOwner(owner);
        mboundView4.setLifecycleOwner(owner);
        mboundView5.setLifecycleOwner(owner);
        mboundView6.setLifecycleOwner(owner);
        mboundView7.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id tells which child changed, matching the updateRegistration indexes
        // used in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onMessageChanged((IconButtonModel) object, fieldId);
            case 1 :
                return onTextFieldChanged((TextFieldModel) object, fieldId);
            case 2 :
                return onOptionListChanged((SelectionListModel) object, fieldId);
            case 3 :
                return onButtonChanged((ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onMessageChanged(IconButtonModel Message, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks this child's own bit. Other ids are ignored for the message, option
            // list and button, since no view here reads any of their properties.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTextFieldChanged(TextFieldModel TextField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Property 545 of the text field gets its own bit 0x20, which is in the visibility
            // mask 0x72 but not in the setModel mask 0x52. Example: a 545 change sets 0x20. 0x20 &
            // 0x72 is nonzero, so the visibility is reread and applied, while 0x20 & 0x52 is zero,
            // so the included text-field binding is not handed its model again.
            case 545: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onOptionListChanged(SelectionListModel OptionList, int fieldId) {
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
    public final boolean onButtonChanged(ButtonModel Button, int fieldId) {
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
        // These defaults are used when the observable or a child is null. A visibility of 0 equals
        // View.VISIBLE, so phoneText is shown when there is no text field.
        int model_visibility = 0;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel Message = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel TextField = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel OptionList = null;
        au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.PhoneViewObservable observable = this.observable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel Button = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x51 = a full invalidate, a new observable, or a message change.
            if (((dirtyFlags & 0x51L) != 0)) {

                    if (observable != null) {
                        // read observable.Message
                        Message = observable.getMessage();
                    }
                // This call runs even when Message is null. In that case updateRegistration drops
                // the listener from the previous message model, so that model no longer triggers
                // rebinds.
                updateRegistration(0, Message);
            }
            // 0x72 adds bit 0x20 to the text-field bits, so a property-545 change also rereads the
            // visibility below.
            if (((dirtyFlags & 0x72L) != 0)) {

                    if (observable != null) {
                        // read observable.TextField
                        TextField = observable.getTextField();
                    }
                updateRegistration(1, TextField);


                if (TextField != null) {
                    // read TextField.visibility
                    model_visibility = TextField.getVisibility();
                }
            }
            // The option list (bit 0x4, mask 0x54) and the button (bit 0x8, mask 0x58) follow the
            // same read-then-register pattern.
            if (((dirtyFlags & 0x54L) != 0)) {

                    if (observable != null) {
                        // read observable.OptionList
                        OptionList = observable.getOptionList();
                    }
                updateRegistration(2, OptionList);
            }
            if (((dirtyFlags & 0x58L) != 0)) {

                    if (observable != null) {
                        // read observable.Button
                        Button = observable.getButton();
                    }
                updateRegistration(3, Button);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x72L) != 0) {

            this.phoneText.setVisibility(model_visibility);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.mboundView3.setModel(OptionList);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.mboundView4.setModel(TextField);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.mboundView5.setModel(Message);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            this.mboundView6.setModel(Button);
        }
        // 0x50 = a full invalidate or a new observable. The next/cancel include takes the whole
        // observable rather than a child, so child changes do not reach it here.
        if ((dirtyFlags & 0x50L) != 0) {

            this.mboundView7.setViewObservable(observable);
        }
        // Each included binding then runs its own pending pass, in slot order, inside this one.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): observable.Message
        flag 1 (0x2L): observable.TextField
        flag 2 (0x4L): observable.OptionList
        flag 3 (0x8L): observable.Button
        flag 4 (0x10L): observable
        flag 5 (0x20L): observable.TextField property 545
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}

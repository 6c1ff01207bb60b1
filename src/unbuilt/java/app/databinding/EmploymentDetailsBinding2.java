/*
 * Binds an EmploymentDetailsViewObservable to a scroll view holding five included layouts: three
 * text-field bindings, a picker binding and a button-row binding. The observable arrives through
 * setVariable or setEmploymentDetails, which set a dirty bit and request a rebind. executeBindings
 * then reads four models from the observable, registers for their changes and hands each model to
 * an include, while the button row receives the observable itself. A change reported by a
 * registered model comes back through onFieldChange as a single dirty bit, so the next pass
 * refreshes only that model's branch. mDirtyFlags carries this state between calls and is read and
 * written under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.employmentdetails.EmploymentDetailsViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class EmploymentDetailsBinding2 extends EmploymentDetailsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots. The five includes sit inside slot 1 (the LinearLayout) and take
        // slots 2 to 6 in the order of the layout names, so mapBindings places the three text
        // fields at 2 to 4, the date-picker layout at 5 and the button row at 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_text_field_with_border", "dhs_text_field_with_border", "dhs_text_field_with_border", "dhs_date_picker", "aac_next_cancel_btn"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.dhs_text_field_with_border,
                R.layout.dhs_text_field_with_border,
                R.layout.dhs_text_field_with_border,
                R.layout.dhs_date_picker,
                R.layout.aac_next_cancel_btn});
        // A null map gives mapBindings no extra id-to-slot entries, so slots come only from the
        // root, the tagged views and the includes.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final app.databinding.AmountInputBinding mboundView5;
    @NonNull
    public final app.databinding.AacViewBinding mboundView6;

    public EmploymentDetailsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated root into a seven-slot array, then delegates to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public EmploymentDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 2 and 3 go to the superclass as the three text-field include bindings; slots 0,
        // 1, 5 and 6 are kept in this class's own fields.
        super(bindingComponent, root, 7
            , (app.databinding.TextInputBinding8) bindings[4]
            , (app.databinding.TextInputBinding8) bindings[2]
            , (app.databinding.TextInputBinding8) bindings[3]
            );
        // Each include is registered as contained in this binding, so a rebind request from the
        // child is forwarded to this parent.
        setContainedBinding(this.emailAddress);
        setContainedBinding(this.employerName);
        setContainedBinding(this.endDate);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the binding tag that mapBindings used to locate the view, once the view is held
        // in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (app.databinding.AmountInputBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (app.databinding.AacViewBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Starts with every branch dirty, so the first executeBindings pushes the models of the
        // current (possibly null) observable into all includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        employerName.invalidateAll();
        endDate.invalidateAll();
        emailAddress.invalidateAll();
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
        if (employerName.hasPendingBindings()) {
            return true;
        }
        if (endDate.hasPendingBindings()) {
            return true;
        }
        if (emailAddress.hasPendingBindings()) {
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
        employerName.setLifecycleOwner(lifecycleOwner);
        endDate.setLifecycleOwner(lifecycleOwner);
        emailAddress.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setEmploymentDetails((EmploymentDetailsViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the observable and sets 0x80, a bit in every branch mask, so the next pass rereads
     * all four models and updates the button row. Nothing is registered on the observable object
     * itself. Its getters are therefore re-read only when this setter, invalidateAll or a change
     * from a currently registered model sets a matching bit.
     */
    public void setEmploymentDetails(@Nullable EmploymentDetailsViewObservable EmploymentDetails) {
        this.mViewObservable = EmploymentDetails;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNameChanged((app.databinding.TextInputBinding8) object, fieldId);
            case 1 :
                return onFirstTextChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
            case 2 :
                return onSecondTextChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
            case 3 :
                return onStartDateChanged((app.databinding.TextInputBinding8) object, fieldId );
            case 4 :
                return onAddressLineChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
            case 5 :
                return onPickerChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel) object, fieldId);
            case 6 :
                return onEndDateChanged((app.databinding.TextInputBinding8) object, fieldId );
        }
        return false;
    }
    /**
     * This handler and each one below react only to field id 0. They set their own dirty bit under
     * the lock and return true; any other field id returns false and leaves the flags alone.
     */
    public final boolean onNameChanged(app.databinding.TextInputBinding8 ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onStartDateChanged(app.databinding.TextInputBinding8 ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onEndDateChanged(app.databinding.TextInputBinding8 ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 4 tracks the addressModel registration. Bit 0x10 reruns only the 0x190 branch,
     * which re-reads addressModel and resets emailAddress's model.
     */
    public final boolean onAddressLineChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 1 tracks the nameModel registration. Bit 0x2 selects the 0x182 branch, so only
     * nameModel is re-read and handed to employerName.
     */
    public final boolean onFirstTextChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 2 tracks the contactModel registration. Bit 0x4 reruns the 0x184 branch, which
     * updates endDate's model.
     */
    public final boolean onSecondTextChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 5 tracks the datePicker registration. Bit 0x20 reruns the 0x1a0 branch and resets
     * the model on the slot-5 include.
     */
    public final boolean onPickerChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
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
        au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.employmentdetails.EmploymentDetailsViewObservable employmentDetails = mViewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel javaLangObjectNullDatePickerFieldModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel javaLangObjectNullAddressLineModelJavaLangObjectNullNameModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel contactModelJavaLangObjectNullEmailAddressModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel javaLangObjectNullAddressModel = null;

        // 0x1b6 is the union of the four model branches. When none of its bits is set, every local
        // stays null, but each later update guard is a subset of this union and is skipped as
        // well.
        if ((dirtyFlags & 0x1b6L) != 0) {
            if ((dirtyFlags & 0x182L) != 0) {

                    // With a null observable the model stays null. That null is still registered
                    // and passed on, so the include receives null rather than keeping the previous
                    // model.
                    if (employmentDetails != null) {
                        // read EmploymentDetails.nameModel
                        javaLangObjectNullAddressLineModelJavaLangObjectNullNameModel = employmentDetails.getNameModel();
                    }
                    // Re-points local id 1 at the model just read, replacing the registration on
                    // whatever model held it before; this is what routes that model's changes to
                    // onFirstTextChanged.
                    updateRegistration(1, javaLangObjectNullAddressLineModelJavaLangObjectNullNameModel);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (employmentDetails != null) {
                        // read EmploymentDetails.contactModel
                        contactModelJavaLangObjectNullEmailAddressModel = employmentDetails.getContactModel();
                    }
                    updateRegistration(2, contactModelJavaLangObjectNullEmailAddressModel);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (employmentDetails != null) {
                        // read EmploymentDetails.addressModel
                        javaLangObjectNullAddressModel = employmentDetails.getAddressModel();
                    }
                    updateRegistration(4, javaLangObjectNullAddressModel);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (employmentDetails != null) {
                        // read EmploymentDetails.datePicker
                        javaLangObjectNullDatePickerFieldModel = employmentDetails.getDatePicker();
                    }
                    updateRegistration(5, javaLangObjectNullDatePickerFieldModel);
            }
        }

        // The updates run after all reads, and each uses exactly the mask of its matching read, so
        // a model is set only from a local that was read in this pass.
        if ((dirtyFlags & 0x190L) != 0) {

            this.emailAddress.setModel(javaLangObjectNullAddressModel);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.employerName.setModel(javaLangObjectNullAddressLineModelJavaLangObjectNullNameModel);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.endDate.setModel(contactModelJavaLangObjectNullEmailAddressModel);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView5.setModel(javaLangObjectNullDatePickerFieldModel);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The button row receives the whole observable, and only when 0x100 or 0x80 is set; a
            // model change alone never re-sends it.
            this.mboundView6.setObservable(employmentDetails);
        }
        // Runs each include's pending bindings within this pass, so nested views update together
        // with this one.
        executeBindingsOn(employerName);
        executeBindingsOn(endDate);
        executeBindingsOn(emailAddress);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

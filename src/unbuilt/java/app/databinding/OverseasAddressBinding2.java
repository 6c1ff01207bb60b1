/*
 * Binds an OverseasAddressViewObservable to a scroll view holding four included text-field
 * bindings, a button-row binding and a spinner found by id. Setting the observable through
 * setVariable or setOverseasAddress marks bit 0x100 and requests a rebind. executeBindings then
 * reads four text-field models from it, registers each under a local id and hands it to one of the
 * four includes, and passes the observable itself to the button row. A registered model's change
 * returns through onFieldChange as one dirty bit, so the next pass re-reads only that model.
 * mDirtyFlags, guarded by the object's lock, carries this state between calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addeditaddress.overseasaddress.OverseasAddressViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class OverseasAddressBinding2 extends OverseasAddressBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots. The includes inside slot 1 take slots 2 to 6, four text fields followed by
        // the button row; slot 7 is kept for the view mapped by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_text_field_with_border", "dhs_text_field_with_border", "dhs_text_field_with_border", "dhs_text_field_with_border", "aac_next_cancel_btn"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.dhs_text_field_with_border,
                R.layout.dhs_text_field_with_border,
                R.layout.dhs_text_field_with_border,
                R.layout.dhs_text_field_with_border,
                R.layout.aac_next_cancel_btn});
        // mapBindings finds the country view by R.id.aac_text_input_country and stores it in slot
        // 7. Its tag is not touched in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aac_text_input_country, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final app.databinding.AacViewBinding mboundView6;

    public OverseasAddressBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the eight-slot array from the inflated root and passes it to the array
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public OverseasAddressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 reaches the superclass cast as a DhsSpinner, and slots 3, 2, 5 and 4 as the four
        // text-field includes. Slots 0, 1 and 6 are held in this class.
        super(bindingComponent, root, 8
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsSpinner) bindings[7]
            , (app.databinding.TextInputBinding8) bindings[3]
            , (app.databinding.TextInputBinding8) bindings[2]
            , (app.databinding.TextInputBinding8) bindings[5]
            , (app.databinding.TextInputBinding8) bindings[4]
            );
        // All four text-field includes, and below the button row, are registered as contained, so
        // their rebind requests are forwarded to this binding.
        setContainedBinding(this.firstField);
        setContainedBinding(this.secondField);
        setContainedBinding(this.thirdField);
        setContainedBinding(this.fourthField);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Removes the binding tag from the view now that it is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (app.databinding.AacViewBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        setRootTag(root);
        // Leaves every branch dirty, so the first pass hands the current observable's models to
        // all includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        secondField.invalidateAll();
        firstField.invalidateAll();
        fourthField.invalidateAll();
        thirdField.invalidateAll();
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
        if (secondField.hasPendingBindings()) {
            return true;
        }
        if (firstField.hasPendingBindings()) {
            return true;
        }
        if (fourthField.hasPendingBindings()) {
            return true;
        }
        if (thirdField.hasPendingBindings()) {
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
        secondField.setLifecycleOwner(lifecycleOwner);
        firstField.setLifecycleOwner(lifecycleOwner);
        fourthField.setLifecycleOwner(lifecycleOwner);
        thirdField.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setOverseasAddress((OverseasAddressViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 appears in every branch mask, so the next pass re-reads all four models and gives
     * the button row the new observable. The observable itself gets no change registration. A
     * getter that starts returning a different model is therefore seen only when some bit in that
     * model's mask is set.
     */
    public void setOverseasAddress(@Nullable OverseasAddressViewObservable OverseasAddress) {
        this.mViewObservable = OverseasAddress;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSuburbChanged((app.databinding.TextInputBinding8) object, fieldId);
            case 1 :
                return onLine1Changed((app.databinding.TextInputBinding8) object, fieldId);
            case 2 :
                return onLine2Changed((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
            case 3 :
                return onPostcodeChanged((app.databinding.TextInputBinding8) object, fieldId );
            case 4 :
                return onStateChanged((app.databinding.TextInputBinding8) object, fieldId );
            case 5 :
                return onCityChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
            case 6 :
                return onRegionChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
            case 7 :
                return onCountryChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one pattern: field id 0 sets that handler's dirty bit under the
     * lock and returns true, and any other field id returns false without touching the flags.
     */
    public final boolean onSuburbChanged(app.databinding.TextInputBinding8 ViewModel, int fieldId) {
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
    public final boolean onLine1Changed(app.databinding.TextInputBinding8 ViewModel, int fieldId) {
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
     * Local id 2 tracks textFieldFour. Bit 0x4 reruns only the 0x304 branch, which re-reads that
     * model and resets thirdField's model.
     */
    public final boolean onLine2Changed(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel ViewModel, int fieldId) {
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
    public final boolean onPostcodeChanged(app.databinding.TextInputBinding8 ViewModel, int fieldId) {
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
    public final boolean onStateChanged(app.databinding.TextInputBinding8 ViewModel, int fieldId) {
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
     * Local id 5 tracks textFieldTwo. Bit 0x20 selects the 0x320 branch that feeds firstField.
     */
    public final boolean onCityChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel ViewModel, int fieldId) {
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
    /**
     * Local id 6 tracks textFieldThree. Bit 0x40 selects the 0x340 branch that feeds fourthField.
     */
    public final boolean onRegionChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel ViewModel, int fieldId) {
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
     * Local id 7 tracks textFieldOne. Bit 0x80 selects the 0x380 branch that feeds secondField.
     */
    public final boolean onCountryChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x80L;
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
        // The observable is read through its AbstractTextFieldViewObservable type, which supplies
        // the four getTextField getters used below.
        au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable overseasAddress = mViewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel javaLangObjectNullTextFieldFour = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel javaLangObjectNullTextFieldTwo = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel javaLangObjectNullTextFieldThree = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel javaLangObjectNullTextFieldOne = null;

        // 0x3e4 is the union of the four read masks; when none of its bits is set, all locals stay
        // null and every update guard below is skipped too.
        if ((dirtyFlags & 0x3e4L) != 0) {
            if ((dirtyFlags & 0x304L) != 0) {

                    // With a null observable the model stays null. It is still registered and set,
                    // so the include gets null instead of its previous model.
                    if (overseasAddress != null) {
                        // read overseasAddress.textFieldFour
                        javaLangObjectNullTextFieldFour = overseasAddress.getTextFieldFour();
                    }
                    // Re-pointing local id 2 at the freshly read model replaces the earlier
                    // registration; this is how later changes of this model reach onLine2Changed.
                    updateRegistration(2, javaLangObjectNullTextFieldFour);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (overseasAddress != null) {
                        // read overseasAddress.textFieldTwo
                        javaLangObjectNullTextFieldTwo = overseasAddress.getTextFieldTwo();
                    }
                    updateRegistration(5, javaLangObjectNullTextFieldTwo);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (overseasAddress != null) {
                        // read overseasAddress.textFieldThree
                        javaLangObjectNullTextFieldThree = overseasAddress.getTextFieldThree();
                    }
                    updateRegistration(6, javaLangObjectNullTextFieldThree);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (overseasAddress != null) {
                        // read overseasAddress.textFieldOne
                        javaLangObjectNullTextFieldOne = overseasAddress.getTextFieldOne();
                    }
                    updateRegistration(7, javaLangObjectNullTextFieldOne);
            }
        }

        // Reads pair with includes as follows: textFieldTwo goes to firstField, textFieldOne to
        // secondField, textFieldFour to thirdField and textFieldThree to fourthField. Each guard
        // equals the mask of its read, so a local is used only in a pass that read it.
        if ((dirtyFlags & 0x320L) != 0) {

            this.firstField.setModel(javaLangObjectNullTextFieldTwo);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.secondField.setModel(javaLangObjectNullTextFieldOne);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.thirdField.setModel(javaLangObjectNullTextFieldFour);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.fourthField.setModel(javaLangObjectNullTextFieldThree);
        }
        // 0x300 holds only the setter and invalidate bits, so model changes never re-send the
        // observable to the button row.
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView6.setObservable(overseasAddress);
        }
        // Executes each include's pending bindings within this pass, so nested views update
        // together with this one.
        executeBindingsOn(secondField);
        executeBindingsOn(firstField);
        executeBindingsOn(fourthField);
        executeBindingsOn(thirdField);
        executeBindingsOn(mboundView6);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

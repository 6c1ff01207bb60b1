/*
 * Binds a scrolling form: an observable supplies a text-field model for the included header input,
 * a next/cancel model for the included button row, a summary string and a validation string. The
 * observable and both models are registered in listener slots 0 to 2, so changes they report set
 * bits in mDirtyFlags. executeBindings snapshots and clears those bits, re-reads only the values
 * whose bits are set and re-registers listeners on fresh models. It then writes text and models to
 * the views and included bindings, and runs the included bindings in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.personalhygiene.PersonalHygieneViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;
import models.NextCancelModel;

public class PersonalHygieneBindingImpl extends PersonalHygieneBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: the LinearLayout at index 1 holds two included layouts, a bordered
        // text field and a next/cancel button row, which mapBindings puts in slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"dhs_text_field_with_border", "ucd_next_cancel_button"},
                new int[]{4, 5},
                new int[]{R.layout.dhs_text_field_with_border, R.layout.ucd_next_cancel_button});
        sViewsWithIds = null;
    }

    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @Nullable
    public final SummaryBinding26 mboundView2;
    @NonNull
    public final TextView mboundView3;
    /**
     * Bit map: 1 means the observable was set or wholly changed, 2 the next/cancel model changed,
     * 4 the text-field model changed or observable field 235 changed, 8 the header input binding
     * changed, 16 observable field 234, 32 observable field 230, and 64 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public PersonalHygieneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public PersonalHygieneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (TextInputBinding8) bindings[4]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 5 is the second layout included in the LinearLayout, the next/cancel button row.
        this.mboundView2 = (SummaryBinding26) bindings[5];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // headerBinding comes from the base class; registering it as contained routes its rebind
        // requests through this binding.
        setContainedBinding(this.headerBinding);
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64;
        }
        headerBinding.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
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
            setPersonalHygieneObservable((PersonalHygieneViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPersonalHygieneObservable(@Nullable PersonalHygieneViewObservable PersonalHygieneObservable) {
        // Registers the observable in slot 0, so its own property changes reach
        // onObservableChanged as well as reassignment does.
        updateRegistration(0, PersonalHygieneObservable);
        this.mobservable = PersonalHygieneObservable;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((PersonalHygieneViewObservable) object, fieldId);
            case 1 :
                return onModelChanged((NextCancelModel) object, fieldId);
            case 2 :
                return onFieldModelChanged((TextFieldModel) object, fieldId);
            case 3 :
                return onTextFieldChanged((TextInputBinding8) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised field id maps to the bit that re-reads just the value depending on it.
     * Unknown ids return false and leave the flags untouched.
     */
    public final boolean onObservableChanged(PersonalHygieneViewObservable PersonalHygieneViewObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        else if (fieldId == 234) {
            synchronized(this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        else if (fieldId == 235) {
            // Field 235 shares bit 4 with a change in the text-field model, so either one re-reads
            // the header model.
            synchronized(this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        else if (fieldId == 230) {
            synchronized(this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }
    public final boolean onModelChanged(NextCancelModel NextCancelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldModelChanged(TextFieldModel TextFieldModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextFieldChanged(TextInputBinding8 TextInputBinding8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 8;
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
        PersonalHygieneViewObservable observable = mobservable;
        NextCancelModel summaryModel = null;
        TextFieldModel headerModel = null;
        CharSequence summaryTextValue = null;
        String validationTextValue = null;

        // Mask 119 is every bit except 8, so a change from the header input binding alone skips
        // all reads below.
        if ((dirtyFlags & 119) != 0) {


            // Mask 67 is bits 1, 2 and 64. For example, if only the next/cancel model reports a
            // change, flags are 2 and 2 & 67 = 2. The model is re-read and handed on, while the
            // text reads under masks 81 and 97 are skipped.
            if ((dirtyFlags & 67) != 0) {
                    if (observable != null) {
                        // read observable.nextCancelModel
                        summaryModel = observable.getNextCancelModel();
                    }
                // Moves slot 1's listener to the model just read; with a null observable the model
                // is null.
                updateRegistration(1, summaryModel);
            }
            // Mask 69 is bits 1, 4 and 64. Mask 81 swaps 4 for 16 and mask 97 swaps it for 32,
            // matching fields 234 and 230.
            if ((dirtyFlags & 69) != 0) {
                    if (observable != null) {
                        // read observable.textFieldModel
                        headerModel = observable.getTextFieldModel();
                    }
                updateRegistration(2, headerModel);
            }
            if ((dirtyFlags & 81) != 0) {
                    if (observable != null) {
                        // read observable.summaryText
                        summaryTextValue = observable.getSummaryText();
                    }
            }
            if ((dirtyFlags & 97) != 0) {
                    if (observable != null) {
                        // read observable.validationText
                        validationTextValue = observable.getValidationText();
                    }
            }
        }
        if ((dirtyFlags & 67) != 0) {
            // Writes happen under the same masks as the reads, so a value left null because its
            // bit was clear is never pushed to a view.
            this.mboundView2.setSummaryModel(summaryModel);
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, validationTextValue);
        }
        if ((dirtyFlags & 69) != 0) {
            this.headerBinding.setModel(headerModel);
        }
        if ((dirtyFlags & 81) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, summaryTextValue);
        }
        // Run the included bindings now, so the models just set reach their views in this pass.
        ViewDataBinding.executeBindingsOn(headerBinding);
        ViewDataBinding.executeBindingsOn(mboundView2);
    }
}

/*
 * Binds a form to one AbstractTextFieldViewObservable; the form holds two included bordered text
 * fields, a label text view and an included next/cancel bar. executeBindings reads the body
 * spinner label observable and both text field models from the observable, registering this
 * binding as a listener on each. It pushes them to the label view and the two text field bindings,
 * and hands the observable itself to the button bar. Change events from the registered objects
 * come back through onFieldChange as dirty bits, so the next pass refreshes only the values that
 * depend on them. The included bindings run at the end of each pass.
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
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class TwoTextFieldsNextCancelBinding extends DualTextFieldBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the scroll view, 1 is the linear layout holding the includes, 2 is the
        // label text view, and 3, 4 and 5 are the two text field bindings and the button bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_text_field_with_border", "dhs_text_field_with_border", "aac_next_cancel_btn"},
            new int[] {3, 4, 5},
            new int[] {R.layout.dhs_text_field_with_border,
                R.layout.dhs_text_field_with_border,
                R.layout.aac_next_cancel_btn});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final AacViewBinding mboundView2;
    @NonNull
    public final TextView mboundView6;

    public TwoTextFieldsNextCancelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TwoTextFieldsNextCancelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed local fields, matching the five onFieldChange cases: 0 and 1 are the
        // included text field bindings, 2 is the label observable, and 3 and 4 are the two text
        // field models.
        super(bindingComponent, root, 5
            , (TextInputBinding8) bindings[3]
            , (TextInputBinding8) bindings[4]
            );
        setContainedBinding(this.mBottomTextFieldContainer);
        setContainedBinding(this.mTopTextFieldContainer);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AacViewBinding) bindings[5];
        setContainedBinding(this.mboundView2);
        this.mboundView6 = (TextView) bindings[2];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the top bit and belongs to every mask in executeBindings, so the next
                // pass re-reads all three sources and re-pushes every value.
                mDirtyFlags = 0x80L;
        }
        mBottomTextFieldContainer.invalidateAll();
        mTopTextFieldContainer.invalidateAll();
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
        if (mBottomTextFieldContainer.hasPendingBindings()) {
            return true;
        }
        if (mTopTextFieldContainer.hasPendingBindings()) {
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
            setViewObservable((AbstractTextFieldViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewObservable(@Nullable AbstractTextFieldViewObservable ViewObservable) {
        this.mViewObservable = ViewObservable;
        synchronized(this) {
            // Bit 0x20 belongs to masks 0xe4, 0xa8, 0xb0 and 0xa0, so a new observable refreshes
            // the label, both models and the button bar.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mBottomTextFieldContainer.setLifecycleOwner(lifecycleOwner);
        mTopTextFieldContainer.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstTextFieldChanged((TextInputBinding8) object, fieldId);
            case 1 :
                return onSecondTextFieldChanged((TextInputBinding8) object, fieldId);
            case 2 :
                return onLabelObservableChanged((DhsLabelObservable) object, fieldId);
            case 3 :
                return onSecondaryModelChanged((TextFieldModel) object, fieldId);
            case 4 :
                return onPrimaryModelChanged((TextFieldModel) object, fieldId);
        }
        return false;
    }
    public final boolean onSecondTextFieldChanged(TextInputBinding8 SecondTextField, int fieldId) {
        // Bits 0x1 and 0x2, set by the included text field bindings, are in none of the masks.
        // They re-push nothing and are cleared by the next pass.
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
    public final boolean onFirstTextFieldChanged(TextInputBinding8 FirstTextField, int fieldId) {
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
    public final boolean onPrimaryModelChanged(TextFieldModel PrimaryModel, int fieldId) {
        // Among the inner masks, bit 0x10 matches only 0xb0, so a first-field model change
        // re-reads getTextFieldOne and re-pushes it to mBottomTextFieldContainer alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSecondaryModelChanged(TextFieldModel SecondaryModel, int fieldId) {
        // Bit 0x8 likewise matches only 0xa8, so a second-field model change touches just
        // mTopTextFieldContainer.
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
    public final boolean onLabelObservableChanged(DhsLabelObservable Label, int fieldId) {
        // Two field ids mark this binding dirty: 0 sets 0x4 and 270 sets 0x40. Both bits lie in
        // mask 0xe4, so either one re-reads the label and resets the text view; other ids return
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 270: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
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
        AbstractTextFieldViewObservable viewObservable = mViewObservable;
        String labelObservableGetLabel = null;
        TextFieldModel secondaryModelGetModel = null;
        TextFieldModel primaryModelGetModel = null;
        DhsLabelObservable labelObservable = null;

        // 0xfc covers bits 0x4 through 0x80, so a pass holding only 0x1 or 0x2 skips all reads and
        // model pushes.
        if ((dirtyFlags & 0xfcL) != 0) {


                if ((dirtyFlags & 0xe4L) != 0) {

                        if (viewObservable != null) {
                            // read viewObservable.bodySpinner
                            labelObservable = viewObservable.getBodySpinner();
                        }
                        // The label observable is registered before its label is read, so its
                        // later changes reach onLabelObservableChanged. A null observable clears
                        // the registration and leaves the label text null.
                        updateRegistration(2, labelObservable);


                        if (labelObservable != null) {
                            // read viewObservable.bodySpinner.label
                            labelObservableGetLabel = labelObservable.getLabel();
                        }
                }
                // Example: with 0x40 alone, 0x40 & 0xa8 and 0x40 & 0xb0 are both zero, so neither
                // text field model is fetched and both locals stay null. The pushes below test the
                // same masks, so those nulls are not sent.
                if ((dirtyFlags & 0xa8L) != 0) {

                        if (viewObservable != null) {
                            // read viewObservable.textFieldTwo
                            secondaryModelGetModel = viewObservable.getTextFieldTwo();
                        }
                        updateRegistration(3, secondaryModelGetModel);
                }
                if ((dirtyFlags & 0xb0L) != 0) {

                        if (viewObservable != null) {
                            // read viewObservable.textFieldOne
                            primaryModelGetModel = viewObservable.getTextFieldOne();
                        }
                        updateRegistration(4, primaryModelGetModel);
                }
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            this.mBottomTextFieldContainer.setModel(primaryModelGetModel);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            this.mTopTextFieldContainer.setModel(secondaryModelGetModel);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.mboundView2.setObservable(viewObservable);
        }
        if ((dirtyFlags & 0xe4L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, labelObservableGetLabel);
        }
        // The included bindings run after their models are set, so the new values show within this
        // pass.
        executeBindingsOn(mBottomTextFieldContainer);
        executeBindingsOn(mTopTextFieldContainer);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): first text field
        flag 1 (0x2L): second text field
        flag 2 (0x4L): viewObservable.bodySpinner
        flag 3 (0x8L): viewObservable.textFieldTwo
        flag 4 (0x10L): viewObservable.textFieldOne
        flag 5 (0x20L): viewObservable
        flag 6 (0x40L): viewObservable.bodySpinner.label
        flag 7 (0x80L): null
    flag mapping end*/
}

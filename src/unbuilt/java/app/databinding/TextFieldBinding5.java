/*
 * Concrete data binding for a scrollable layout that includes two sub-layouts and feeds a view
 * observable to them. Setting the observable, or a change reported for the text-field model it
 * returns, sets bits in mDirtyFlags and requests a rebind; executeBindings passes the model to
 * super.footerView and the observable to dollarIconBinding, then runs both child bindings. Bit 0x2
 * marks a model change, 0x4 a new observable and 0x8 a full invalidation; invalidation, pending
 * checks and the lifecycle owner are forwarded to both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

public class TextFieldBinding5 extends TextFieldBinding4 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Five slots; the container at index 1 includes two layouts whose bindings land in slots 2
        // and 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(1, new String[]{"dhs_text_field_dollar_icon", "aac_next_cancel_btn"}, new int[]{2, 3}, new int[]{R.layout.dhs_text_field_dollar_icon, R.layout.aac_next_cancel_btn});
        VIEW_IDS = new SparseIntArray();
        // The spinner is found by id and placed in slot 4.
        VIEW_IDS.put(R.ViewIds.aac_drop_down_spinner, 4);
    }

    // views
    public final android.widget.LinearLayout container;
    public final NextCancelButtonBinding dollarIconBinding;
    public long mDirtyFlags = -1;

    public TextFieldBinding5(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, TextFieldBinding5.INCLUDES, TextFieldBinding5.VIEW_IDS));
    }

    public TextFieldBinding5(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Two observer slots; the spinner, the scroll view from slot 0 and the binding in slot 2
        // go to the base class.
        super(bindingComponent, root, 2, (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsSpinner) bindings[4], (android.widget.ScrollView) bindings[0], (DhsTextFieldDollarIconBinding) bindings[2]);
        super.scrollView.setTag(null);
        setContainedBinding(super.footerView);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        // Slot 3, the second included layout, is cast to NextCancelButtonBinding and kept in
        // dollarIconBinding.
        this.dollarIconBinding = (NextCancelButtonBinding) bindings[3];
        setContainedBinding(this.dollarIconBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside both 0xe and 0xc, so one pass rebinds the model and the observable.
            mDirtyFlags = 0x8L;
        }
        // Children are invalidated as well so their own views refresh.
        super.footerView.invalidateAll();
        dollarIconBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts.
        if (super.footerView.hasPendingBindings()) {
            return true;
        }

        if (dollarIconBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 307 is handled; any other id returns false.
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewObservable(@Nullable final au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable ViewObservable) {
        this.viewObservable = ViewObservable;
        synchronized (this) {
            // Bit 0x4 is in 0xe and 0xc, so a new observable re-reads its text-field model and is
            // passed to dollarIconBinding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        super.footerView.setLifecycleOwner(lifecycleOwner);
        dollarIconBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 1 is the text-field model registered in executeBindings; a reported change sets bit
        // 0x2, slot 0 sets 0x1, and true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDollarIconLiveData((DhsTextFieldDollarIconBinding) object, fieldId);
            case 1 :
                return onChangeModelLiveData((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDollarIconLiveData(final DhsTextFieldDollarIconBinding DollarIconLiveData, final int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeModelLiveData(final au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel ModelLiveData, final int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel getTextFieldOne = null;
        au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable viewObservable = this.viewObservable;


        if ((dirtyFlags & 0xeL) != 0) {


                if (viewObservable != null) {
                    // read viewObservable.getTextFieldOne()
                    getTextFieldOne = viewObservable.getTextFieldOne();
                }
            // Watches the returned model in slot 1; with null, any model watched before is
            // dropped.
            updateRegistration(1, getTextFieldOne);

        }
        // A model change alone (0x2) passes 0xe but not 0xc, so only the footer gets the model
        // again.
        if ((dirtyFlags & 0xeL) != 0) {

            super.footerView.setTextFieldModel(getTextFieldOne);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.dollarIconBinding.setViewObservable(viewObservable);
        }
        // Both children run their pending bindings in this pass whatever bits were dirty.
        ViewDataBinding.executeBindingsOn(super.footerView);
        ViewDataBinding.executeBindingsOn(dollarIconBinding);
    }
}

/*
 * Binds a net amount screen to an AbstractNetAmountObservable. The observable's amount field model
 * is handed to spinnerPanel, and the observable itself goes to an included next/cancel layout.
 * setNetAmountObservable stores the observable and flags bit 0x4. executeBindings then reads
 * getAmountField, registers it at local id 0 and passes it on, so later changes to that model
 * arrive through onFieldChange as bit 0x1. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner also act on spinnerPanel and nextCancelBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NetAmountBinding2 extends NetAmountBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots. Slot 0 is the scroll view and slot 1 the linear layout, which
        // holds the dollar-icon include in slot 2 and the next/cancel include in slot 3. Slot 4 is
        // the spinner found by view id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_text_field_dollar_icon", "aac_next_cancel_btn"},
            new int[] {2, 3},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_field_dollar_icon, au.gov.welsarix.centrelinkexpressplus.R.layout.aac_next_cancel_btn});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.spinner, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final NextCancelButtonBinding nextCancelBinding;

    public NetAmountBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public NetAmountBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers ids 0 and 1, both dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (DhsTextFieldDollarIconBinding) bindings[2]
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsSpinner) bindings[4]
            );
        setContainedBinding(this.spinnerPanel);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.nextCancelBinding = (NextCancelButtonBinding) bindings[3];
        setContainedBinding(this.nextCancelBinding);
        setRootTag(root);
        // Leaves only the invalidate bit 0x8 set, in place of the all-ones initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Both contained bindings are invalidated too, so a full refresh reaches their views.
        spinnerPanel.invalidateAll();
        nextCancelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (spinnerPanel.hasPendingBindings()) {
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
        // Only id 307 is taken; other ids return false with no change.
        if (307 == variableId) {
            setNetAmountObservable((au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.newrentamount.netamountcharged.AbstractNetAmountObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNetAmountObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.newrentamount.netamountcharged.AbstractNetAmountObservable NetAmountObservable) {
        // No listener is put on the observable itself; only its amount field model is observed.
        this.mNetAmountObservable = NetAmountObservable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
            case 1 :
                return onChangeDollarIcon((DhsTextFieldDollarIconBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel ViewModel, int fieldId) {
        // Field id 0 from the amount model sets 0x1; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDollarIcon(DhsTextFieldDollarIconBinding DollarIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Copy and clear under the lock, so changes made during this pass are kept for the
            // next.
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.newrentamount.netamountcharged.AbstractNetAmountObservable netAmountObservable = mNetAmountObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel netAmountObservableAmountField = null;

        // 0xd is the model, observable and invalidate bits. Example: the amount model notifies
        // field id 0, giving 0x1. This test matches, so the model is re-read and handed to
        // spinnerPanel, while the 0xc test fails and the buttons keep their observable.
        if ((dirtyFlags & 0xdL) != 0) {


                if (netAmountObservable != null) {
                    netAmountObservableAmountField = netAmountObservable.getAmountField();
                }
            // A null observable yields a null model, which drops the earlier registration at id 0.
            updateRegistration(0, netAmountObservableAmountField);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.spinnerPanel.setModel(netAmountObservableAmountField);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.nextCancelBinding.setObservable(netAmountObservable);
        }
        // Children run after receiving their values, so the update shows in this same pass.
        executeBindingsOn(spinnerPanel);
        executeBindingsOn(nextCancelBinding);
    }


    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both contained bindings share this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        spinnerPanel.setLifecycleOwner(lifecycleOwner);
        nextCancelBinding.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): dollarIcon
        flag 2 (0x4L): netAmountObservable
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}

/*
 * Binds a reported-amount screen: a scroll view whose container includes a dollar-icon text field
 * (amountBinding) and a next/cancel buttons layout, both fed from one
 * ReportedAmountViewObservable. The observable's amount-input TextFieldModel goes to the text
 * field, and the observable itself goes to the buttons. Setting the observable, or a model
 * notification, marks dirty bits and requests a rebind. executeBindings re-reads values under bit
 * masks and then runs pending bindings on both included layouts. Invalidation, lifecycle owner and
 * pending checks are forwarded to both included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.transition.reportedamount.ReportedAmountViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReportedAmountBinding2 extends ReportedAmountBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots are used. The LinearLayout in slot 1 includes the dollar-icon field in slot
        // 2, which is passed to super as amountBinding, and the buttons in slot 3, which are kept
        // here.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_text_field_dollar_icon", "rei_view_next_cancel_buttons"},
            new int[] {2, 3},
            new int[] {R.layout.dhs_text_field_dollar_icon,
                R.layout.rei_view_next_cancel_buttons});
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 dollar-field binding, 0x2 text-field model, 0x4 new observable, 0x8 full
     * invalidation. The value starts as all ones until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    public final ScrollView scrollView;
    public final LinearLayout containerLayout;
    public final NextCancelButtonsBinding nextCancelButtons;

    public ReportedAmountBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }
    public ReportedAmountBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed slots handled by onFieldChange, not the number of views.
        super(bindingComponent, root, 2
                , (DhsTextFieldDollarIconBinding) bindings[2]
        );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.nextCancelButtons = (NextCancelButtonsBinding) bindings[3];
        // Both included bindings must be assigned before invalidateAll, which calls into them.
        setContainedBinding(this.nextCancelButtons);
        setContainedBinding(this.amountBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated first so each one rebinds fully alongside this binding's
        // own pass.
        amountBinding.invalidateAll();
        nextCancelButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (amountBinding.hasPendingBindings()) {
            return true;
        }
        if (nextCancelButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        amountBinding.setLifecycleOwner(lifecycleOwner);
        nextCancelButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 307 is handled; any other id returns false.
        if (307 == variableId) {
            setViewObservable((ReportedAmountViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewObservable(ReportedAmountViewObservable ViewObservable) {
        // The observable is stored before 0x4 is set so that the rebind pass reads the new one.
        this.reportedAmount = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the dollar-field binding and slot 1 is the model registered in
        // executeBindings; only fieldId 0 sets a bit.
        switch (localFieldId) {
            case 0 :
                return onChangeDollarField((DhsTextFieldDollarIconBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((TextFieldModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDollarField(DhsTextFieldDollarIconBinding DollarField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(TextFieldModel ViewModel, int fieldId) {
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
            mDirtyFlags = 0;
        }
        TextFieldModel viewModel = null;
        ReportedAmountViewObservable reportedAmount = this.reportedAmount;

        // 0xe means invalidation, a new observable, or a model notification. For example, a new
        // observable whose getAmountInput() returns null unregisters slot 1 and gives the field a
        // null model.
        if ((dirtyFlags & 0xeL) != 0) {

                if (reportedAmount != null) {
                    // read reportedAmount.amountInput
                    viewModel = reportedAmount.getAmountInput();
                }
                updateRegistration(1, viewModel);
        }
        // 0xc covers only invalidation or a new observable, so a model change alone does not touch
        // the buttons.
        if ((dirtyFlags & 0xcL) != 0) {
            this.nextCancelButtons.setObservable(reportedAmount);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.amountBinding.setModel(viewModel);
        }
        // These run after the inputs are set so the children bind with the new values in this same
        // pass.
        executeBindingsOn(amountBinding);
        executeBindingsOn(nextCancelButtons);
    }

}

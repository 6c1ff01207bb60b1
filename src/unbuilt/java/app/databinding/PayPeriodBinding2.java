/*
 * Binds a PayPeriodViewObservable to a scroll view whose container holds three included layouts: a
 * markdown text view, an option list bound through buttonBarBinding, and next/cancel buttons. The
 * setter and change callbacks OR bits into dirtyFlags. executeBindings takes those bits, reads the
 * markdown observable and the selection list model from the variable, and registers them for
 * change callbacks. It then hands each value to its included binding before running the included
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each cover this binding and
 * all three included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.payperiod.PayPeriodViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class PayPeriodBinding2 extends PayPeriodBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseIntArray;

    /**
     * Bit meanings: 0x1 is the markdown observable changed (slot 0), 0x2 the selection list model
     * changed (slot 1), 0x4 observable slot 2, 0x8 the variable replaced, and 0x10 a full refresh.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final LinearLayout container;
    public final MarkdownTextBinding includedMbs;
    public final NextCancelButtonsBinding includedNavigations;

    static {
        // There are five binding slots, and the container at slot 1 holds the three includes. They
        // map to slots 2, 3 and 4 in the order of the layout names, so the option list is slot 3.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(1, new String[] {"dhs_markdown_text_view", "dhs_index_option_list_question_bt_text", "rei_view_next_cancel_buttons"}, new int[] {2, 3, 4}, new int[] {R.layout.dhs_markdown_text_view, R.layout.dhs_index_option_list_question_bt_text, R.layout.rei_view_next_cancel_buttons});
        sparseIntArray = null;
    }

    public PayPeriodBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray));
    }
    public PayPeriodBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved. Binding slot 3 (the option list include) and slot 0
        // (the root ScrollView) go to the base constructor, and the lines below read them back as
        // buttonBarBinding and scrollView.
        super(bindingComponent, root, 3
            , (ButtonBarBinding) bindings[3]
            , (ScrollView) bindings[0]
            );
        // Each include is attached as a child, so its rebind requests are routed through this
        // parent binding.
        setContainedBinding(this.buttonBarBinding);
        this.scrollView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.includedMbs = (MarkdownTextBinding) bindings[2];
        setContainedBinding(this.includedMbs);
        this.includedNavigations = (NextCancelButtonsBinding) bindings[4];
        setContainedBinding(this.includedNavigations);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x10, which every mask in executeBindings covers, then
            // refreshes each child as well.
            dirtyFlags = 0x10L;
        }
        includedMbs.invalidateAll();
        buttonBarBinding.invalidateAll();
        includedNavigations.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked too, so a pending change in any included layout counts as
        // pending here.
        if (includedMbs.hasPendingBindings()) {
            return true;
        }
        if (buttonBarBinding.hasPendingBindings()) {
            return true;
        }
        if (includedNavigations.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 307 is accepted; any other id returns false.
        if (307 == variableId) {
            setPayPeriodObservable((PayPeriodViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPayPeriodObservable(@Nullable PayPeriodViewObservable PayPeriodObservable) {
        // Only the variable is stored, and it is not registered itself. Its getters are therefore
        // re-read only after this setter or invalidateAll.
        this.payPeriod = PayPeriodObservable;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to every include so LiveData bound inside them is observed with the same owner
        // as this binding.
        includedMbs.setLifecycleOwner(lifecycleOwner);
        buttonBarBinding.setLifecycleOwner(lifecycleOwner);
        includedNavigations.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1<<n, and slots 0 and 1 hold the objects registered in executeBindings.
        // Each handler ignores any field id other than 0 and returns false for it.
        switch (localFieldId) {
            case 0 :
                return onChangeMarkdownObservable((DhsMarkDownTextViewObservable) object, fieldId);
            case 1 :
                return onChangeButtonModel((SelectionListModel) object, fieldId);
            case 2 :
                return onChangeScrollModel((ButtonBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMarkdownObservable(DhsMarkDownTextViewObservable MarkdownObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeButtonModel(SelectionListModel ButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeScrollModel(ButtonBarBinding ScrollModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taken and cleared under the lock, so bits set while this pass runs are kept for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PayPeriodViewObservable payPeriodObservable = this.payPeriod;
        DhsMarkDownTextViewObservable payPeriodMd = null;
        SelectionListModel payPeriodListOptions = null;
        // 0x1b lets a pass with only 0x4 set skip both reads. Example: the markdown observable
        // fires field id 0 and sets 0x1. Mask 0x19 matches, so the markdown observable is re-read,
        // re-registered and passed to includedMbs. Masks 0x1a and 0x18 fail, so the list and the
        // buttons are left alone.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (payPeriodObservable != null) {
                        // read payPeriod.getMarkdownObservable()
                        payPeriodMd = payPeriodObservable.getMarkdownObservable();
                    }

                    // Runs even when the value is null, which drops the listener on the previously
                    // registered object.
                    updateRegistration(0, payPeriodMd);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (payPeriodObservable != null) {
                        // read payPeriod.getSelectionListModel()
                        payPeriodListOptions = payPeriodObservable.getSelectionListModel();
                    }

                    // Same rule for slot 1: a null model clears the old registration, and the
                    // button bar receives null.
                    updateRegistration(1, payPeriodListOptions);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.buttonBarBinding.setModel(payPeriodListOptions);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.includedMbs.setViewObservable(payPeriodMd);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // The navigation buttons receive the whole observable, so they rebind only when it
                // is replaced (0x8) or on a full refresh.
                this.includedNavigations.setObservable(payPeriodObservable);
        }
        // The children run after their variables were set above, so they bind the new values in
        // this same pass.
        executeBindingsOn(includedMbs);
        executeBindingsOn(buttonBarBinding);
        executeBindingsOn(includedNavigations);
    }
}

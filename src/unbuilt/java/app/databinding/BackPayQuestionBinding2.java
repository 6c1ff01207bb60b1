/*
 * Binds a back-pay question screen: a scroll view with a container that includes an option-list
 * question layout and a next/cancel buttons layout, both driven by one view observable. Setters
 * and change callbacks set bits in dirtyFlags and request a rebind. executeBindings takes the
 * bits, reads the option list from the observable and hands it to the option list binding. It
 * hands the observable to the buttons binding, then flushes both. Bit 0x4 marks a new observable
 * and 0x8 a full invalidation; 0x1 and 0x2 mark changes in observed objects.
 */
package app.databinding;

import android.view.View;

import au.gov.welsarix.centrelinkexpressplus.R;

public class BackPayQuestionBinding2 extends BackPayQuestionBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    public final android.widget.LinearLayout container;
    // status bits
    public long dirtyFlags = -1L;

    static {
        // Four slots; the two included layouts live in the container at slot 1 and fill slots 2
        // and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1
            , new String[] {"dhs_index_option_list_question_bt_text", "rei_view_next_cancel_buttons"}
            , new int[] {2, 3}
            , new int[] {R.layout.dhs_index_option_list_question_bt_text, R.layout.rei_view_next_cancel_buttons});
        sViewsWithIds = null;
    }
    // views
    public final NextCancelButtonsBinding buttonsBinding;

    public BackPayQuestionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BackPayQuestionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves observable slots 0 and 1; slot 0 is the option list registered in
        // executeBindings.
        super(bindingComponent, root, 2
            , (ButtonBarBinding) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            );
        setContainedBinding(this.optionListBinding);
        this.scrollView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        // Slot 3 holds the buttons binding, which this class keeps in its own field and links as a
        // contained binding in the same way as the option list.
        this.buttonsBinding = (NextCancelButtonsBinding) bindings[3];
        setContainedBinding(this.buttonsBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone suffices because both masks in executeBindings include it.
                dirtyFlags = 0x8L;
        }
        optionListBinding.invalidateAll();
        buttonsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in either included binding counts.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (optionListBinding.hasPendingBindings()) {
            return true;
        }
        if (buttonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller that this layout does not use
        // it.
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.backpayquestion.BackPayQuestionViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewObservable(au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.backpayquestion.BackPayQuestionViewObservable ViewObservable) {
        this.observable = ViewObservable;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xc, so a new observable refreshes the option list and the
            // buttons.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks a bit; any other field id returns
        // false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeOptionList((au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel) object, fieldId);
            case 1 :
                return onChangeTextBinding((ButtonBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeOptionList(au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel OptionList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextBinding(ButtonBarBinding TextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        optionListBinding.setLifecycleOwner(lifecycleOwner);
        buttonsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The swap happens under the lock so that bits set during binding survive for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable observable = this.observable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel observableOptionList = null;

        // 0xd is 0x1, 0x4 and 0x8. After only onChangeOptionList fires, the flags are 0x1: 0x1 &
        // 0xd is nonzero, so the list is reread and pushed, while 0x1 & 0xc is zero and the
        // buttons are left alone.
        if ((dirtyFlags & 0xdL) != 0) {


                if (observable != null) {
                    // read observable.optionList
                    observableOptionList = observable.getOptionList();
                }
                // Re-registers slot 0 on the current list so its changes reach onChangeOptionList;
                // a null observable leaves the list null and clears the slot.
                updateRegistration(0, observableOptionList);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.optionListBinding.setModel(observableOptionList);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.buttonsBinding.setObservable(observable);
        }
        // Flushes both included bindings after their inputs have been set.
        executeBindingsOn(optionListBinding);
        executeBindingsOn(buttonsBinding);
    }
}

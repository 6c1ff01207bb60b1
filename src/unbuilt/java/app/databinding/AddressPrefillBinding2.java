/*
 * Binds an address-prefill screen to an AddressPrefillViewObservable: a label text view plus three
 * included layouts (a text list, an option list and next/cancel buttons) inside a scroll view.
 * Setting the observable, invalidating, or a change on an observed child model each sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and re-reads only the getters whose masks match. It re-registers those models for change
 * callbacks and pushes the values into the label and the includes. The child bindings are
 * invalidated, given the lifecycle owner and executed alongside this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.homeaddress.AddressPrefillViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;
import app.form.bindings.LabeledTextList;

public class AddressPrefillBinding2 extends AddressPrefillBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // Six binding slots: slot 1, the ConstraintLayout, hosts the three included layouts, which
        // mapBindings places at slots 3, 4 and 5 in the order of the name array.
        INCLUDES.setIncludes(1,
                new String[] {"dhs_text_list_bold_items", "dhs_index_option_list_question_bt_text", "sd_next_cancel"},
                new int[] {3, 4, 5},
                new int[] {R.layout.dhs_text_list_bold_items,
                R.layout.dhs_index_option_list_question_bt_text,
                R.layout.sd_next_cancel});
        // VIEW_IDS is null, so mapBindings finds no views by id here.
        VIEW_IDS = null;
    }

    public final ConstraintLayout rootLayout;
    public final NextCancelBindingBase buttonPrimaryBinding;

    /**
     * Pending work as bits: 0x1, 0x2, 0x4, 0x8 and 0x10 for local fields 0 to 4, 0x20 for a new
     * view observable, 0x40 for label field 270 and 0x80 for a full invalidate. The -1 start value
     * is replaced by 0x80 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public AddressPrefillBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    public AddressPrefillBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the ScrollView, 2 the label, and 3 and 4 the included bindings handed to the
        // superclass; slot 5 is kept here. Local field count 5 matches the five cases in
        // onFieldChange.
        super(bindingComponent, root, 5
                , (BtButtonBinding) bindings[3], (IndexOptionsBinding3) bindings[4], (TextView) bindings[2]
                , (ScrollView) bindings[0]);
        rootLayout = (ConstraintLayout) bindings[1];
        // Clears the tag that was used to locate this view during mapping; the later setTag(null)
        // calls do the same for the label and scroll view.
        this.rootLayout.setTag(null);
        buttonPrimaryBinding = (NextCancelBindingBase) bindings[5];
        // Registering each include as contained ties it to this binding, so it is rebound with its
        // parent.
        setContainedBinding(buttonPrimaryBinding);
        setContainedBinding(textListBinding);
        setContainedBinding(optionListBinding);
        this.labelText.setTag(null);
        this.scrollView.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x80 passes every mask in executeBindings and so
            // already forces a full rebind.
            dirtyFlags = 0x80L;
        }
        textListBinding.invalidateAll();
        optionListBinding.invalidateAll();
        buttonPrimaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of its three includes has unapplied changes.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (textListBinding.hasPendingBindings()) {
            return true;
        }
        if (optionListBinding.hasPendingBindings()) {
            return true;
        }
        if (buttonPrimaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is handled; any other id returns false so the caller knows it was
        // not set here. A value of another type fails the cast.
        if (307 == variableId) {
            setAddressPrefillViewObservable((AddressPrefillViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAddressPrefillViewObservable(AddressPrefillViewObservable ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask in executeBindings, so a new observable re-reads all three
            // getters and rebinds every include.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner to each include lets their lifecycle-aware expressions observe with
        // the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        textListBinding.setLifecycleOwner(lifecycleOwner);
        optionListBinding.setLifecycleOwner(lifecycleOwner);
        buttonPrimaryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change callback by the local id given to updateRegistration; the return value
        // tells the framework whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onListChanged((DhsLabelObservable) object, fieldId);
            case 1 :
                return onQuestionChanged((SelectionListModel) object, fieldId);
            case 2 :
                return onNextCancelChanged((LabeledTextList) object, fieldId);
            case 3 :
                return onHeaderChanged((IndexOptionsBinding3) object, fieldId);
            case 4 :
                return onContentChanged((BtButtonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onListChanged(DhsLabelObservable ViewModel, int fieldId) {
            // fieldId 0, meaning all properties changed, marks 0x1, and field 270 marks 0x40. Both
            // bits reach only the 0xe1 branches, so just the label is re-read and set. Any other
            // field returns false.
            if (fieldId == 0) {

                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
            }
            if (fieldId == 270) {

                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
            }
            return false;
    }
    public final boolean onQuestionChanged(SelectionListModel Model, int fieldId) {
            // An all-properties change on the selection list marks 0x2, which passes only the 0xa2
            // tests, so the option list model is re-read and set again.
            if (fieldId == 0) {

                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
            }
            return false;
    }
    public final boolean onNextCancelChanged(LabeledTextList list, int fieldId) {
            // Marks 0x4, which passes only the 0xa4 tests and re-applies the text list.
            if (fieldId == 0) {

                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
            }
            return false;
    }
    public final boolean onHeaderChanged(IndexOptionsBinding3 binding, int fieldId) {
            // Bits 0x8 and 0x10 are in no mask in executeBindings, so these marks lead only to the
            // includes being re-run.
            if (fieldId == 0) {

                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
            }
            return false;
    }
    public final boolean onContentChanged(BtButtonBinding originalSuggestionBinding, int fieldId) {
            if (fieldId == 0) {

                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
            }
            return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes arriving during binding set fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelLabel = null;
        SelectionListModel viewModelSelectionList = null;
        AddressPrefillViewObservable viewModel = this.viewModel;
        LabeledTextList viewModelTextList = null;

        // Each read block below uses the same mask as the block that applies its value, so a local
        // left null by a skipped read is never written to a view.
        if ((dirtyFlags & 0xe7L) != 0) {


                if ((dirtyFlags & 0xe1L) != 0) {
                        DhsLabelObservable viewModelLabelObservable = null;

                        if (viewModel != null) {
                            // read viewModel.getLabelObservable()
                            viewModelLabelObservable = viewModel.getLabelObservable();
                        }

                        // updateRegistration moves the slot-0 listener to the current label
                        // observable, or drops it when null, so later label changes come back
                        // through onListChanged.
                        updateRegistration(0, viewModelLabelObservable);


                        if (viewModelLabelObservable != null) {
                            // read viewModel.getLabelObservable().getLabel()
                            viewModelLabel = viewModelLabelObservable.getLabel();
                        }
                    }
                if ((dirtyFlags & 0xa2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getSelectionListModel()
                            viewModelSelectionList = viewModel.getSelectionListModel();
                        }

                        updateRegistration(1, viewModelSelectionList);
                    }
                if ((dirtyFlags & 0xa4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getLabeledTextList()
                            viewModelTextList = viewModel.getLabeledTextList();
                        }

                        updateRegistration(2, viewModelTextList);
                    }
            }
        // Only bits 0x80 and 0x20 pass; the next/cancel include receives the whole observable, not
        // one of its models.
        if ((dirtyFlags & 0xa0L) != 0) {

                this.buttonPrimaryBinding.setObservable(viewModel);
            }
        if ((dirtyFlags & 0xa4L) != 0) {

                this.textListBinding.setTextList(viewModelTextList);
            }
        if ((dirtyFlags & 0xa2L) != 0) {

                this.optionListBinding.setModel(viewModelSelectionList);
            }
        if ((dirtyFlags & 0xe1L) != 0) {

                TextViewBindingAdapter.setText(this.labelText, viewModelLabel);
            }
        // Runs the includes' pending bindings now, after their inputs were set above.
        ViewDataBinding.executeBindingsOn(textListBinding);
        ViewDataBinding.executeBindingsOn(optionListBinding);
        ViewDataBinding.executeBindingsOn(buttonPrimaryBinding);
    }
}

/*
 * Binds an address view observable to a screen with two text lines, an included option-list
 * question and an included next/cancel button layout. Up to four objects are observed under local
 * field ids 0 to 3, and their callbacks OR bits into dirtyFlags. executeBindings reads only the
 * getters behind the set bits and re-registers on the option list and button model it got. It
 * hands those to the child bindings, then makes each child run its own bindings. Invalidation,
 * pending checks and the lifecycle owner are all passed on to both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.othercareraddress.OtherCarerAddressViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

import ui.buttons.ButtonModel;

public class OtherCarerAddressBinding2 extends OtherCarerAddressBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Six slots in total. The content layout at index 1 holds two includes, the option-list
        // question placed at index 4 and the next/cancel buttons at index 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1,
            new String[] {"dhs_index_option_list_question", "ucd_next_cancel_button"},
            new int[] {4, 5},
            new int[] {R.layout.dhs_index_option_list_question,
                R.layout.ucd_next_cancel_button});
        viewIdMap = null;
    }

    // views
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final SummaryBinding26 nextCancelButtonBinding;

    /**
     * Starts at -1 so everything is pending until the constructor's invalidateAll sets just 0x40.
     */
    public long dirtyFlags = -1L;

    public OtherCarerAddressBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    public OtherCarerAddressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields: the observable (0), its option list (1),
        // its button model (2) and the question binding (3).
        super(bindingComponent, root, 4
            , (IndexOptionListBinding) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nextCancelButtonBinding = (SummaryBinding26) bindings[5];
        setContainedBinding(this.nextCancelButtonBinding);
        setContainedBinding(this.includedBinding);
        this.line1View.setTag(null);
        this.line2View.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 marks a full invalidation and is part of every read and write mask in
                // executeBindings.
                dirtyFlags = 0x40L;
        }
        // The children are invalidated as well, so a full refresh also redraws both included
        // layouts.
        includedBinding.invalidateAll();
        nextCancelButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or either child still has unapplied changes.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (nextCancelButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((OtherCarerAddressViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservable(@Nullable OtherCarerAddressViewObservable observable) {
        // Registers the observable as local field 0 so its property notifications reach
        // onObservableChanged.
        updateRegistration(0, observable);
        this.mObservable = observable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives both children the same lifecycle owner as this binding.
        includedBinding.setLifecycleOwner(lifecycleOwner);
        nextCancelButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((OtherCarerAddressViewObservable) object, fieldId);
            case 1 :
                return onOptionListChanged((SelectionListModel) object, fieldId);
            case 2 :
                return onAddressStateChanged((ButtonModel) object, fieldId);
            case 3 :
                return onQuestionBindingChanged((IndexOptionListBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onObservableChanged(OtherCarerAddressViewObservable Observable, int fieldId) {
        // Field id 0 maps to 0x1, the whole observable. Field 337 maps to 0x10, which only the
        // label mask 0x51 holds, and 221 maps to 0x20, which only the sublabel mask 0x61 holds.
        // Field 338 maps to 0x2, the same bit a content change of the option list sets, so both
        // re-read the options.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 337) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 338) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 221) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of the option list sets 0x2. Mask 0x43 contains it, so the list is
     * fetched again and set on the included question binding.
     */
    public final boolean onOptionListChanged(SelectionListModel SelectOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of the button model sets 0x4. Mask 0x45 contains it, so the buttons
     * are fetched again and passed to the next/cancel binding.
     */
    public final boolean onAddressStateChanged(ButtonModel AddressState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 lies outside every mask in executeBindings, so this notification marks the binding
     * pending but triggers no reads or writes.
     */
    public final boolean onQuestionBindingChanged(IndexOptionListBinding QuestionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String stateHeaderMsg = null;
        ButtonModel addressStateModel = null;
        String selectQuestion = null;
        OtherCarerAddressViewObservable Observable = mObservable;
        SelectionListModel SelectOptions = null;

        // 0x77 is every bit except 0x8.
        if ((dirtyFlags & 0x77L) != 0) {


            if (((dirtyFlags & 0x43L) != 0)) {
                    if (Observable != null) {
                        // read observable.selectOptions
                        SelectOptions = Observable.getSelectOptions();
                    }
                // Points the observer held under local field 1 at the list just read, so content
                // changes of the current list come back through onOptionListChanged.
                updateRegistration(1, SelectOptions);
            }
            if (((dirtyFlags & 0x45L) != 0)) {
                    if (Observable != null) {
                        // read observable.buttons
                        addressStateModel = Observable.getButtons();
                    }
                // Same for the button model under local field 2. A null observable leaves the
                // model null, which is still registered and passed to the child.
                updateRegistration(2, addressStateModel);
            }
            // 0x61 is 0x40 | 0x20 | 0x1; the sublabel is written into line1View.
            if (((dirtyFlags & 0x61L) != 0)) {

                    if (Observable != null) {
                        // read observable.sublabel
                        stateHeaderMsg = Observable.getSublabel();
                    }
            }
            // 0x51 is 0x40 | 0x10 | 0x1; the label is written into line2View.
            if (((dirtyFlags & 0x51L) != 0)) {

                    if (Observable != null) {
                        // read observable.label
                        selectQuestion = Observable.getLabel();
                    }
            }
        }
        // The write masks match the read masks, so a child only receives a model that was fetched
        // in this pass.
        if ((dirtyFlags & 0x45L) != 0) {

            this.nextCancelButtonBinding.setSummaryModel(addressStateModel);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.includedBinding.setModel(SelectOptions);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.line1View, stateHeaderMsg);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.line2View, selectQuestion);
        }
        // Runs after the child variables are set, so both included layouts show the new models in
        // this same pass.
        executeBindingsOn(includedBinding);
        executeBindingsOn(nextCancelButtonBinding);
    }
}

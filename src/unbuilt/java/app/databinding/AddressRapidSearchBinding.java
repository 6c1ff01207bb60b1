/*
 * Binds the rapid address search layout to a BrileTixViewObservable and an address input string.
 * Setters and observable callbacks set bits in mDirtyFlags. executeBindings takes and clears those
 * bits, reads the next button model, text field model and label from the observable, and pushes
 * them into the question and footer includes and the message text. It then runs both includes' own
 * bindings. Every model read from the observable is re-registered on its slot, so later changes to
 * that model set the matching dirty bit again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.homeaddress.BrileTixViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class AddressRapidSearchBinding extends BrileTixBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Six binding slots. Slot 0, the root, contains the two included layouts, which
        // mapBindings puts in slots 2 and 3 with the listed layout ids.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(6);
        INCLUDED_LAYOUTS.setIncludes(0,
                new String[] {"dhs_search_input_with_view_model", "dhs_search_next_button_temp"},
                new int[] {2, 3},
                new int[] {R.layout.dhs_search_input_with_view_model, R.layout.dhs_search_next_button_temp});
        // Views that are found by id rather than by binding tag go into slots 4 (the options
        // RecyclerView) and 5 (the progress bar).
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.sd_rapid_address_rv_options, 4);
        VIEW_IDS.put(R.id.sd_rapid_address_in_progress, 5);
    }

    // views
    @NonNull
    public final ConstraintLayout root;

    /**
     * Walks the view tree once with mapBindings into a six-slot array, then hands that array to
     * the constructor below.
     */
    public AddressRapidSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    public AddressRapidSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, and it matches cases 0 to 4 in onFieldChange.
        // The casts pick slots 3, 5, 1, 4 and 2 from the mapped array, in the order the superclass
        // expects.
        super(bindingComponent, root, 5
                , (ButtonBaseBinding) bindings[3]
                , (ProgressBar) bindings[5]
                , (TextView) bindings[1]
                , (RecyclerView) bindings[4]
                , (TextInputFieldBinding) bindings[2]
                );
        this.root = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view.
        this.root.setTag(null);
        // Registers each include as a child, so its changes are reported to this binding and it is
        // bound when this one is.
        setContainedBinding(this.questionBinding);
        this.messageText.setTag(null);
        setContainedBinding(this.footerBinding);
        // Stores this binding on the root view so the binding can be looked up from the view.
        setRootTag(root);
        // Forces a full first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 8 is part of every mask in executeBindings, so the
                // next pass refreshes every view.
                mDirtyFlags = 0x100L;
        }
        // The includes are invalidated too, because each keeps its own dirty flags.
        footerBinding.invalidateAll();
        questionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, then each include. Any pending work in
            // any of them returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (questionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unrecognised id so the caller can tell the variable was not taken.
        // A value of the wrong type fails at the cast with a ClassCastException.
        boolean variableSet = true;
        if (307 == variableId) {
            setBrileTixViewObservable((BrileTixViewObservable) variable);
        }
        else if (227 == variableId) {
            setAddressInputText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddressInputText(@Nullable java.lang.String Value) {
        this.mAddressInputText = Value;
        synchronized(this) {
            // Flag 6 is tested only by mask 0x140. For example, after setAddressInputText("x") the
            // flags are 0x40, so 0x40 & 0x1b9 is 0 and no model getters run. Only
            // footerBinding.setInputText is called.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    public void setBrileTixViewObservable(@Nullable BrileTixViewObservable Value) {
        this.mBrileTixViewObservable = Value;
        synchronized(this) {
            // Flag 5 is in the 0x121, 0x128 and 0x1b0 masks, so a new observable makes the next
            // pass re-read and re-register all three of its models.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        questionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or to a contained include. A true
        // return lets the framework schedule a rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 1 :
                return onChangeFooterBinding((TextInputFieldBinding) object, fieldId);
            case 2 :
                return onChangeQuestionBinding((ButtonBaseBinding) object, fieldId);
            case 3 :
                return onChangeTextFieldModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
            case 4 :
                return onChangeLabelObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed. Flags 0x4 and 0x2 are not tested by any mask in
     * executeBindings. They only make hasPendingBindings true, and the includes then rebind
     * through executeBindingsOn.
     */
    public final boolean onChangeQuestionBinding(ButtonBaseBinding Value, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeFooterBinding(TextInputFieldBinding Value, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeButtonModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel Value, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeTextFieldModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel Value, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeLabelObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable Value, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // This id sets flag 7, which the flag map ties to the label. Flag 7 appears only in
            // mask 0x1b0, so a label change re-reads just the label and resets the message text.
            case 270 :
                {
                synchronized(this) {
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
            // Takes the flags and clears them under the same lock the setters use. A change that
            // arrives during binding therefore sets new bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressInputText = null;
        BrileTixViewObservable brileTixViewObservable = mBrileTixViewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel textFieldModel = null;
        java.lang.String labelQuest = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable dhsLabelQuest = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel buttonModel = null;
        addressInputText = mAddressInputText;

        // 0x1b9 is the union of the three read masks below, so the getter block is skipped when
        // only the input text or an include changed.
        if ((dirtyFlags & 0x1b9L) != 0) {
            if ((dirtyFlags & 0x121L) != 0) {
                if (brileTixViewObservable != null) {
                    buttonModel = brileTixViewObservable.getNextButtonModel();
                }
                // Runs even when buttonModel is null. Registering null on slot 0 drops the
                // listener on the previous model.
                updateRegistration(0, buttonModel);
            }
            if ((dirtyFlags & 0x128L) != 0) {
                if (brileTixViewObservable != null) {
                    textFieldModel = brileTixViewObservable.getTextFieldModel();
                }
                updateRegistration(3, textFieldModel);
            }
            if ((dirtyFlags & 0x1b0L) != 0) {
                if (brileTixViewObservable != null) {
                    dhsLabelQuest = brileTixViewObservable.getLabelObservable();
                }
                updateRegistration(4, dhsLabelQuest);

                // Without a label observable, labelQuest stays null and the message text is set
                // with null.
                if (dhsLabelQuest != null) {
                    labelQuest = dhsLabelQuest.getLabel();
                }
            }
        }
        // The apply phase uses the same masks as the read phase, so a view is only touched when
        // the value behind it was re-read.
        if ((dirtyFlags & 0x121L) != 0) {
            this.questionBinding.setButtonModel(buttonModel);
        }
        if ((dirtyFlags & 0x1b0L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, labelQuest);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.footerBinding.setInputText(addressInputText);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            this.footerBinding.setTextFieldModel(textFieldModel);
        }
        // The includes run last so the values pushed into them above are applied in this same
        // pass.
        executeBindingsOn(footerBinding);
        executeBindingsOn(questionBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brileTixViewObservable.getNextButtonModel()
        flag 1 (0x2L): footerBinding
        flag 2 (0x4L): questionBinding
        flag 3 (0x8L): brileTixViewObservable.getTextFieldModel()
        flag 4 (0x10L): brileTixViewObservable.getLabelObservable()
        flag 5 (0x20L): brileTixViewObservable
        flag 6 (0x40L): addressInputText
        flag 7 (0x80L): brileTixViewObservable.getLabelObservable().label
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}

/*
 * Binds a PeriodsScreenViewObservable to a scroll view whose inner layout includes a message box,
 * an option list and three buttons. Setting the observable, or a change reported by one of its
 * five models, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears the bits, fetches only the affected models, moves listeners onto them, passes them to the
 * included bindings and then runs those bindings. Invalidation, pending checks and the lifecycle
 * owner are passed on to all five included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.centrelinkexpressplus.R;

public class PeriodsScreenBinding2 extends PeriodsScreenBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills seven slots: 0 is the root, 1 is the layout holding the includes, and
        // the five includes named here land in slots 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"dhs_text_message_box", "dhs_index_option_list_question_bt_text", "dhs_button_primary", "dhs_button_secondary", "dhs_button_tertiary"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.dhs_text_message_box, R.layout.dhs_index_option_list_question_bt_text,
                    R.layout.dhs_button_primary, R.layout.dhs_button_secondary, R.layout.dhs_button_tertiary});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final WidgetModelBinding tertiaryBinding;

    public PeriodsScreenBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 7 must match the IncludedLayouts size set above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PeriodsScreenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 counts the observed local fields, ids 0 to 8 in onFieldChange, and differs from the
        // seven view slots; slots 5, 2, 4, 3 and 0 go to the superclass in that order.
        super(bindingComponent, root, 9
            , (SecondaryButtonBinding) bindings[5]
            , (TextMessageBinding) bindings[2]
            , (PrimaryButtonBinding) bindings[4]
            , (IndexOptionsBinding) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            );
        // Linking each include to this binding routes its rebind requests here, so executeBindings
        // can run it.
        setContainedBinding(this.loanTypeBinding);
        setContainedBinding(this.periodsDateBinding);
        setContainedBinding(this.periodsAmountBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.tertiaryBinding = (WidgetModelBinding) bindings[6];
        setContainedBinding(this.tertiaryBinding);
        setContainedBinding(this.optionButtonBinding);
        this.scrollView.setTag(null);
        // Stores this binding on the root view, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 alone is enough because every mask in executeBindings contains it.
                mDirtyFlags = 0x400L;
        }
        periodsDateBinding.invalidateAll();
        // Each include is invalidated too, so it rebinds all of its own values on the next pass.
        optionButtonBinding.invalidateAll();
        periodsAmountBinding.invalidateAll();
        loanTypeBinding.invalidateAll();
        tertiaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first pending source it finds: its own flags first, then each
        // include in turn.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (periodsDateBinding.hasPendingBindings()) {
            return true;
        }
        if (optionButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (periodsAmountBinding.hasPendingBindings()) {
            return true;
        }
        if (loanTypeBinding.hasPendingBindings()) {
            return true;
        }
        if (tertiaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 307 is handled; any other id changes nothing and returns false.
        if (307 == variableId) {
            setPeriodsScreen((au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.studentstartuploan.PeriodsScreenViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPeriodsScreen(@Nullable au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.studentstartuploan.PeriodsScreenViewObservable PeriodsScreen) {
        this.mPeriodsScreen = PeriodsScreen;
        synchronized(this) {
            // Bit 0x200 is in every fetch mask, so the next pass re-reads all five models and sets
            // every include's input.
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners on this binding that the variable changed, then schedules the pass
        // instead of binding now.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so any lifecycle-aware values inside it follow this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        periodsDateBinding.setLifecycleOwner(lifecycleOwner);
        optionButtonBinding.setLifecycleOwner(lifecycleOwner);
        periodsAmountBinding.setLifecycleOwner(lifecycleOwner);
        loanTypeBinding.setLifecycleOwner(lifecycleOwner);
        tertiaryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 4 match the updateRegistration calls in executeBindings; a true result makes
        // the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAmountsButtonModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 1 :
                return onChangeTertiaryButtonModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 2 :
                return onChangeClosedPeriodsButtonModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 3 :
                return onChangeMessageBoxModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel) object, fieldId);
            case 4 :
                return onChangeOptionButton((au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel) object, fieldId);
            case 5 :
                return onChangeLoanTypeBinding((TextMessageBinding) object, fieldId);
            case 6 :
                return onChangePeriodsAmountBinding((SecondaryButtonBinding) object, fieldId);
            case 7 :
                return onChangePeriodsDateBinding((IndexOptionsBinding) object, fieldId);
            case 8 :
                return onChangeTertiaryBinding((PrimaryButtonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAmountsButtonModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel AmountsButtonModel, int fieldId) {
        // Only fieldId 0 sets the bit; other property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTertiaryButtonModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel TertiaryButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeClosedPeriodsButtonModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ClosedPeriodsButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMessageBoxModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel MessageBoxModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOptionButton(au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel OptionButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoanTypeBinding(TextMessageBinding LoanTypeBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePeriodsAmountBinding(SecondaryButtonBinding PeriodsAmountBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePeriodsDateBinding(IndexOptionsBinding PeriodsDateBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTertiaryBinding(PrimaryButtonBinding TertiaryBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a change that arrives mid-pass set
            // fresh bits for another pass rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one observable even if the setter runs meanwhile.
        au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.studentstartuploan.PeriodsScreenViewObservable periodsScreen = mPeriodsScreen;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel amountsButtonModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel tertiaryModel = null;
        // These locals start null and are filled only when their masks match.
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel optionModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel closedPeriodsButtonModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel messageBoxModel = null;

        // 0x61f covers invalidate-all, periodsScreen and the five model bits. Example: the
        // tertiary button model reports a change, so onFieldChange(1) sets 0x2. 0x2 matches only
        // 0x602, so just that model is re-read, re-registered and given to tertiaryBinding, and
        // the other four fetches and setters are skipped.
        if ((dirtyFlags & 0x61fL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                if (periodsScreen != null) {
                    amountsButtonModel = periodsScreen.getAmountsButtonModel();
                }
                // Moves the listener for local id 0 to the current model, or drops it when
                // periodsScreen or the model is null.
                updateRegistration(0, amountsButtonModel);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (periodsScreen != null) {
                    tertiaryModel = periodsScreen.getTertiaryButtonModel();
                }
                updateRegistration(1, tertiaryModel);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (periodsScreen != null) {
                    closedPeriodsButtonModel = periodsScreen.getClosedPeriodsButton();
                }
                updateRegistration(2, closedPeriodsButtonModel);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                if (periodsScreen != null) {
                    messageBoxModel = periodsScreen.getMessageBox();
                }
                updateRegistration(3, messageBoxModel);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (periodsScreen != null) {
                    // A null periodsScreen leaves optionModel null; that null is passed on, and
                    // the registration for id 4 is dropped.
                    optionModel = periodsScreen.getOptionButtonModel();
                }
                updateRegistration(4, optionModel);
            }
        }
        // Each setter uses the same mask as its fetch, so a local left null by a skipped fetch is
        // never passed on.
        if ((dirtyFlags & 0x601L) != 0) {
            this.periodsAmountBinding.setModel(amountsButtonModel);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.tertiaryBinding.setModel(tertiaryModel);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.loanTypeBinding.setModelObservable(closedPeriodsButtonModel);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.periodsDateBinding.setViewModel(messageBoxModel);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.optionButtonBinding.setModel(optionModel);
        }
        // Includes run after their inputs are set, so their views reflect the new models in this
        // same pass.
        executeBindingsOn(periodsDateBinding);
        executeBindingsOn(optionButtonBinding);
        executeBindingsOn(periodsAmountBinding);
        executeBindingsOn(loanTypeBinding);
        executeBindingsOn(tertiaryBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amountsButton.model
        flag 1 (0x2L): tertiaryButton.model
        flag 2 (0x4L): closedPeriodsButton.model
        flag 3 (0x8L): messageBox.model
        flag 4 (0x10L): optionButton.model
        flag 5 (0x20L): periodsDateBinding
        flag 6 (0x40L): loanTypeBinding
        flag 7 (0x80L): optionButtonBinding
        flag 8 (0x100L): periodsAmountBinding
        flag 9 (0x200L): periodsScreen
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}

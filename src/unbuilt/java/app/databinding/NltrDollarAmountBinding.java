/*
 * Binds a dollar amount entry screen to a NonLodgementTaxReturnEnterDollarAmountViewObservable.
 * The view observable and five values taken from it, four LiveData and one TextFieldModel, are
 * registered as observed local fields 0 to 5. Each change handler sets its own bit in mDirtyFlags,
 * and executeBindings re-reads only the values whose bits are set, registers them again and pushes
 * them to a subtext TextView, a DhsMessageBox and two included layouts. The included input and
 * next/cancel bindings are invalidated, checked and given the lifecycle owner together with this
 * one, and their bindings run after this one's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMessageBox;
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.viewobservables.NonLodgementTaxReturnEnterDollarAmountViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class NltrDollarAmountBinding extends EnterDollarAmountBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sparseIncludes;
    /**
     * Bits 0 to 5 match observed fields 0 to 5, in this order: view observable, message box text,
     * subtext visibility, subtext, amount input and message box visibility. Bit 6 is the full
     * refresh set by invalidateAll.
     */
    public long mDirtyFlags;
    public final LinearLayout mboundView1;
    public final InputBinding2 mboundView51;
    public final NextButtonBinding mboundView61;
    public final TextView mboundView3;
    public final DhsMessageBox mboundView5;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // View index 1 includes the dollar text field layout and the next/cancel buttons layout,
        // whose bindings land at indexes 4 and 5 of the mapped array.
        includes.setIncludes(1, new String[] {"dhs_text_field_dollar_icon", "include_nltr_next_cancel_buttons"}, new int[] {4, 5}, new int[] {R.layout.dhs_text_field_dollar_icon, R.layout.include_nltr_next_cancel_buttons});
        sparseIncludes = null;
    }

    public NltrDollarAmountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sparseIncludes));
    }

    public NltrDollarAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed local fields are declared, one for each registration slot used below. The
        // ScrollView at index 0 is passed up and kept as scrollView.
        super(bindingComponent, root, 6
                , (ScrollView) bindings[0]
        );
        this.mDirtyFlags = -1L;
        this.scrollView.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView51 = (InputBinding2) bindings[4];
        setContainedBinding(this.mboundView51);
        this.mboundView61 = (NextButtonBinding) bindings[5];
        setContainedBinding(this.mboundView61);
        this.mboundView3 = (TextView) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView5 = (DhsMessageBox) bindings[3];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (307 == variableId) {
            setViewObservable((NonLodgementTaxReturnEnterDollarAmountViewObservable) variable);

        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewObservable(NonLodgementTaxReturnEnterDollarAmountViewObservable viewObservable) {
        // Registering slot 0 routes property changes of the view observable to
        // onChangeViewObservable, and passing a different object moves the registration to it.
        updateRegistration(0, viewObservable);
        this.viewObservable = viewObservable;
        synchronized (this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the refresh bit is kept. Every mask in executeBindings includes 0x40, so all
            // values are read again.
            mDirtyFlags = 0b1000000L;
        }

        mboundView51.invalidateAll();
        mboundView61.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NonLodgementTaxReturnEnterDollarAmountViewObservable viewObservable = this.viewObservable;
        LiveData<CharSequence> messageBoxText = null;
        String subtext = null;
        TextFieldModel amountInput = null;
        int subtextVisibility = 0;
        int messageBoxVisibility = 0;

        // 0x7f covers bits 0 to 6, which are all the bits this class uses.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Each mask joins one field's bit with the view observable bit and the refresh bit,
            // because a new view observable brings new LiveData instances. Example: an update to
            // the subtext LiveData sets only 0x8, so only the 0x49 blocks run and the other views
            // keep their values.
            if ((dirtyFlags & 0x43L) != 0) {

                if (viewObservable != null) {
                    messageBoxText = viewObservable.getMessageBoxText();
                }
                // Registering on every pass drops the observer from a replaced LiveData and
                // watches the new one; a null clears the slot.
                updateLiveDataRegistration(1, messageBoxText);

                if (messageBoxText != null) {
                    CharSequence messageBoxTextValue = messageBoxText.getValue();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                LiveData<Integer> subtextVisibilityData = null;

                if (viewObservable != null) {
                    subtextVisibilityData = viewObservable.getSubtextVisibility();
                }
                updateLiveDataRegistration(2, subtextVisibilityData);

                // safeUnbox turns a missing LiveData, or a null value, into 0, which is
                // View.VISIBLE.
                subtextVisibility = ViewDataBinding.safeUnbox(subtextVisibilityData != null ? subtextVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x49L) != 0) {
                LiveData<String> subtextData = null;

                if (viewObservable != null) {
                    subtextData = viewObservable.getSubtext();
                }
                updateLiveDataRegistration(3, subtextData);

                if (subtextData != null) {
                    subtext = subtextData.getValue();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                if (viewObservable != null) {
                    amountInput = viewObservable.getAmountInput();
                }
                // The TextFieldModel is observed through slot 4 as an observable object, not as
                // LiveData.
                updateRegistration(4, amountInput);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Integer> messageBoxVisibilityData = null;

                if (viewObservable != null) {
                    messageBoxVisibilityData = viewObservable.getMessageBoxVisibility();
                }
                updateLiveDataRegistration(5, messageBoxVisibilityData);

                messageBoxVisibility = ViewDataBinding.safeUnbox(messageBoxVisibilityData != null ? messageBoxVisibilityData.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x51L) != 0) {
            this.mboundView51.setModel(amountInput);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The buttons binding receives the whole view observable. It is updated only when the
            // observable itself is replaced or on a full refresh.
            this.mboundView61.setNextButtonViewObservable(viewObservable);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, subtext);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.mboundView3.setVisibility(subtextVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView5.setVisibility(messageBoxVisibility);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // The message box is given the LiveData itself, not its current value.
            this.mboundView5.setMessageBoxText(messageBoxText);
        }
        // The included bindings run after their variables have been set above.
        executeBindingsOn(mboundView51);
        executeBindingsOn(mboundView61);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Each case casts to the type registered in the matching slot. An unknown slot
                // returns false.
                return onChangeViewObservable((NonLodgementTaxReturnEnterDollarAmountViewObservable) object, fieldId);
            case 1:
                return onChangeMessageBoxText((LiveData<CharSequence>) object, fieldId);
            case 2:
                return onChangeSubtextVisibility((LiveData<Integer>) object, fieldId);
            case 3:
                return onChangeSubtext((LiveData<String>) object, fieldId);
            case 4:
                return onChangeAmountInput((TextFieldModel) object, fieldId);
            case 5:
                return onChangeMessageBoxVisibility((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewObservable(NonLodgementTaxReturnEnterDollarAmountViewObservable ViewObservable, int fieldId) {
        // Only field id 0 sets the bit. Any other field id is reported as unhandled and causes no
        // rebind; the handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMessageBoxText(LiveData<CharSequence> ViewObservableMessageBoxText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0b10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMessageBoxVisibility(LiveData<Integer> ViewObservableMessageBoxVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0b100000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAmountInput(TextFieldModel AmountInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0b10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtext(LiveData<String> ViewObservableSubtext, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0b1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtextVisibility(LiveData<Integer> ViewObservableSubtextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0b100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings need the owner for any LiveData they observe.
        mboundView51.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
    }
}

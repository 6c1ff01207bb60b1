/*
 * Binds the mailing-messages screen for removing an address: one view observable supplies three
 * label observables and also feeds the included next/cancel buttons. Setting the observable, or a
 * change in one of the labels, sets a bit in dirtyFlags and requests a rebind. executeBindings
 * then takes and clears the flags, re-fetches and re-registers only the labels whose masks match,
 * passes them to the included text bindings and runs every include. The label bits are 0x1 first,
 * 0x2 third and 0x4 second; 0x8 is the view observable and 0x10 a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.removeaddress.mailingmessages.AddressRemoveMailingMessagesViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class AacFragmentAddressRemoveMailingMessagesBinding extends AddressRemoveMailingMessagesBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll overwrites it with 0x10.
     */
    public long dirtyFlags = -1L;

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final DhsTextBinding4 firstTextBinding;
    @NonNull
    public final DhsTextBinding4 secondTextBinding;
    @NonNull
    public final DhsTextBinding4 thirdTextBinding;
    @NonNull
    public final AacViewBinding buttonsBinding;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // The four includes sit inside the view at slot 1 and take binding slots 2 to 5; the
        // scroll view root is slot 0.
        includedLayouts.setIncludes(1, new String[]{"dhs_text_view_bindable", "dhs_text_view_bindable", "dhs_text_view_bindable", "aac_next_cancel_btn"},
                new int[]{2, 3, 4, 5}, new int[]{R.layout.dhs_text_view_bindable, R.layout.dhs_text_view_bindable, R.layout.dhs_text_view_bindable, R.layout.aac_next_cancel_btn});
        viewIds = null;
    }

    public AacFragmentAddressRemoveMailingMessagesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the inner layout and the four included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    public AacFragmentAddressRemoveMailingMessagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three label observables registered in executeBindings.
        super(bindingComponent, root, 3, (ScrollView) bindings[0]);
        this.scrollView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.firstTextBinding = (DhsTextBinding4) bindings[2];
        // Marks each include as owned by this binding; its pending work is then run through
        // executeBindingsOn below.
        setContainedBinding(this.firstTextBinding);
        this.secondTextBinding = (DhsTextBinding4) bindings[3];
        setContainedBinding(this.secondTextBinding);
        this.thirdTextBinding = (DhsTextBinding4) bindings[4];
        setContainedBinding(this.thirdTextBinding);
        this.buttonsBinding = (AacViewBinding) bindings[5];
        setContainedBinding(this.buttonsBinding);
        setRootTag(root);
        invalidateAll();
    }

    public void setMailingObservable(@Nullable AddressRemoveMailingMessagesViewObservable mailingObservable) {
        // The observable itself is not registered, only the labels it returns are, so changes to
        // it arrive only through this setter.
        this.viewObservable = mailingObservable;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // 307 is the same id that setVariable routes here.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public final boolean onFirstTextChanged(DhsLabelObservable Observable, int fieldId) {
        // Only id 0, which data binding uses for a whole-object change, marks the label dirty; any
        // other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondTextChanged(DhsLabelObservable ExistingAddressEndTimeObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onThirdTextChanged(DhsLabelObservable Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local ids follow the registration order in executeBindings: 0 is the first label, 1
            // the third and 2 the second.
            case 0:
                return onFirstTextChanged((DhsLabelObservable) object, fieldId);
            case 1:
                return onThirdTextChanged((DhsLabelObservable) object, fieldId);
            case 2:
                return onSecondTextChanged((DhsLabelObservable) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // binding schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddressRemoveMailingMessagesViewObservable ExistingAddressEndTimeValue = viewObservable;
        DhsLabelObservable firstTextValue;
        DhsLabelObservable thirdTextValue;
        DhsLabelObservable secondTextValue = null;

        // Example: a change in the third label sets 0x2, which matches only 0x1a, so only the
        // third label is re-read, re-registered and pushed; a new view observable sets 0x8 and
        // matches all four masks.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (ExistingAddressEndTimeValue != null) {
                    firstTextValue = ExistingAddressEndTimeValue.getElvinorMailNoLongerSentText();
                } else {
                    firstTextValue = null;
                }
                // Re-registering swaps the observed label for the new one, and registering null
                // just clears local field 0.
                updateRegistration(0, firstTextValue);
            } else {
                firstTextValue = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (ExistingAddressEndTimeValue != null) {
                    thirdTextValue = ExistingAddressEndTimeValue.getNomineeCorrespondenceAddress();
                } else {
                    thirdTextValue = null;
                }
                updateRegistration(1, thirdTextValue);
            } else {
                thirdTextValue = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (ExistingAddressEndTimeValue != null) {
                    secondTextValue = ExistingAddressEndTimeValue.getElvinorMailSentText();
                }
                updateRegistration(2, secondTextValue);
            }
        } else {
            firstTextValue = null;
            thirdTextValue = null;
        }

        if ((dirtyFlags & 0x19L) != 0) {
            this.firstTextBinding.setViewObservable(firstTextValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.secondTextBinding.setViewObservable(secondTextValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.thirdTextBinding.setViewObservable(thirdTextValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.buttonsBinding.setObservable(ExistingAddressEndTimeValue);
        }
        // The includes run after their new observables are set, each under its own dirty flags.
        executeBindingsOn(this.firstTextBinding);
        executeBindingsOn(this.secondTextBinding);
        executeBindingsOn(this.thirdTextBinding);
        executeBindingsOn(this.buttonsBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; 0x10 is in every mask, so the next pass rebinds
            // everything.
            dirtyFlags = 0x10L;
        }
        // The includes are invalidated too, so their views are rebuilt in the same pass.
        firstTextBinding.invalidateAll();
        secondTextBinding.invalidateAll();
        thirdTextBinding.invalidateAll();
        buttonsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending here.
        if (firstTextBinding.hasPendingBindings()) {
            return true;
        }
        if (secondTextBinding.hasPendingBindings()) {
            return true;
        }
        if (thirdTextBinding.hasPendingBindings()) {
            return true;
        }
        if (buttonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings share this lifecycle owner.
        this.firstTextBinding.setLifecycleOwner(lifecycleOwner);
        this.secondTextBinding.setLifecycleOwner(lifecycleOwner);
        this.thirdTextBinding.setLifecycleOwner(lifecycleOwner);
        this.buttonsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 307 is accepted; any other id returns false and is ignored.
        if (307 == variableId) {
            setMailingObservable((AddressRemoveMailingMessagesViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

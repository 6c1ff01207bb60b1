/*
 * Binds a video appointment confirmation screen to a ConfirmViewObservable. The view model's
 * details LiveData fills a text view, and its confirm and cancel ButtonModels go to two included
 * button layouts. Setting the view model, or a change notice from a registered sub-object, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * re-reads only the values whose bits are set, and re-registers observers on what it read. It
 * pushes the results into the views and the included bindings. mDirtyFlags is always touched under
 * the instance lock, since setters and change callbacks write it and executeBindings reads and
 * clears it.
 */
package app.databinding;

import android.text.Spannable;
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
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.confirm.ConfirmViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class CcmFragmentVideoApptConfirmBinding extends CcmFragmentVideoApptConfirmBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout kbitmap;
    // Dirty bits: 0x1 primary button binding, 0x2 cancel button, 0x4 details, 0x8 tertiary button binding,
    // 0x10 confirm button, 0x20 view model, 0x40 invalidate all
    public long mDirtyFlags;

    static {
        // Seven mapped views, indices 0 to 6. Index 1, the ConstraintLayout kept in kbitmap,
        // contains two included layouts whose bindings land at indices 3 and 4 of the bindings
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"dhs_button_primary", "dhs_button_tertiary"},
                new int[]{3, 4},
                new int[]{R.layout.dhs_button_primary, R.layout.dhs_button_tertiary});
        // Views that carry an id but no binding expression get the fixed slots 5 and 6, after the
        // included layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirm_appt_msg, 5);
        sViewsWithIds.put(R.id.confirm_appt_detail_label, 6);
    }

    @SuppressWarnings("UnusedDeclaration")
    public CcmFragmentVideoApptConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The 5 is the count of observable local fields, matching the ids 0 to 4 that
        // onFieldChange switches on. Each bindings entry is cast according to the index layout set
        // up in the static block.
        super(bindingComponent, root, 5
                , (ButtonTertiaryBinding) bindings[4], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (DhsButtonPrimaryBinding) bindings[3], (ScrollView) bindings[0]);
        // All bits stay set until invalidateAll, at the end of the constructor, replaces them with
        // the single full-refresh bit 0x40.
        mDirtyFlags = -1L;
        // Marking the included bindings as contained ties their rebind requests to this binding
        // instead of letting them schedule their own.
        setContainedBinding(this.errorState);
        this.tvError.setTag(null);
        this.kbitmap = (ConstraintLayout) bindings[1];
        this.kbitmap.setTag(null);
        setContainedBinding(this.buttonPrimary);
        this.qrVersion.setTag(null);
        setRootTag(root);
        // Must run last, because it calls invalidateAll on buttonPrimary and errorState, so the
        // super constructor must already have set both.
        invalidateAll();
    }

    public CcmFragmentVideoApptConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock, then each included binding is asked in turn. A
        // change waiting only inside a button layout therefore still counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.buttonPrimary.hasPendingBindings()) {
            return true;
        }
        if (this.errorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR. 0x40 is part of every mask tested in executeBindings, so
            // this one bit forces every read and every view update; the children are invalidated
            // as well.
            mDirtyFlags = 64L;
        }
        this.buttonPrimary.invalidateAll();
        this.errorState.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Included layouts get the same owner so that any LiveData they observe follows this
        // screen's lifecycle.
        this.buttonPrimary.setLifecycleOwner(owner);
        this.errorState.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration or updateLiveDataRegistration.
        // executeBindings registers the cancel button as 1, the details LiveData as 2 and the
        // confirm button as 4, which here set bits 0x2, 0x4 and 0x10. A true return tells
        // ViewDataBinding that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeButtonState((DhsButtonPrimaryBinding) object, fieldId);
            case 1:
                return onChangeDetailModel((ButtonModel) object, fieldId);
            case 2:
                return onChangeMessageData((LiveData<Spannable>) object, fieldId);
            case 3:
                return onChangeAppointment((ButtonTertiaryBinding) object, fieldId);
            case 4:
                return onChangeLabelModel((ButtonModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeButtonState(DhsButtonPrimaryBinding binding, int fieldId) {
        // Only fieldId 0, the whole-object notice, marks the bit. A notice for a single property
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeDetailModel(ButtonModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMessageData(LiveData<Spannable> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAppointment(ButtonTertiaryBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLabelModel(ButtonModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted. Any other id returns false, so the caller learns this
        // layout has no such variable.
        if (307 == variableId) {
            setViewModel((ConfirmViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ConfirmViewObservable viewModel) {
        // The view model itself is not registered as observable, so only replacing it sets 0x20.
        // Later changes arrive through its details, confirmButton and cancelButton, which
        // executeBindings registers.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared in one locked step. A change that arrives while views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonModel viewModelCancelButton = null;
        LiveData<Spannable> viewModelDetailsData = null;
        ConfirmViewObservable viewModel = this.viewModel;
        ButtonModel viewModelConfirmButton = null;
        Spannable viewModelDetailsValue = null;

        // 0x76 is the union of the three read masks below: 0x64, 0x70 and 0x62. If none of their
        // bits is set, there is nothing to read.
        if ((dirtyFlags & 0x76L) != 0) {
            // 0x64 covers invalidate-all, the view model and the details data. For example, when
            // only the details LiveData posts a value, flags are 0x4: this branch alone runs, the
            // text view is refreshed, and both button models keep their current values.
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.details
                    viewModelDetailsData = viewModel.getDetails();
                }
                // Re-registering moves the observer from any previous LiveData to the current one.
                // With a null view model, null is registered and null is later passed as the text.
                updateLiveDataRegistration(2, viewModelDetailsData);

                if (viewModelDetailsData != null) {
                    // read viewModel.details.getValue()
                    viewModelDetailsValue = viewModelDetailsData.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.confirmButton
                    viewModelConfirmButton = viewModel.getConfirmButton();
                }
                // Registration id 4 makes a whole-object notice from this ButtonModel arrive in
                // onFieldChange case 4 and set 0x10.
                updateRegistration(4, viewModelConfirmButton);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cancelButton
                    viewModelCancelButton = viewModel.getCancelButton();
                }
                updateRegistration(1, viewModelCancelButton);
            }
        }
        // The view writes reuse the same masks as the reads, so each view is touched only when the
        // value feeding it was re-read in this pass.
        if ((dirtyFlags & 0x70L) != 0) {
            this.buttonPrimary.setModel(viewModelConfirmButton);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.tvError, viewModelDetailsValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.errorState.setModel(viewModelCancelButton);
        }
        // Runs the pending bindings of the included layouts after their models were set above, so
        // their views update within this same pass.
        executeBindingsOn(this.buttonPrimary);
        executeBindingsOn(this.errorState);
    }
}

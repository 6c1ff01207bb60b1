/*
 * Connects a non-lodgement tax return next-button observable to two included button layouts. Its
 * cancel button model drives the first include, and its next button model drives the second. The
 * observable and the two button models occupy observable slots 0, 1 and 2. A change in any of them
 * sets one bit, and executeBindings re-fetches and re-registers only the model whose mask matched
 * before handing it to its include. Invalidation, pending checks and the lifecycle owner are
 * forwarded to both includes, and each pass ends by flushing them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.viewobservables.AbstractNonLodgementTaxReturnNextButtonViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class NextButtonBarBinding extends NextButtonBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;
    public final ValueInputBinding firstButton;
    public final LinearLayout container;
    public final ItemBinding5 secondButton;

    public NextButtonBarBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 is the container, 1 the primary button include and 2 the
        // tertiary button include, matching the static include table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    public NextButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 is the outer observable, 1 the cancel button model and 2 the
        // next button model.
        super(bindingComponent, root, 3);
        this.firstButton = (ValueInputBinding)bindings[1];
        this.setContainedBinding(this.firstButton);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.secondButton = (ItemBinding5)bindings[2];
        this.setContainedBinding(this.secondButton);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 lies in both mask 11 and mask 13, so a full invalidation rebinds both buttons.
            this.dirtyFlags = 8L;
        }

        this.firstButton.invalidateAll();
        this.secondButton.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Either include with pending work makes this binding report pending.
        if (this.firstButton.hasPendingBindings()) {
            return true;
        } else if (this.secondButton.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstButton.setLifecycleOwner(lifecycleOwner);
        this.secondButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onObservableChange((AbstractNonLodgementTaxReturnNextButtonViewObservable)object, fieldId);
            case 1:
                return this.onFirstModelChange((ButtonModel)object, fieldId);
            case 2:
                return this.onSecondModelChange((ButtonModel)object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onObservableChange(AbstractNonLodgementTaxReturnNextButtonViewObservable viewObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 4 is covered by mask 13 but not by mask 11, so a next-button change rebinds only
     * secondButton.
     */
    public final boolean onSecondModelChange(ButtonModel secondModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;

                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 2 is covered by mask 11 but not by mask 13, so a cancel-button change rebinds only
     * firstButton.
     */
    public final boolean onFirstModelChange(ButtonModel firstModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            this.setNextButtonViewObservable((AbstractNonLodgementTaxReturnNextButtonViewObservable)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setNextButtonViewObservable(AbstractNonLodgementTaxReturnNextButtonViewObservable nextButtonViewObservable) {
        // The slot-0 listener moves to the new observable before it is stored, so its field-0
        // notifications mark bit 1, which lies in both masks.
        this.updateRegistration(0, nextButtonViewObservable);
        this.viewObservable = nextButtonViewObservable;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AbstractNonLodgementTaxReturnNextButtonViewObservable viewObservable = this.viewObservable;
        ButtonModel cancelButton = null;
        ButtonModel nextButton = null;

        // The masks are 11 = 8|2|1 for the cancel button and 13 = 8|4|1 for the next button.
        // Example: a next button model change sets bit 4; 4&13 is nonzero and 4&11 is zero, so
        // only the next button is fetched again and passed to secondButton.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 11L) != 0L) {
                if (viewObservable != null) {
                    cancelButton = viewObservable.getCancelButton();
                }

                // Slot 1 is re-pointed to whichever cancel model the observable returns now. With
                // a null observable, the slot is given null and the first include receives a null
                // model.
                this.updateRegistration(1, cancelButton);
            }

            if ((dirtyFlags & 13L) != 0L) {
                if (viewObservable != null) {
                    nextButton = viewObservable.getNextButton();
                }

                this.updateRegistration(2, nextButton);
            }
        }

        if ((dirtyFlags & 11L) != 0L) {
            this.firstButton.setViewModel(cancelButton);
        }

        if ((dirtyFlags & 13L) != 0L) {
            this.secondButton.setViewModel(nextButton);
        }

        // This runs on every pass, so the includes apply the models just handed to them within the
        // same pass.
        ViewDataBinding.executeBindingsOn(this.firstButton);
        ViewDataBinding.executeBindingsOn(this.secondButton);
    }

    static {
        // Root index 0 includes the primary and tertiary button layouts at binding slots 1 and 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"dhs_bt_button_primary", "dhs_bt_button_tertiary"}, new int[]{1, 2}, new int[]{R.layout.dhs_bt_button_primary, R.layout.dhs_bt_button_tertiary});
        viewIdMap = null;
    }
}

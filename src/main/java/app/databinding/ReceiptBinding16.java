/*
 * Binds a layout of two text rows, two buttons held by the superclass and an included bottom bar
 * to a ReceiptViewModel2 through LiveData. Setting the view model, or a change in any observed
 * source, sets a bit in dirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock. It re-reads only the sources whose bits are set, re-registers them in
 * local slots 0 to 5 so later changes come back through onFieldChange, and writes the values to
 * the views. The included binding shares the lifecycle owner, is invalidated with this one and is
 * flushed at the end of each pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable;

import app.letters.receipt.ReceiptViewModel2;

public class ReceiptBinding16 extends ButtonsBinding3 {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final android.util.SparseIntArray viewsIds;
    static {
        // Seven binding slots; the include inside the view at index 1 (secondRow) lands in slot 6
        // and is inflated from receipt_state_bt.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(1, 
            new String[] {"receipt_state_bt"},
            new int[] {6},
            new int[] {R.layout.receipt_state_bt});
        // No extra views are looked up by id alone.
        viewsIds = null;
    }
    // views
    public final android.widget.LinearLayout firstRow;
    public final android.widget.LinearLayout secondRow;
    public final android.widget.TextView secondaryText;
    public final android.widget.TextView primaryText;
    /**
     * Binding of the included layout from slot 6; it is handed the current letter value and
     * flushed after every pass of this binding.
     */
    public final BottomBarBinding receiptStateBinding;

    // OnDirty Flags
    public long dirtyFlags = -1L;

    public ReceiptBinding16(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns seven entries in the order the next constructor reads them: 0
        // firstRow, 1 secondRow, 2 secondaryText, 3 primaryText, 4 and 5 the two buttons passed to
        // the superclass, 6 the included binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsIds));
    }

    public ReceiptBinding16(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 6 provides the registration slots 0 to 5 that onFieldChange switches
        // on.
        super(bindingComponent, root, 6, (android.widget.Button) bindings[5], (android.widget.Button) bindings[4]);
        // The tags only let mapBindings find each view, so they are cleared once the views are
        // held.
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.firstRow = (android.widget.LinearLayout) bindings[0];
        this.firstRow.setTag(null);
        this.secondRow = (android.widget.LinearLayout) bindings[1];
        this.secondRow.setTag(null);
        this.receiptStateBinding = (BottomBarBinding) bindings[6];
        // Links the included binding to this one as its container.
        setContainedBinding(this.receiptStateBinding);
        this.secondaryText = (android.widget.TextView) bindings[2];
        this.secondaryText.setTag(null);
        this.primaryText = (android.widget.TextView) bindings[3];
        this.primaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x80 is in every mask of executeBindings, so after this call the next pass reads all six
     * sources. Bits 0x1 to 0x20 belong to the six observed slots and 0x40 to a new view model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 128;
        }
        // The included layout's views are not covered by this binding's flags, so it must be
        // invalidated separately.
        receiptStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit or the included binding has pending
        // work of its own.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (receiptStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 307 is handled; any other id changes nothing and returns false.
            if (307 == variableId) {
                setViewModel((ReceiptViewModel2) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(ReceiptViewModel2 ViewModel) {
        // Stored in the superclass field that executeBindings reads. Bit 0x40 is in every mask
        // there, so a new view model re-reads every LiveData and moves every registration to the
        // new model's sources.
        this.mButtonState = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        // Notifies listeners of id 307, then schedules a rebind instead of binding at once.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData is observed on the same
        // lifecycle as this binding's.
        receiptStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a source was registered in by executeBindings: 0 and 1 the two
        // visibility LiveData, 2 title, 3 subtitle, 4 the letter LiveData, 5 the
        // ReceiptStatusObservable it currently holds.
        switch (localFieldId) {
            case 0 :
                return onFirstVisibilityChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onSecondVisibilityChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onPrimaryChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onSecondaryChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onStateChanged((androidx.lifecycle.LiveData<ReceiptStatusObservable>) object, fieldId);
            case 5 :
                return onItemChanged((ReceiptStatusObservable) object, fieldId);
        }
        return false;
    }
    public final boolean onFirstVisibilityChanged(androidx.lifecycle.LiveData<java.lang.Integer> negativeButtonVisibility, int fieldId) {
        // Only a whole-object change (fieldId 0) marks bit 0x1; other field ids return false and
        // cause no rebind. The five methods below follow the same rule with bits 0x2 to 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondVisibilityChanged(androidx.lifecycle.LiveData<java.lang.Integer> positiveButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPrimaryChanged(androidx.lifecycle.LiveData<java.lang.String> primaryTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondaryChanged(androidx.lifecycle.LiveData<java.lang.String> secondaryTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateChanged(androidx.lifecycle.LiveData<ReceiptStatusObservable> receiptState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onItemChanged(ReceiptStatusObservable Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change that arrives while views are
            // written sets fresh bits and gets a pass of its own.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int negativeButtonVisibilityValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> negativeButtonVisibility = null;
        ReceiptStatusObservable receiptStateValue = null;
        java.lang.String primaryTextValue = null;
        int positiveButtonVisibilityValue = 0;
        androidx.lifecycle.LiveData<ReceiptStatusObservable> receiptState = null;
        androidx.lifecycle.LiveData<java.lang.String> secondaryTextData = null;
        java.lang.String secondaryTextValue = null;
        androidx.lifecycle.LiveData<java.lang.String> primaryTextData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> positiveButtonVisibility = null;
        ReceiptViewModel2 viewModel = this.mButtonState;

        // Example: a new subtitle value sets only 0x8, so of the blocks below only the 0xc8 one
        // runs; it re-reads getSubtitle, re-registers slot 3 and updates secondaryText, while the
        // other views keep what they show.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.getSecondaryVisibility()
                        negativeButtonVisibility = viewModel.getSecondaryVisibility();
                    }
                    // Registering even a null LiveData keeps slot 0 in step with the current view
                    // model and drops the observer on an older source.
                    updateLiveDataRegistration(0, negativeButtonVisibility);


                    // read safeUnbox(ViewModel.getSecondaryVisibility().getValue())
                    negativeButtonVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(negativeButtonVisibility != null ? negativeButtonVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.getPrimaryVisibility()
                        positiveButtonVisibility = viewModel.getPrimaryVisibility();
                    }
                    updateLiveDataRegistration(1, positiveButtonVisibility);


                    // read safeUnbox(ViewModel.getPrimaryVisibility().getValue())
                    positiveButtonVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(positiveButtonVisibility != null ? positiveButtonVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.getTitle()
                        primaryTextData = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(2, primaryTextData);


                    if (primaryTextData != null) {
                        // read ViewModel.getTitle().getValue()
                        primaryTextValue = primaryTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.getSubtitle()
                        secondaryTextData = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(3, secondaryTextData);


                    if (secondaryTextData != null) {
                        // read ViewModel.getSubtitle().getValue()
                        secondaryTextValue = secondaryTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0xf0L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.getLetter()
                        receiptState = viewModel.getLetter();
                    }
                    updateLiveDataRegistration(4, receiptState);


                    if (receiptState != null) {
                        // read ViewModel.getLetter().getValue()
                        receiptStateValue = receiptState.getValue();
                    }
                    // The value itself is observed in slot 5. A change inside the current
                    // ReceiptStatusObservable (bit 0x20) re-runs this block and hands the same
                    // object to the included binding again.
                    updateRegistration(5, receiptStateValue);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.positiveButton.setVisibility(positiveButtonVisibilityValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.negativeButton.setVisibility(negativeButtonVisibilityValue);
        }
        if ((dirtyFlags & 0xf0L) != 0) {

            // With no view model or no letter value, null is passed on as is.
            this.receiptStateBinding.setObservable(receiptStateValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.secondaryText, secondaryTextValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.primaryText, primaryTextValue);
        }
        // Flushes the included binding now, so its views update in the same pass as this
        // binding's.
        executeBindingsOn(receiptStateBinding);
    }
}
